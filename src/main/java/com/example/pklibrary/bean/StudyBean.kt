/*
 * Models a study entry whose finish state comes from the unlock states of entries 0 and 2 of
 * typeList; each unlockState read may be replaced by a mode check.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.PkApplication

class StudyBean(
    var name: String = "",
    var nextZhshiClick: String = "",
    var nextZhshiId: String = "",
    var nextZhshiFree: String = "",
    var zhshiLevelId: String = "",
    var newType: String = "",
    var hasQuestion: String = "",
    var sort: Int = 0,
    var typeList: List<Type> = emptyList()
) {
    fun getFinishState(): String {
        var finishState = ""
        try {
            // Index 2 is read only when entry 0 isn't "2"; if that index is missing, the exception
            // is caught and "" is returned. States ["1","x","2"] give "1".
            if (typeList[0].unlockState == "2" || typeList[2].unlockState == "2") {
                finishState = "1"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finishState
    }

    class Type(
        var type: String = ""
    ) {
        /**
         * Reads as "1" whenever PkApplication.isModeTwo(), hiding the stored value;
         * getFinishState then returns "".
         */
        var unlockState: String = ""
            get() {
                if (PkApplication.isModeTwo()) {
                    return "1"
                }
                return field
            }
    }
}
