/*
 * Record whose four var fields can be reassigned after construction; actionTime is a Long.
 */
package com.example.pklibrary.bean

data class HdStatisticsRequestBean(
    var eventCode: String,
    var eventId: String,
    var actionTime: Long,
    var params: String
)
