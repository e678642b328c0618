/*
 * Holds one course detail as mutable properties, with nested tab and video entry lists. Reference
 * fields start null and numeric ones start at zero, so every read of a string or list needs a null
 * check.
 */
package com.example.pklibrary.bean


class MediaDetailEntity {
    var adImage: String? = null
    var adLink: String? = null
    var adType: String? = null
    var appletId: String? = null
    var appletLink: String? = null
    var bookId: String? = null
    var booksLink: String? = null
    var classId: String? = null
    var classImage: String? = null
    var courseType: String? = null

    var lawId: String? = null
    var lawName: String? = null
    var phaseId: String? = null
    var phaseName: String? = null
    var pmdName: String? = null

    var g1: String? = null
    var g2: String? = null
    var gt1: Int = 0
    var gt2: Int = 0
    var vt1: Int = 0

    var showImage: String? = null
    var tabList: List<TabListBean>? = null
    var teacherId: String? = null
    var teacherName: String? = null

    var testPower: String? = null
    var videoList: List<VideoListBean>? = null
    var videoNum: String? = null
    var year: String? = null

    class TabListBean {
        var name: String? = null
        var type: String? = null
    }

    class VideoListBean {
        var id: String? = null
        var name: String? = null
        var video: String? = null
        var classId: String? = null
        var audio: String? = null
        var dlVideo: String? = null
        /**
         * videoTime is nullable but starts at 0L, so it reads as 0 until something assigns it, and
         * as null only if null is assigned.
         */
        var videoTime: Long? = 0L
        var sjVideo: String? = null
        var isSelect: Boolean = false

        /**
         * These position and duration fields are non-null Longs starting at 0, so an entry that
         * was never set reads as zero rather than as missing.
         */
        var videoPosition: Long = 0
        var audioPosition: Long = 0
        var downloadStatus: String? = null
        var zhangName: String? = null
        var mediaDuration: Long = 0
    }
}
