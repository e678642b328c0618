/*
 * Groups teacher information with a list of years. Teacher strings start as empty text instead of
 * null, though their types still allow null.
 */
package com.example.pklibrary.bean

class MediaObjectiveIntroduceEntity {
    var teacher: TeacherBean? = null
    var yearList: List<YearListBean>? = null

    class TeacherBean {
        var name: String? = ""
        var description: String? = ""
        var video: String? = ""
        var cardIntroduce: String? = ""
        var appImg: String? = ""

    }

    class YearListBean {
        var year: String? = ""
    }
}
