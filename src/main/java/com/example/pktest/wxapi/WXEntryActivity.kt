package com.example.pktest.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.listeners.VideoOrWeChatTask
import app.ui.ToastUtil
import com.example.pklibrary.utils.WxUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat calls this page back after a SendAuth request (login, or binding with the state
 * "wechat_sdk_bind"). The auth code goes to VideoOrWeChatTask off the main thread; its callbacks
 * finish the page. A refused or cancelled request just closes it.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    var authState: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (WxUtil.api ?: WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Later intents go only through WxUtil.api; while it is null they are ignored.
        WxUtil.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Kept so the failure message can tell a bind from a login.
            authState = resp.state
            // The token request is a blocking HttpURLConnection call. The task throws when WeChat's
            // token service refuses the code (one already used, say): the page says so and closes.
            Thread {
                try {
                    // Runs on this background thread; on success its callbacks finish the page.
                    VideoOrWeChatTask(resp.code, this, 1).run()
                } catch (e: Exception) {
                    runOnUiThread {
                        ToastUtil.showToast(this, if (authState == "wechat_sdk_bind") "绑定失败！" else "登陆失败，请稍候再试")
                        finish()
                    }
                }
            }.start()
        } else {
            // Any other response type or error code closes the page with no message.
            finish()
        }
    }
}
