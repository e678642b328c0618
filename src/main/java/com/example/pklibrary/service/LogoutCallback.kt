/*
 * Completes a forced logout once the logout request succeeds. It removes the JPush alias, resets
 * the application's token and login flags, wipes stored preferences and the API cache, and
 * restarts HomeActivity in a new task. Errors are ignored, so nothing local is reset when the
 * request fails.
 */
package com.example.pklibrary.service

import android.content.Context
import android.content.Intent
import app.api.DownlineMessageApi
import callback.ErrorCallback
import cn.jpush.android.api.JPushInterface
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.HomeActivity
import app.net.ApiClient
import kotlin.jvm.internal.Ref
import app.ui.PreferenceStore

class LogoutCallback(val context: Context,val ref:Ref.ObjectRef<DownlineMessageApi?>) : ErrorCallback {
    override fun onError(url: String?, code: String?, message: String?) {
    }

    override fun onSuccess(url: String?, data: Any?) {
        JPushInterface.deleteAlias(context, 3)
        // Locking on PreferenceStore keeps the flag reset and the preference wipe together for any
        // code locking the same object.
        synchronized(PreferenceStore) {
            PkApplication.token = ""
            PkApplication.isLoggedIn = false
            PkApplication.isReady = false
            val editor = PreferenceStore.prefs!!.edit()
            editor.clear()
            editor.apply()
        }
        val cache = ApiClient.cache
        if (cache != null) {
            synchronized(cache) {
                cache.clear()
            }
        }
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // Unlinks the API and this callback once the logout work is done.
        ref.element?.callback = null
        ref.element = null
    }

}
