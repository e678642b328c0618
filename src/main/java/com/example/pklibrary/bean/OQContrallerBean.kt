/*
 * Immutable, serializable settings: url and requestJson are required; title and the five flags use
 * defaults when omitted.
 */
package com.example.pklibrary.bean

import java.io.Serializable

/**
 * title defaults to empty but also accepts null.
 */
class OQContrallerBean(val url:String, val requestJson:String,
                       val analysis: Boolean = true,
                       val showDelete: Boolean = false,
                       val showCollect: Boolean = true,
                       val title: String? = "",
                       val canSubmit: Boolean = false,
                       // closes the practice screen once the chapter list opens
                       val showLengthMsg: Boolean = false
                       ) : Serializable
