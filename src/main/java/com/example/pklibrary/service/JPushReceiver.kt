/*
 * Handles JPush custom messages by parsing the extra payload into a PushMessageEntity. For a type
 * "2" message whose login device id differs from the locally stored one, it shows a notice and
 * posts an empty form to the logout endpoint. The logout API's callback is a LogoutCallback
 * holding a reference back to the API object, so the callback can detach itself on success. Any
 * exception in the handler is printed and swallowed.
 */
package com.example.pklibrary.service

import android.content.Context
import android.text.TextUtils
import app.api.DownlineMessageApi
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageService
import com.example.pklibrary.bean.PushMessageEntity
import app.net.ApiClient
import kotlin.jvm.internal.Ref
import okhttp3.FormBody
import okhttp3.Request
import app.ui.JsonUtils
import app.ui.PreferenceStore
import app.ui.ToastUtil

class JPushReceiver : JPushMessageService() {
    override fun onMessage(context: Context, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        try {
            // A null message or extra becomes an empty string; a parse failure is caught below and
            // leaves pushMessage null, so nothing further happens.
            val extra: String = customMessage?.extra ?: ""

            val pushMessageTypeAdapter = JsonUtils.moshi.adapter(PushMessageEntity::class.java)
            var pushMessage: PushMessageEntity? = null
            try {
                pushMessage = pushMessageTypeAdapter.fromJson(extra)
            }catch (e : Exception){
                println("################################################")
                e.printStackTrace()
                println("################################################")

            }


            if (pushMessage != null) {
                // Type "2": the account was logged in on another device
                if (TextUtils.equals(pushMessage.type, "2")) {
                    val serverDeviceId = pushMessage.loginDeviceId ?: ""
                    val localDeviceId : String? = PreferenceStore.getValue("deviceId", "", context)
                    // Logs out only when both ids are non-empty and differ: server "A1" with local
                    // "B2" logs out, while an empty local id or matching ids do nothing.
                    if (!(serverDeviceId.length<=0 || localDeviceId==null || localDeviceId.isEmpty() || serverDeviceId == localDeviceId)){
                        if( TextUtils.isEmpty(pushMessage.content)){
                            ToastUtil.showToast(context,"检测到账号在另一台设备登录\n此设备账号自动退出")
                        }else{
                            ToastUtil.showToast(context,pushMessage.content)
                        }

                        // The Ref starts empty and is filled on the next lines, because the
                        // callback must exist before the API object that holds it.
                        val logOutCallback = LogoutCallback(context, Ref.ObjectRef<DownlineMessageApi?>());
                        val downlineMessageApi = DownlineMessageApi().apply { callback = logOutCallback }
                        logOutCallback.ref.element = downlineMessageApi

                        val requestBuilder = Request.Builder()
                        val formBuilder = FormBody.Builder()
                        println("HttpUtil.Builder 初始化1次")
                        requestBuilder.url("http://pk.api.example/" + "api/sys/pk/anon/logout")
                        // A missing client throws here, after the toast was shown; the outer catch
                        // only prints it, so no logout happens.
                        val client = ApiClient.client ?: throw Exception("the HttpClient is not init")
                        requestBuilder.post(formBuilder.build())
                        // Called within downlineMessageApi's scope, so enqueueByString resolves
                        // against that API object, whose callback was set to logOutCallback above.
                        with(downlineMessageApi) { client.newCall(requestBuilder.build()).enqueueByString("") }

                    }

                }

            }
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }


}
