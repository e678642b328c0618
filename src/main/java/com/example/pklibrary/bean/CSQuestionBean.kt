/*
 * Holds one law's id, name, question count and zhshi list, plus a flag for showing child rows.
 */
package com.example.pklibrary.bean

data class CSQuestionBean(
    val lawId: String,
    val lawName: String,
    val qtNum: Int,
    val zhshiList: List<Zhshi>,
) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var showChild: Boolean = false

    fun changeShowChild() {
        showChild = !showChild
    }
}
