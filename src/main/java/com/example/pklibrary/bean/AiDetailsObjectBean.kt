/*
 * Holds a list of AiDetailsBean entries, empty by default.
 */
package com.example.pklibrary.bean

class AiDetailsObjectBean(
    var list: List<AiDetailsBean> = listOf<AiDetailsBean>()
)
