package com.example.pktest.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import payment.WxPayHolder

/**
 * WeChat calls this page back with the outcome of a PayReq; the result code goes to the listener
 * WxPayHolder holds (0 paid, -2 cancelled, other failed), then the page closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here if none exists yet, so handleIntent below always has an api.
        if (WxPayHolder.instance == null) {
            WxPayHolder.instance = WxPayHolder(applicationContext)
        }
        WxPayHolder.instance!!.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxPayHolder.instance?.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // With no listener set the result is dropped.
            WxPayHolder.instance?.resultListener?.onPayResult(resp.errCode)
        }
        // The page closes for every response, payment or not.
        finish()
    }
}
