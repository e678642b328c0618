/*
 * Holds statistics in mutable fields: two monthly series and three lists of per-law entries, all
 * defaulting to empty.
 */
package com.example.pklibrary.bean

class StatisticsBean(
    var countMonth: List<CountMonth> = emptyList(),
    var masteredMonth: List<CountMonth> = emptyList(),
    var lostPropertyList: List<ShouldMaster> = emptyList(),
    var mustMasterList: List<ShouldMaster> = emptyList(),
    var shouldMasterList: List<ShouldMaster> = emptyList()
) {
    class CountMonth(
        var count: String = "",
        var month: String = ""
    )

    /**
     * FinishCount is a String while count and percentage are Floats, defaulting to empty and zero.
     */
    class ShouldMaster(
        var FinishCount: String = "",
        var count: Float = 0f,
        var lawId: String = "",
        var lawName: String = "",
        var percentage: Float = 0f,
    )
}
