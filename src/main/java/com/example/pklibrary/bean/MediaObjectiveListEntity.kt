/*
 * Describes one class in a list as mutable properties. lastPosition and totalSize are non-null
 * Longs starting at 0, and every other field starts null.
 */
package com.example.pklibrary.bean

class MediaObjectiveListEntity {
    var classId: String? = null
    var classImage: String? = null
    var courseType: String? = null
    var id: String? = null
    var lastPosition: Long = 0
    var lawId: String? = null
    var lawName: String? = null
    var mediaId: String? = null
    var mediaName: String? = null
    var phaseId: String? = null
    var phaseName: String? = null
    var showImage: String? = null
    var teacherId: String? = null

    var totalSize: Long = 0
    /**
     * Entries reuse MediaSearchClassEntity.VideoListBean, so they carry videoImage but none of the
     * position or duration fields of MediaDetailEntity's video entries.
     */
    var videoList: List<MediaSearchClassEntity.VideoListBean>? = null
    var videoNum: String? = null
    /** "1": the user may watch the class; otherwise it is bought first (ClassListFragment). */
    var vipStatus: String? = null
    var year: String? = null
    var zhangName: String? = null

}
