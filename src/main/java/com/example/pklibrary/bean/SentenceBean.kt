/*
 * Data class holding a nullable code and a nullable content string.
 */
package com.example.pklibrary.bean

data class SentenceBean(
    val code: String?,
    val content: String?
)
