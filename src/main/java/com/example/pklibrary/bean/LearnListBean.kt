/*
 * Code and value pair; both are nullable but default to empty strings.
 */
package com.example.pklibrary.bean

class LearnListBean (
    var code: String? ="",
    var value: String? = "",

)
