/*
 * Holds a search result as a nullable list of video entries whose six string fields all start
 * null.
 */
package com.example.pklibrary.bean

class MediaSearchClassEntity {
    var videoList: List<VideoListBean>? = null

    class VideoListBean {
        var audio: String? = null
        var classId: String? = null
        var dlVideo: String? = null
        var id: String? = null

        var name: String? = null
        var videoImage: String? = null
    }

}
