/*
 * Describes one forum tab by id, name, type, show flag and sort number.
 */
package com.example.pklibrary.bean

class ForumTabBean(
    var id: String = "",

    var isShow: String = "",

    var name: String = "",

    var type: String = "",

    var sort: Int = 0
)
