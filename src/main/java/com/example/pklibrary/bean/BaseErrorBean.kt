/*
 * Immutable error value with optional tag, code and message, each null by default.
 */
package com.example.pklibrary.bean

data class BaseErrorBean(val tag: String? = null, val code: String? = null, val msg: String? = null)
