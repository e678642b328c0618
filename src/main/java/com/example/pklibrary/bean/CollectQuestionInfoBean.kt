/*
 * Holds one page of collected questions with their paging counts.
 */
package com.example.pklibrary.bean

class CollectQuestionInfoBean {

    /**
     * 收藏的试题数量
     * */
    var count: Int = 0
    var pageNum: Int = 0
    var pageSize: Int = 0
    var pages: Int = 0

    var qtList: List<Qt> = emptyList()

    /**
     * Each entry pairs a question id with its content text.
     */
    class Qt {
        /***
         * 试题内容
         * */
        var content: String = ""

        /**
         * 问题id
         * */
        var questionId: String = ""
    }
}
