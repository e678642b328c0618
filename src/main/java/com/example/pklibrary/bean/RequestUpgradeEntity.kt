/*
 * Request holder with nullable name and system, and an Int versionSort defaulting to 0.
 */
package com.example.pklibrary.bean

class RequestUpgradeEntity(var name: String? = null // 软件应用名
    // APP类型
                                                , var system: String? = null,
                                                var versionSort: Int = 0)
