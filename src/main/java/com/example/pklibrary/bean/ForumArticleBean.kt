/*
 * Holds one forum article's data and falls back to an anonymous name when ncName is empty. It also
 * turns the pipe-separated images string into a list of image paths.
 */
package com.example.pklibrary.bean

import app.ui.JsonUtils

class ForumArticleBean(
    var commentList: Any = Any(),
    var commentNum: String = "",
    var content: String = "",
    var createDate: String = "",
    var id: String = "",
    var images: String = "",

    var isLike: String = "",
    var publishDate: String = "",
    var isOfficial: String = "",

    var isTop: String = "",

    var likeNum: Int? = 0,

    var loadImage: String = "",

    var page: Any = Any(),
    var status: String = "",
    var title: String = "",
    var shortContent: String = "",
    var type: String = "",
    var updateDate: Long? = 0L,
    var userId: String = "",
) {

    // 为空时显示为匿名用户
    var ncName: String = ""
        get() = if (field.isEmpty()) "匿名用户" else field

    /**
     * 获取上传的图片集合数据
     * */
    fun getImageList(): ArrayList<String> {

        val imageList = ArrayList<String>()
        // An empty images string yields an empty list.
        if (images.isEmpty()) return imageList

        // Drops one trailing separator so the split does not end in an empty entry.
        if (images.endsWith("|")) {
            images = images.substring(0, images.length - 1)
        }
        // Rewrites the images property in place, turning each separator into a JSON string
        // boundary. For example, a.jpg|b.jpg becomes ["a.jpg","b.jpg"] once wrapped below.
        images = images.replace("|", "\",\"")

        try {
            val jsonString = "[\"${images}\"]"
            // Uses the shared Moshi instance to parse into an untyped List.
            val adapter = JsonUtils.moshi.adapter(List::class.java)
            var result: List<*>? = null
            try {
                result = adapter.fromJson(jsonString)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }
            // If parsing failed, result is still null, so this throws into the outer catch and the
            // empty list is returned.
            val list = result!! as List<String>
            if (list.isNotEmpty()) imageList.addAll(list)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }
        return imageList
    }

}
