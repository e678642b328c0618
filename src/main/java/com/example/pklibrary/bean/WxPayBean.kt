package com.example.pklibrary.bean

/**
 * 微信支付
 */
data class WxPayBean(
    var appid: String = "",
    var mch_id: String = "",
    var nonce_str: String = "",
    var `package`: String = "",
    var prepay_id: String = "",
    var sign: String = "",
    var timestamp: String = ""
)
