/*
 * Mutable holder for a WeChat binding's nickname, uid and type, each null until set.
 */
package com.example.pklibrary.bean

class BindWechatEntity {
    var nickname: String? = null
    var uid: String? = null
    var type: String? = null
}
