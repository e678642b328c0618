/*
 * Wraps a single nullable retStr that defaults to an empty string.
 */
package com.example.pklibrary.bean

class ReportSubmitResultBean(
    val retStr: String? = ""
)
