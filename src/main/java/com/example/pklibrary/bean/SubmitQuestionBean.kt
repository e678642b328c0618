/*
 * Immutable submission payload: lawId, zhshiId and a nullable qtList, compared by value.
 */
package com.example.pklibrary.bean

data class SubmitQuestionBean(
    val lawId: String,
    val zhshiId: String,
    val qtList: List<QtListBean>?,
)
