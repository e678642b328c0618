/*
 * Pairs an integer permissionFlag with a nullable list of Role values.
 */
package com.example.pklibrary.bean

data class QxlbEntity(
    val permissionFlag: Int,
    val roleList: List<Role>?
)
