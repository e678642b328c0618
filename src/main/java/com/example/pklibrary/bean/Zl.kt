/*
 * Holds a title together with the URL its download comes from.
 */
package com.example.pklibrary.bean

data class Zl(
    val downLoadUrl: String,
    val title: String
)
