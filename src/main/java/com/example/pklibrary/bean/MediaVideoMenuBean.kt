/*
 * Immutable menu entry whose data class equality compares all four fields, isShow included.
 */
package com.example.pklibrary.bean

data class MediaVideoMenuBean(
    val id: String,
    val isShow: String,
    val name: String,
    val sort: Int
)
