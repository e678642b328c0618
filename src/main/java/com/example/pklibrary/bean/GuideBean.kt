/*
 * Holds five read-only strings and gets value-based equals, hashCode, copy and toString from being
 * a data class.
 */
package com.example.pklibrary.bean

data class GuideBean(
    val appType: String,
    val detailsLink: String,
    val id: String,
    val imgUrl: String,
    val param: String
)
