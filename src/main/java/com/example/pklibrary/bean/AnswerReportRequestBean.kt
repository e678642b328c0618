package com.example.pklibrary.bean

/**
 * Desc: 通用答题结果请求
 */

class AnswerReportRequestBean (
    var lawId:String? = "",
    var type:String? = "",
    var zhishiId:String? = "",
    var zhshiId:String? = "",
    //等级id
    var levelId:String? = "",
    var passed:String? = "",
    //是否通关(1 通关 0 没通关)
    var isPass:String? = "",
    //学习的类型
    var learnType:String? = "",
    var userTempId:String? = ""
)
