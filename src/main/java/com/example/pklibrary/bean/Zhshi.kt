package com.example.pklibrary.bean

/**
 * Plain value holder; equality compares all three fields.
 */
data class Zhshi(
    val qtNum: Int,
    val zhshiId: String,
    val zhshiName: String
)
