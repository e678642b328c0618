/*
 * Mutable question model with content, correct and user answers, options, an explanation and a
 * TkXx list.
 */
package com.example.pklibrary.bean

class QuestionBean {
    var collection = 0
    var pkType: String? = null
    var questionsId: String? = null
    /**
     * Nullable, so it has a third state beside true and false.
     */
    var right: Boolean? = null

    /** 题目*/
    var content: String = ""

    var answer: String = ""

    /** 集合id*/
    var groupId = ""
    var id: String = ""
    var lawId: String = ""

    /** 题目类型*/
    var qtype: String = ""

    /** 正确答案*/
    var questAnswer = ""

    /** 用户答案*/
    var userAnswer = ""

    /** 选项*/
    var xzms = ""

    /** 文字解析*/
    var wzjx = ""
    var tkXxList: List<TkXx> = listOf()
}
