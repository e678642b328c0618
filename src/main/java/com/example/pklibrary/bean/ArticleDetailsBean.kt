/*
 * Holds an article's text, counts, flags and comments as parsed from a response, and derives
 * display values from its raw strings. The isLiked flags read the string flags, and imageList
 * turns the pipe-separated images string into a list by rewriting it as a JSON array and parsing
 * it with the shared Moshi instance from JsonUtils.
 */
package com.example.pklibrary.bean

import app.ui.JsonUtils

class ArticleDetailsBean(
        var commentList: List<Comment> = emptyList(),
        var content: String = "",
        var commentNum: Int? = 0,
        var likeNum: Int? = 0,
        var createDate: String = "",
        var publishDate: String = "",
        var id: String = "",
        var loadImage: String = "",
        var images: String = "",
        var title: String = "",
        var isLike: String = "",
        var isOfficial: String = "",
        var type: String = ""
) {
    //为空时显示匿名用户
    var ncName: String = ""
        get() = if (field.isEmpty()) "匿名用户" else field

    /**
     * Only the exact string "1" counts as liked; an empty or any other value gives false.
     */
    val isLiked: Boolean
        get() = "1" == isLike

    class Comment(
            var userId: String = "",
            var content: String = "",
            var createDate: String = "",
            var id: String = "",
            var likeNum: Int? = 0,
            var loadImage: String = "",
            var ncName: String = "",
            var isLike: String = ""
    ) {
        val isLiked: Boolean
            get() = "1" == isLike
    }

    /**
     * Each read writes the cleaned string back into images, so the stored field changes after the
     * first access, though a second read still yields the same list.
     */
    val imageList: ArrayList<String>
        //String数组转换
        get() {
            val result = ArrayList<String>()
            if (images.isEmpty()) return result
            //最后一个"|"符号不知道什么回事, 进行容错截取
            if (images.endsWith("|")) images = images.substring(0, images.length - 1)
            //"|"替换成","和引号, 方便进行json转换
            images = images.replace("|", "\",\"")
            try {
                val temp = "[\"$images\"]"
                val adapter = JsonUtils.moshi.adapter(List::class.java)
                var parsed: List<*>? = null
                try {
                    parsed = adapter.fromJson(temp)
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
                // When parsing fails, parsed is still null here, so this throws and the outer
                // catch logs it, leaving result empty.
                val list = parsed!!
                if (list.isNotEmpty()) result.addAll(list as List<String>)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }

            // Empty when images is empty or any parsing step failed.
            return result
        }
}
