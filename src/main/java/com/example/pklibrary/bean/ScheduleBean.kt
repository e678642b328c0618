/*
 * Progress model with overall total and finished counts, two day strings, and a list of per-law
 * LearnLaw entries.
 */
package com.example.pklibrary.bean

class ScheduleBean(
    var allCount: Int = 0,
    var finishCount: Int = 0,
    var learnLawList: List<LearnLaw> = listOf(),
    var countDay: String = "",
    var studyDay: String = ""
) {
    /**
     * Every parameter has a default, so LearnLaw() gives zero counts, an empty name and isSelected
     * false.
     */
    class LearnLaw(
        var allCount: Int = 0,
        var finishCount: Int = 0,
        var lawName: String = "",
        var level10Count: Int = 0,
        var level10finishCount: Int = 0,
        var level20Count: Int = 0,
        var level20finishCount: Int = 0,
        var level30Count: Int = 0,
        var level30finishCount: Int = 0,
        var level40Count: Int = 0,
        var level40finishCount: Int = 0,
        var level50Count: Int = 0,
        var isSelected: Boolean = false,
    )
}
