/*
 * Records one wrong question with its ids, content, creation time and PK library.
 */
package com.example.pklibrary.bean

/***
 * 错题信息
 * */
class ErrorQuestionInfoBean {
    var id: String = ""
    var questionsId: String = ""
    var content: String = ""
    var createTime: String = ""

    //试题所在PK库
    var pkType: String = ""
}
