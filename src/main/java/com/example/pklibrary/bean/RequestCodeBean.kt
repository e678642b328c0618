/*
 * Carries mobile, type and userName as nullable strings, all starting null.
 */
package com.example.pklibrary.bean

class RequestCodeBean {
    var mobile: String? = null
    var type: String? = null
    var userName: String? = null
}
