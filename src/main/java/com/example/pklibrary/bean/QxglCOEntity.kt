/*
 * Carries phone, roleId and flag as nullable strings, all starting null.
 */
package com.example.pklibrary.bean

class QxglCOEntity {
    var phone: String? = null
    var roleId: String? = null
    var flag: String? = null
}
