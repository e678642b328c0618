/*
 * Carries one PK message as mostly nullable string fields plus question and user-answer data. The
 * nested UserMsg holds one answer record with its score, and Question holds a question with its
 * tkXxList entries.
 */
package com.example.pklibrary.bean

class PkMessageBean {
    var countDown: String? = null
    var from: String? = null
    var groupId: String? = null
    var loadImage: String? = null
    var loadImageTo: String? = null
    var msg: String? = null
    var ncName: String? = null
    var ncNameTo: String? = null
    var pkState: String? = null
    var pkType: String? = null
    var precision: String? = null
    /**
     * Defaults to an empty list rather than null, so it can be iterated without a null check.
     */
    var questions: List<Question> = emptyList()
    var to: String? = null
    var toType: String? = null
    var userMsg: UserMsg? = null
    var userMsgList: List<UserMsg>? = null
    var username: String? = null
    var winner: String? = null
    class UserMsg{
        var answer: String? = null
        var content: String? = null
        var isRight: Boolean?= null
        var questionId: String? = null
        var score: Int = 0
        var time: String? = null
    }
    class Question{
        var ANSWER: String? = null
        var CONTENT: String? = null
        var ID: String? = null
        var LAW_ID: String? = null
        var XZMS: String? = null
        /**
         * Like questions, this starts empty instead of null.
         */
        var tkXxList: List<TkXx> = emptyList()
    }
}
