package com.example.pklibrary.bean

import java.io.Serializable

/**
 * Home screen data: the knowledge point the user is studying now.
 */
class HomeBean(var currentLearn: CurrentLearn? = null) {
    /** The news carousel of the home screen (api/sys/article/anon/news/list). */
    var carouselList: List<Carousel>? = null

    /**
     * A knowledge point and its level, passed between screens as a Serializable extra.
     */
    class CurrentLearn : Serializable {
        /**
         * All fields are Strings so the class stays Serializable; a field of a non-serializable
         * type would make writing the extra fail. lawId and zhishiId start empty, not null.
         */
        var lawId: String = ""
        var zhishiId: String = ""
        var zhishiName: String? = null
        var levelId: String? = null
        var nextZhishiId: String? = null
        var nextZhishiFree: String? = null
        var nextZhishiClick: String? = null
        var isfinish: String? = null
        var passed: String? = null
    }

    /**
     * A home carousel (news) entry.
     */
    class Carousel(
        var id: String? = null,
        var type: String? = null,
        var roleId: String = "",
        var detailsLink: String = "",
        var imgUrl: String? = null,
        var title: String? = null,
        var createTime: String? = null
    )
}
