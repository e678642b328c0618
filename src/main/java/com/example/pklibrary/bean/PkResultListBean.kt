/*
 * One PK result row in which every field is non-null, defaulting to 0 or an empty string.
 */
package com.example.pklibrary.bean

class PkResultListBean {
    var isWin: Int = 0
    var createStr: String = ""
    var groupId: String = ""
    var pkFrom: String = ""
    var pkName: String = ""
    var pkTo: String = ""
    var pkType: String = ""
    var win: String = ""
}
