/*
 * Immutable video list item with image, URL, video count and time.
 */
package com.example.pklibrary.bean

data class VideoListBean(
    val id: Int,
    val image: String,
    val name: String,
    val videoUrl: String,
    val videoCount: Int,
    val videoTime: Int
)
