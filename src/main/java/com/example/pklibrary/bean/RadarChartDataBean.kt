/*
 * Holds nullable totalRadar and userRadar lists, both of TotalRadar elements.
 */
package com.example.pklibrary.bean

data class RadarChartDataBean(
    val totalRadar: List<TotalRadar>?,
    val userRadar: List<TotalRadar>?
)
