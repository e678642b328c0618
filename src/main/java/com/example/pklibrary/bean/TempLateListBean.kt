/*
 * Holds a template record in mutable fields: dates are nullable Longs defaulting to 0, three
 * untyped fields default to a fresh Any(), and the rest default to empty strings.
 */
package com.example.pklibrary.bean

class TempLateListBean(
    var aiUserTemplateDetails: Any = Any(),
    var createDate: Long? = 0,
    var id: String = "",
    var level1: String = "",
    var level2: String = "",
    var level3: String = "",
    var level4: String = "",
    var name: String = "",
    var page: Any = Any(),
    var remark: Any = Any(),
    var state: String = "",
    var type: String = "",
    var updateDate: Long? = 0,
    var userId: String = "",
    var veidoo: String = "",
    var templateId: String = "",
)
