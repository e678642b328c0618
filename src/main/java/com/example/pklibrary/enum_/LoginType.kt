/*
 * Declares the two login methods: account credentials or SMS code.
 */
package com.example.pklibrary.enum_

enum class LoginType {
    ACCOUNTS,
    SMS_CODE,
}
