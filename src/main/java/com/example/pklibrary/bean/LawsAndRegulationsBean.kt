/*
 * Immutable id, name and URL; being a data class, instances compare by value.
 */
package com.example.pklibrary.bean

data class LawsAndRegulationsBean(
    val id: String,
    val name: String,
    val url: String
)
