package payment

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the WeChat API used for payments and the listener that receives the pay result.
 */
class WxPayHolder(context: Context) {

    @JvmField
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")

    @JvmField
    var resultListener: WxPayResultListener? = null

    interface WxPayResultListener {
        fun onSuccess()

        fun onFail(error_code: Int)

        fun onCancel()

        /**
         * WeChat's result code: 0 paid, -2 cancelled, anything else failed.
         */
        fun onPayResult(code: Int) {
            // 0 means paid and -2 cancelled; any other code, for example -1, reaches onFail
            // unchanged.
            when (code) {
                0 -> onSuccess()
                -2 -> onCancel()
                else -> onFail(code)
            }
        }
    }

    companion object {
        /**
         * Null until something assigns it, so readers must check before use.
         */
        @JvmStatic
        var instance: WxPayHolder? = null
    }
}
