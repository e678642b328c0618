/*
 * Immutable pairing of an applet id and link with a non-null list of Video entries.
 */
package com.example.pklibrary.bean

data class MediaXiaoCeBean(
    val appletId: String,
    val appletLink: String,
    val videoList: List<Video>
)
