/*
 * Receives JPush alias-operation results, hands them to the base handler, then serializes the
 * result message to JSON with a Moshi adapter.
 */
package com.example.pklibrary.service

import android.content.Context
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageService
import app.ui.JsonUtils

class JPushMessageResultService : JPushMessageService() {

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        val listTypeAdapter = JsonUtils.moshi.adapter(JPushMessage::class.java)
        JsonUtils.toJson(listTypeAdapter, jPushMessage)

    }

}
