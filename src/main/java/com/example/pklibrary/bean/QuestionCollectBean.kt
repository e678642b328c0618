/*
 * Holds a law's id, name and qtNum, plus QtType entries each carrying qtNum, id and name.
 */
package com.example.pklibrary.bean

class QuestionCollectBean {

    var qtNum:Int = 0
    var lawId:String = ""
    var lawName:String = ""
    var qtTypeList:List<QtType> = emptyList()

    class QtType{
        var qtNum:Int = 0
        var id:String = ""
        var name:String = ""
    }
}
