/*
 * Mutable login request holder; every field starts null and nothing here checks which ones are
 * set.
 */
package com.example.pklibrary.bean

class RequestLoginBean {
    var code: String? = null
    var dynCode: String? = null
    var loginWay: String? = null
    var mobile: String? = null
    var password: String? = null
    var regWayId: String? = null
    var userName: String? = null
}
