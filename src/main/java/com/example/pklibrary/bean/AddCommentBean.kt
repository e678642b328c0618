/*
 * Holds a comment's type, article id and content, all defaulting empty.
 */
package com.example.pklibrary.bean

class AddCommentBean(
    var type: String = "",
    var articleId: String = "",
    var content: String = ""
)
