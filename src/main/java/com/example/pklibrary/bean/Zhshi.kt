package com.example.pklibrary.bean

/**
 * Plain value holder; equality compares all fields. zhshiType is the point's question type, sent
 * back when its questions are loaded.
 */
data class Zhshi(
    val qtNum: Int,
    val zhshiId: String,
    val zhshiName: String,
    val zhshiType: String = ""
)
