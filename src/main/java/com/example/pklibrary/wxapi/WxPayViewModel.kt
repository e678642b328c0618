/*
 * Runs a WeChat Pay order as a single shared object. submitOrder sends the product id, and the
 * order number it gets back is sent to the pay endpoint with payType 2 and tradeType APP. A
 * WxPayBean answer is then posted to the main thread as a BackgroundTaskRunnable. Each request
 * carries a tag, and the lazily built BlankModel reports back through onSuccess and onError, which
 * branch on that tag. Results and failures go to whichever PayCallback is in callback at that
 * moment; WxPayViewModelListener forwards WeChat's own payment result to the same callback.
 */
package com.example.pklibrary.wxapi

import android.os.Handler
import android.os.Looper
import callback.ErrorCallback
import com.example.pklibrary.bean.WxPayBean
import app.net.ApiClient
import app.listeners.BackgroundTaskRunnable
import app.model.BlankModel
import payment.WxPayHolder

object WxPayViewModel: ErrorCallback {

    //微信支付
    var callback : PayCallback? = null
    /**
     * Holds the number from the latest successful submitOrder, and each later submit overwrites
     * it.
     */
    var orderNo: String? = null
    /**
     * Built on first use, with its callback pointing back at this object, so every response ends
     * up in onSuccess or onError below.
     */
    val model by lazy { BlankModel().apply { this.callback = this@WxPayViewModel } }

    interface PayCallback {
        fun onSuccess(msg: String?)
        fun onFailure(msg: String?)
    }

    /**
     * Asks whether the order is paid; the answer's text goes to callback.onSuccess, a failure (an
     * unpaid order) to callback.onFailure.
     */
    fun getOrder(orderNo: String) {
        val request = ApiClient.Builder().apply {
            path("api/doufa/pay/anon/v1/payquery")
            // The order number is placed as is inside a hand-built JSON string that is sent as the
            // data parameter.
            addParam("data", """{"orderNo":"$orderNo"}""")
        }.build()
        model.enqueueRequest("getOrder", request, String::class.java)
    }

    /**
     * Places an order for the product; the order number it returns starts the WeChat payment (see
     * onSuccess). The path appears nowhere in the source; it sits beside api/doufa/order/anon/list.
     */
    fun submitOrder(productId: String) {
        val request = ApiClient.Builder().apply {
            path("api/doufa/order/anon/submit")
            addParam("data", """{"productId":"$productId"}""")
        }.build()
        model.enqueueRequest("submitOrder", request, String::class.java)
    }

    /**
     * Branches on the tag given to enqueueRequest; a tag not listed here is ignored without
     * reaching callback.
     */
    override fun onSuccess(tag: String?, result: Any?) {
        when(tag) {
            "getOrder" -> {
                callback?.onSuccess(result as String?)
            }
            "submitOrder" -> {
                // A null, non-string or empty result is not treated as an order number; it goes to
                // onError, so callback.onFailure gets the message.
                if ((result as? String)?.isNotEmpty() == true) {
                    orderNo = result as String
                    val formJson = """{"orderNo":"$orderNo","payType":"2","tradeType":"APP"}"""
                    val request = ApiClient.Builder().apply {
                        path("api/doufa/pay/anon/v1/pay")
                        addParam("data", formJson)
                    }.build()
                    model.enqueueRequest("getPayParams", request, WxPayBean::class.java)
                } else {
                    onError(tag, "0", "failed to get order number")
                }
            }
            "getPayParams" -> {
                if (result is WxPayBean) {
                    // Posted to the main looper, so the runnable runs on the UI thread whichever
                    // thread delivered the response.
                    Handler(Looper.getMainLooper()).post(
                        BackgroundTaskRunnable(
                            result, 1
                        )
                    )
                } else {
                    onError(tag, "0", "failed to get params of payZ")
                }
            }
            "payQuery" -> {
                callback?.onSuccess(result as String?)
            }
        }
    }

    /**
     * Tag and code are dropped and only msg reaches the callback; with no callback set, the
     * failure is lost.
     */
    override fun onError(tag: String?, code: String?, msg: String?) {
        callback?.onFailure(msg)
    }

    // 将微信支付结果转交给 callback
    class WxPayViewModelListener : WxPayHolder.WxPayResultListener {

        /**
         * Each outcome is logged to stdout and then passed to WxPayViewModel.callback, if one is
         * set: success as onSuccess, failure with its code and cancel as onFailure.
         */
        override fun onSuccess() {
            println("WxPayViewModel --> 支付成功")
            WxPayViewModel.callback?.onSuccess("支付成功")
        }

        override fun onFail(error_code: Int) {
            println("WxPayViewModel --> 失败$error_code")
            WxPayViewModel.callback?.onFailure("支付失败 --> error_code$error_code")
        }

        override fun onCancel() {
            println("WxPayViewModel --> 取消支付")
            WxPayViewModel.callback?.onFailure("取消支付")
        }
    }
}
