/*
 * Serializable answer report with right, error and unanswered counts, an answer time and the
 * question list.
 */
package com.example.pklibrary.bean

import java.io.Serializable

class QuestionAnswerReportBean(
    var type:String ?= "",
    var currentLearn: HomeBean.CurrentLearn? = null,
    var rightNum:Int = 0,
    var errorNum:Int = 0,
    var noAnswerNum:Int = 0,
    var answerTime:String = "0",
    var createDate:String ?= "",
    var qtList:List<QuestionDataBean> = arrayListOf(),
):Serializable
