/*
 * Holds two sets of pass statistics and picks one on each call: the Freedom fields when
 * PkApplication.isModeTwo() is true, otherwise the plain ones.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.PkApplication

data class ZsdPeopleCountBean(
    val myPassFreedomStat: Int,
    val myPassStat: Int,
    val passFreedomStat: List<PassStat>?,
    val passStat: List<PassStat>?
) {
    fun getList(): List<PassStat> {
        val list = if (PkApplication.isModeTwo()) {
            passFreedomStat
        } else {
            passStat
        }
        // A missing list for the chosen mode comes back as an empty list, so callers never get
        // null.
        return list ?: emptyList()
    }
    fun getMyPassCount():Int{
        return if (PkApplication.isModeTwo()) {
            myPassFreedomStat
        } else {
            myPassStat
        }
    }
}
