/*
 * Pairs a year string with its passesNum count, which default to empty and 0.
 */
package com.example.pklibrary.bean

class PointYearsBean(
    var passesNum: Int=0,
    var year: String="",
)
