/*
 * Holds version info for an app upgrade: the version string, a numeric versionSort used to tell
 * versions apart, remarks, the apk file and a status code. It also holds each store's listing
 * status string. Each success property compares its string with "1" through TextUtils.equals, so
 * null or any other value reads as false.
 */
package com.example.pklibrary.bean

import android.text.TextUtils

class UpgradeEntity {
    var version //版本
            : String? = null
    var versionSort //版本排序字段 识别版本
            = 0
    var remarks //版本备注
            : String? = null
    var file //apk文件
            : String? = null

    //各平台上架状态，"1"为上架成功
    var huawei //华为
            : String? = null
    var meizu //魅族
            : String? = null
    var oppo //oppo
            : String? = null
    var vivo //vivo
            : String? = null
    var xiaomi //小米
            : String? = null
    var code //状态码
            = 0

    /**
     * 华为是否审核通过
     */
    val isHuaweiSuccess: Boolean
        get() = TextUtils.equals(huawei, "1")

    /**
     * 小米是否审核通过
     */
    val isXiaomiSuccess: Boolean
        get() = TextUtils.equals(xiaomi, "1")

    /**
     * oppo是否审核通过
     */
    val isOppoSuccess: Boolean
        get() = TextUtils.equals(oppo, "1")

    /**
     * vivo是否审核通过
     */
    val isVivoSuccess: Boolean
        get() = TextUtils.equals(vivo, "1")

    /**
     * meizu是否审核通过
     */
    val isMeizuSuccess: Boolean
        get() = TextUtils.equals(meizu, "1")
}
