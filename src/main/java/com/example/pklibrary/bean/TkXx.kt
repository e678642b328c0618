/*
 * Holds one question-bank item: its knowledge-point, bank, chapter and section ids, its order
 * number and content, and an isSelect flag for selection state, false by default.
 */
package com.example.pklibrary.bean

class TkXx {

    // 知识点id
    var zhshiId: String? = null

    // 题库id
    var tkTgId: String? = null

    //题目序号
    var xh: String? = null

    var nlId: String? = null

    var lawId: String? = null

    var xkId: String? = null

    //章节id
    var zhangId: String? = null

    //小节id
    var jieId: String? = null

    var id: String? = null

    //题目
    var content: String? = null

    var sfda: String? = null

    //选中状态
    var isSelect: Boolean = false
}
