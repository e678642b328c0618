/*
 * Holds only an optional device id, which stays null until assigned.
 */
package com.example.pklibrary.bean

class LoginJustentity {
    var deviceId: String? = null
}
