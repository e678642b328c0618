/*
 * Models one question with its options, the user's selected letters and catalogue fields, and is
 * Serializable along with its nested option classes. isRight checks userAnswer against the options
 * flagged sfda "1", and getAnswerStr renders the selection as ordered capitals.
 */
package com.example.pklibrary.bean

import java.io.Serializable

class QuestionDataBean(var serialNumber: Int = 0,
                       var answer: String = "",
                       var userAnswer:HashSet<String> = HashSet(),
                       var content: String = "",
                       var id: String = "",
                       var datumSplit: String = "",
                       var material:String = "",
                       var ptzlList: List<Ptzl> = emptyList(),
                       var tkXxList: List<TkXx> = emptyList(),
                       var wzjx: String = "",
                       var xzms: String = "",
                       var ztType: String = "",
                       var isCollect:String = "",
                       var year:String = "",
                       var volumeId:String = "",
                       var imageUrl:String = "",
                       var imageUrl2:String = "") : Serializable {
    /**
     * The question's place in the catalogue (knowledge point, law, special topic), for the
     * practice screen's chapter menu; step 2 marks a question whose answer needs the course.
     */
    var zhishiId: String = ""
    var lawId: String = ""
    var zxId: String = ""
    var step: Int = 0

    /**
     * Computed on each read from volumeId, so "2" gives "二" and any value outside "1" to "3" gives
     * an empty string, whatever was assigned.
     */
    var volumeIdStr:String = ""
        get() = when(volumeId){
            "1" -> "一"
            "2" -> "二"
            "3" -> "三"
            else -> ""
        }

    class Ptzl(var content: String = "", var id: String = "", var imageUrl:String = "", var imageUrl2:String = "") : Serializable

    class TkXx(var content: String = "", var id: String = "", var sfda: String = "", var xh: String = "") : Serializable

    /**
     * Returns null for an empty selection so unanswered differs from wrong; otherwise every sfda
     * "1" option must be selected and no other option may be. For correct {A,C}, selection {A,C}
     * gives i = 2 matching size 2, so true, while {A,C,E} gives i = 2 against size 3, so false.
     */
    fun isRight(): Boolean? {
        if(userAnswer.isEmpty()){
            return null
        }else{
            var i = 0
            tkXxList.forEach {
                if(it.sfda == "1"){
                    if(userAnswer.contains(it.xh)){
                        i++
                    }else{
                        return false
                    }
                }else{
                    if(userAnswer.contains(it.xh)){
                        return false
                    }
                }
            }
            return i == userAnswer.size
        }
    }

    /**
     * Emits letters in fixed A to D order regardless of case or insertion, so {"c","A"} becomes
     * "AC"; other letters are dropped.
     */
    fun getAnswerStr(): String {
        val stringBuilder = StringBuilder()
        if (userAnswer.contains("A")||userAnswer.contains("a")) stringBuilder.append("A")
        if (userAnswer.contains("B")||userAnswer.contains("b")) stringBuilder.append("B")
        if (userAnswer.contains("C")||userAnswer.contains("c")) stringBuilder.append("C")
        if (userAnswer.contains("D")||userAnswer.contains("d")) stringBuilder.append("D")
        return stringBuilder.toString()
    }
}
