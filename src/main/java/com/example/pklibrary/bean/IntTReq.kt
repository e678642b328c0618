package com.example.pklibrary.bean

/**
 * A request body holding one Int (a course's class id when ClassListFragment opens the course).
 */
data class IntTReq(val t: Int)
