package com.example.pklibrary.bean

/**
 * @description 雷达数据
 */
data class TotalRadar(
    val count: Int? = 0,
    val finishCount: Int? = 0,
    val lawId: String?,
    val lawName: String?,
    val percent: String?
) {}
