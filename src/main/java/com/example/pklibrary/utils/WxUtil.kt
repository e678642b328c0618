/*
 * Starts WeChat login through the Tencent OpenSDK. The IWXAPI is created and registered on first
 * use and kept in the public api field. A broadcast receiver registers the app again whenever
 * WeChat sends its refresh intent. loginWeChat shows a toast and returns if WeChat is not
 * installed; otherwise it sends a SendAuth request for the user-info scope.
 */
package com.example.pklibrary.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.ui.ToastUtil

object WxUtil {
	var api: IWXAPI? = null

	fun loginWeChat(mContext: Context) {
		if (api == null) {
			registerToWx(mContext)
		}
		println("asda --> wxapi == null :  ${api == null}")
		println("asda --> isWXAppInstalled = ${api!!.isWXAppInstalled}")
		if (!api!!.isWXAppInstalled) {
			ToastUtil.showToast(
				mContext,
				"您还未安装微信客户端"
			)
			return
		}
		// The state value comes back with the authorization response, so the response handler can
		// match it to this request.
		val req = SendAuth.Req()
		req.scope = "snsapi_userinfo"
		req.state = "wechat_sdk_bind"
		api!!.sendReq(req)
		println("ready login")
	}

	fun registerToWx(mContext: Context) {
		println( "start create wxapi")
		api = WXAPIFactory.createWXAPI(
			mContext,
			"YOUR_WX_APP_ID",
			true
		)
		api?.registerApp("YOUR_WX_APP_ID")
		// Each registerToWx call registers another receiver on mContext, and that receiver holds a
		// reference to mContext.
		mContext.registerReceiver(
			object : BroadcastReceiver() {
				override fun onReceive(context: Context?, intent: Intent?) {
					api?.registerApp("YOUR_WX_APP_ID")
					println("create end,wxapi:" + api)
				}
			}, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
	}
}
