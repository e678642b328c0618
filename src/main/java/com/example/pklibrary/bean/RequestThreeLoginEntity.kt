/*
 * Data class whose regSystem defaults to ANDROID and other three fields to empty strings rather
 * than null.
 */
package com.example.pklibrary.bean

data class RequestThreeLoginEntity (var regSystem: String? ="ANDROID",//注册系统
                                   var regWayId: String? ="",
                                   var accessToken: String? ="",
                                   var openId: String? ="")
