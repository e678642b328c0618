package com.example.pklibrary.bean

/**
 * 微信用户信息
 */
class WxUserInfo(
    var access_token: String? = null,
    var expires_in:Int?=null,
    var openid:String?=null,
    var refresh_token: String? = null,
    var scope: String? = null,
    var unionid: String? = null
)
