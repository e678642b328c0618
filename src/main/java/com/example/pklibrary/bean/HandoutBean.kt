/*
 * Read-only record of sixteen fields; seven are typed Any, so callers must check their runtime
 * type before using them.
 */
package com.example.pklibrary.bean

data class HandoutBean(
    val author: String,
    val createDate: Any,
    val id: String,
    val idP: Any,
    val isVideo: Any,
    val lawId: String,
    val lawName: String,
    val page: Any,
    val pdfUrl: String,
    val sjVideo: String,
    val text: Any,
    val title: String,
    val titleP: Any,
    val updateDate: Any,
    val videoTitle: String,
    val year: String
)
