/*
 * Mutable request holder whose five string fields all start null.
 */
package com.example.pklibrary.bean

class RequestThreeEntity {
    var accessToken: String? = null
    var openId: String? = null
    var regSystem: String? = null
    var regWayId: String? = null
    var type: String? = null
}
