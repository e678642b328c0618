/*
 * Immutable menu entry record with code, type, value and sort order. Fields typed Any carry values
 * of unspecified type, and the rest are non-null.
 */
package com.example.pklibrary.bean

data class VideoMenuBean(
    val bz: String,
    val bz2: String,
    val bz3: Any,
    val code: String,
    val createDate: Any,
    val editType: String,
    val endTime: Any,
    val id: String,
    val page: Any,
    val ramarks: String,
    val sort: Int,
    val startTime: Any,
    val type: String,
    val updateDate: Any,
    val useable: String,
    val value: String
)
