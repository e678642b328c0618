/*
 * Describes a topic with its answers and like counts as mutable properties, each with a default so
 * an instance can be built with no arguments. Answer entries sit in the answers list and LikeNums
 * in likeNums; fields typed Any default to a bare Any instance rather than null.
 */
package com.example.pklibrary.bean

/**
 * Dates are kept twice: createDate as a Long and createDateStr as a string.
 */
class AiAnswerDetailsBean(
    var answers: List<Answer> = listOf<Answer>(),
    var bestAnswer: Any = Any(),
    var createBy: String = "",
    var createDate: Long = 0,
    var createDateStr: String = "",
    var createImg: String = "",
    var id: String = "",
    var img: String = "",
    var isShow: String = "",
    var keyword: List<String> = listOf<String>(),
    var keywordStrs: List<String> = listOf<String>(),
    var likeNums: LikeNums = LikeNums(),
    var ly: Any = Any(),
    var modifyNum: Any = Any(),
    var modifyUserId: Any = Any(),
    var name: String = "",
    var originalId: Any = Any(),
    var page: Any = Any(),
    var sort: Int = 0,
    var topic: String = "",
    var type: String = "",
    var typeIds: String = "",
    var updateBy: String = "",
    var updateDate: Long = 0,
    var useNum: Any = Any(),
    var visitNum: Int = 0
) {

    /**
     * One entry of answers; holds the answer text, its likeNum count and topicId.
     */
    class Answer(
        var answer: String = "",
        var createBy: String = "",
        var createDate: Long = 0,
        var publishDate: String = "",
        var createDateStr: String = "",
        var createImg: String = "",
        var id: String = "",
        var img: String = "",
        var isShow: String = "",
        var likeNum: Int = 0,
        var name: String = "",
        var page: Any = Any(),
        var topicId: String = "",
        var updateBy: String = "",
        var updateDate: Long = 0
    )

    // The property name matches the JSON key "619"
    class LikeNums(
        var `619`: Int = 0
    )
}
