/*
 * Sets up process-wide networking and session state when the app process starts. onCreate fills
 * ApiClient's cookie store and builds its OkHttp client. It then restores login status and mode
 * from PreferenceStore and starts the statistics code list request. The companion object holds
 * session fields as static fields, so Java code can read them directly.
 */
package com.example.pklibrary

import android.app.Application
import android.text.TextUtils
import app.api.StatisticsApi
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import app.net.ApiClient
import app.net.CookieStore
import app.net.DeviceInfoInterceptor
import app.net.ServerSetting
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import stats.StatsHolder
import app.ui.PreferenceStore
import java.util.concurrent.TimeUnit

class PkApplication : Application() {

    companion object {
        @JvmField var instance: PkApplication? = null
        @JvmField var token: String? = null
        @JvmField var userId: String? = null
        @JvmField var phone: String? = null
        @JvmField var nickname: String? = null
        /**
         * Shown on the Mine tab as the membership end date.
         */
        @JvmField var avatarUrl: String? = null
        @JvmField var isLoggedIn: Boolean = false
        @JvmField var isReady: Boolean = false
        /**
         * Defaults to "1" until onCreate replaces it with the value from
         * PreferenceStore.getUserZtms. TextUtils.equals in isModeTwo does not throw on null.
         */
        @JvmField var mode = "1"
        fun isModeTwo(): Boolean {
            return TextUtils.equals(mode, "2")
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        run {
            // The cookie store is created only when none exists, so an existing store is reused.
            // The client itself is rebuilt on every onCreate.
            if (ApiClient.cache == null) ApiClient.cache = CookieStore(
                SetCookieCache(), SharedPrefsCookiePersistor(this@PkApplication))
            ApiClient.client = OkHttpClient.Builder().apply {
                // The non-null assertion holds because the line above has just filled the cache
                // when it was null.
                cookieJar(ApiClient.cache!!)
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                    // 最终关闭日志输出
                    level = HttpLoggingInterceptor.Level.NONE
                })
                // OkHttp runs application interceptors in the order they are added: logging, then
                // device info, then ServerSetting.
                addInterceptor(DeviceInfoInterceptor(this@PkApplication))
                addInterceptor(ServerSetting())
            }.build()
        }
        println("HttpClient is init ${if (ApiClient.client == null) "failed" else "success"}")

        val store = PreferenceStore
        store.getUserInfo(applicationContext)?.let { userInfo ->
            if (!userInfo.mobile.isNullOrEmpty()) {
                isLoggedIn = true
                store.fetchUserPermissions(applicationContext)
            }
        }
        mode = store.getUserZtms(this)

        // 启动统计码列表获取
        val statisticsApi = StatisticsApi()
        // The api is published to StatsHolder and given StatsHolder's server URL before the fetch
        // starts, so the request goes to that URL.
        StatsHolder.api = statisticsApi
        statisticsApi.srvUrl = StatsHolder.srvUrl
        statisticsApi.fetchStatisticsCodeList()
    }
}
