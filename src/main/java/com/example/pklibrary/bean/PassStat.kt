/*
 * Immutable pair of counts, userCount and zhishiCount, compared by value as a data class.
 */
package com.example.pklibrary.bean

data class PassStat(
    val userCount: Int,
    val zhishiCount: Int,
)
