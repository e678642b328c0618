/*
 * Holds a user's profile: ids, names, phone, sex, WeChat binding, avatar, age, login flag,
 * registration way, update date and third-party auth type. It is Serializable, so the whole object
 * can be written with Java serialization.
 */
package com.example.pklibrary.bean

import java.io.Serializable

class UserInfoBean : Serializable {
    /** 用户id  */
    var id: String? = null

    /** 用户名  */
    var userName: String? = null

    /** 昵称  */
    var ncName: String? = null

    /** 电话  */
    var mobile: String? = null

    /** 性别  */
    var sex: String? = null

    /** 微信id  */
    var wechatId: String? = null

    /** 微信昵称  */
    var wechatNc: String? = null

    /** 用户头像  */
    var loadImage: String? = null

    /** 年龄  */
    var age: Int? = 0

    var ztms: String? = null

    /** 登录标记 */
    var loginFlag: String? = null

    /** 注册方式  */
    var regWayId: String? = null

    /** 更新日期  */
    var updateDate: String? = null


    /** 第三方授权类型  */
    var thirdType: String? = null

    var tgZql: String? = null
}
