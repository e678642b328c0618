/*
 * Immutable data class pairing a non-null id with a non-null name; equality compares both.
 */
package com.example.pklibrary.bean

data class Role(
    val id: String,
    val name: String
)
