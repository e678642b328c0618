/*
 * Mutable, all-nullable holder for a PK end message that reuses PkMessageBean.UserMsg for per-user
 * entries.
 */
package com.example.pklibrary.bean

class PkEndMsgBean {
    var from: String? = null
    var groupId: String? = null
    var pkState: String? = null
    var to: String? = null
    var userMsg: List<PkMessageBean.UserMsg>? = null
    var username: String? = null
    var winner: String? = null
}
