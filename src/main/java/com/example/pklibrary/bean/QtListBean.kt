/*
 * Immutable per-question record that compares by value as a data class.
 */
package com.example.pklibrary.bean

data class QtListBean(
    val ztType: String,
    val qtId: String,
    val qtType: String,
    val xzAnswer: String,
    val isRight: String
)
