/*
 * Read-only triple of code, useable and name strings, compared by value.
 */
package com.example.pklibrary.bean

data class HdStatisticsBean(
    val code: String,
    val useable: String,
    val name: String
)
