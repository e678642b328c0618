/*
 * Runs one of two jobs picked by mode. Mode 0 applies a configuration change to the video screen's
 * layout. Any other mode treats the payload as a WeChat authorization code and exchanges it for an
 * openid and access token with a blocking HttpURLConnection call. Those values are then posted to
 * the app server with an asynchronous OkHttp Call, and the activity's authState decides whether
 * that is a bind or a login.
 */
package app.listeners

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.net.ApiClient
import app.net.ServerSetting
import app.ui.JsonUtils
import app.wxauth.WechatBindCallback
import app.wxauth.WechatLoginCallback
import com.example.pklibrary.activity.MediaVideoActivity
import com.example.pklibrary.bean.RequestThreeEntity
import com.example.pklibrary.bean.RequestThreeLoginEntity
import com.example.pktest.wxapi.WXEntryActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Call
import org.json.JSONObject

class VideoOrWeChatTask(private val payload: Any, private val activity: Activity, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val newConfig = payload as Configuration
                val videoActivity = activity as MediaVideoActivity
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so landscape is locked while
                    // the tabs and the full-view control are hidden and the overlay is set to fill
                    // its parent.
                    videoActivity.setRequestedOrientation(0)
                    videoActivity.setTabViewsVisibility(View.GONE)
                    videoActivity.binding?.videoView?.setFullViewVisibility(View.GONE)
                    val params = videoActivity.binding?.overlayLayout?.layoutParams
                    params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    videoActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    videoActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    val params = videoActivity.binding?.overlayLayout?.layoutParams
                    params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    videoActivity.binding?.videoView?.setFullViewVisibility(View.VISIBLE)
                    videoActivity.setTabViewsVisibility(View.VISIBLE)
                    // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which hands the
                    // orientation choice back to the system.
                    videoActivity.setRequestedOrientation(-1)
                }
            }

            else -> {
                val code = payload as String
                val wxActivity = activity as WXEntryActivity
                // The code is appended without URL encoding, so it has to be URL-safe as received.
                val accessTokenUrl: String = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                        "appid=YOUR_WECHAT_APP_ID" +
                        "&secret=YOUR_WECHAT_APP_SECRET" +
                        "&code=" + code +
                        "&grant_type=authorization_code"
                // The full exchange URL goes through ServerSetting.address before a connection is
                // opened.
                val url = URL(ServerSetting.address(accessTokenUrl))
                // The request is a POST whose parameters are only in the query string; no body is
                // written.
                val connection = (url.openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"
                }
                // Reading responseCode sends the request and blocks until the status arrives, so
                // this task has to run off the main thread.
                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
                    var line: String?
                    val response = StringBuffer()
                    // Lines are joined without their line breaks, which does not change how the
                    // JSON parses.
                    while (bufferedReader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                    bufferedReader.close()
                    val jsonObject = JSONObject(response.toString())
                    // getString throws JSONException when openid or access_token is missing, for
                    // example in an error reply, and that exception escapes run. The trim strips
                    // leading and trailing spaces and control characters.
                    val webPageOpenid = jsonObject.getString("openid").toString().trim { it <= ' ' }
                    val webPageAccessToken = jsonObject.getString("access_token").toString().trim { it <= ' ' }
                    // The "wechat_sdk_bind" state links the account to the current user; every
                    // other state logs in through the anonymous third-party endpoint.
                    if (wxActivity.authState == "wechat_sdk_bind") {
                        val entity = RequestThreeEntity().apply {
                            type = "WX"
                            openId = webPageOpenid
                            accessToken = webPageAccessToken
                        }
                        val call: Call = ApiClient.Builder().run {
                            path("api/sys/pk/bind/third/account")
                            // The adapter for Any lets Moshi serialize the entity by its runtime
                            // type.
                            addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(Any::class.java), entity))
                            build()
                        }
                        call.enqueue(WechatBindCallback(wxActivity))
                    } else {
                        // The constructor takes the platform, then the account type, then the
                        // token, then the openid, in that order.
                        val entity = RequestThreeLoginEntity("ANDROID", "WX", webPageAccessToken, webPageOpenid)
                        val call: Call = ApiClient.Builder().run {
                            path("api/sys/pk/anon/third/login/new2")
                            addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(RequestThreeLoginEntity::class.java), entity))
                            build()
                        }
                        call.enqueue(WechatLoginCallback(wxActivity))
                    }
                } else {
                    // A non-200 status throws IOException out of run, so no server call is made.
                    throw IOException("Failed to get access token, response code: $responseCode")
                }
            }
        }
    }
}
