/*
 * Immutable holder pairing an applet id and link with a list.
 */
package com.example.pklibrary.bean

data class MediaZiLiaoBean(val appletId:String, val appletLink:String, val zlList:List<Zl>)
