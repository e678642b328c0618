package com.example.pklibrary.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registers the app with WeChat again whenever WeChat asks for it
 * (com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP).
 */
class RegToWxReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing happens while WxUtil.api is null; the app id matches WXEntryActivity's.
        WxUtil.api?.registerApp("YOUR_WECHAT_APP_ID")
    }
}
