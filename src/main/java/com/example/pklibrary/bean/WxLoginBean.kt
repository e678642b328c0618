/*
 * Mutable login payload whose regSystem and regWayId default to ANDROID and WX.
 */
package com.example.pklibrary.bean

class WxLoginBean {
    var openId: String? = null
    var accessToken: String? = null
    var regSystem: String? = "ANDROID"
    var regWayId: String? = "WX"
}
