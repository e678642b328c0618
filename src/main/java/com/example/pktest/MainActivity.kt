/*
 * Gates the first screen on the user agreement and prepares WeChat payments. If the stored flag
 * home_agreement is true, JPush is started; a logged-in user gets the flag set without starting
 * JPush on this launch; anyone else sees a dialog that cannot be cancelled, with bold, coloured
 * and clickable agreement text. Both buttons and link spans report to one AgreementListener. After
 * that, on every create, the WxPayHolder singleton is made if missing, and the app is registered
 * with the WeChat API and registered again on WeChat's refresh broadcast. The back key exits only
 * on a second press within two seconds.
 */
package com.example.pktest

import agreement.AgreementListener
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.HomeActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import payment.WxPayHolder
import app.ui.AgreementLinkSpan
import app.ui.PreferenceStore
import app.ui.DismissAndConfirm
import app.ui.PolicyLinkSpan
import questionui.DispatchingClickListener

class MainActivity : HomeActivity() {

    var wxApi: IWXAPI? = null
    var lastBackPressTime: Long = 0 // 记录上次按下返回键的时间

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Compared with == true, so a null from the store counts as not agreed.
        val isAgreement = PreferenceStore.getValue("home_agreement", false, this)
        if (isAgreement == true) {
            //启动极光推送
            JPushInterface.init(application)
            JPushInterface.setBadgeNumber(applicationContext, 0)
        } else {
            //是否登录
            val isLogin = PkApplication.isLoggedIn
            // A logged-in user counts as having agreed, but JPush only starts once this flag is
            // read on a later create.
            if (isLogin) {
                //更新用户协议标志
                PreferenceStore.putValue("home_agreement", true, this)
            }
            else {
                val listener = AgreementListener(this)
                val dialog = Dialog(this, R.style.DialogStyle).apply {
                    // Back and outside touches cannot close the dialog, so only the agree and
                    // disagree buttons end it.
                    this.setCancelable(false)
                }

                val view = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null).apply {
                    dialog.setContentView(this)
                    val contentTextView: TextView = findViewById(R.id.tv_content)
                    val fullText = getString(R.string.app_agreement_text)
                    val spannableString = SpannableStringBuilder()
                    spannableString.append(fullText)

                    // Span bounds come from searching fullText, with fixed offsets when a marker
                    // character is missing. The bold span runs from the first 认 up to, but not
                    // including, the first 。.
                    var boldTextStart = fullText.indexOf("认")
                    if (boldTextStart == -1) {
                        boldTextStart = 27
                    }
                    var boldTextEnd = fullText.indexOf("。")
                    if (boldTextEnd == -1) {
                        boldTextEnd = 81
                    }
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), boldTextStart, boldTextEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    // 隐私协议：可点击并着色
                    var privacyPolicyStart = fullText.indexOf("《")
                    // Computed before the -1 check; a missing 《 would give 5, so both bounds are
                    // replaced together.
                    var privacyPolicyEnd = privacyPolicyStart + 6
                    if (privacyPolicyStart == -1) {
                        privacyPolicyStart = 36
                        privacyPolicyEnd = 42
                    }
                    spannableString.setSpan(PolicyLinkSpan(listener), privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ff7d00")), privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // 用户协议：可点击并着色
                    val userAgreementStart = privacyPolicyEnd + 1
                    val userAgreementEnd = userAgreementStart + 6
                    spannableString.setSpan(AgreementLinkSpan(listener), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ff7d00")), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    contentTextView.text = spannableString
                    // Without a movement method, taps on the link spans would not reach their
                    // listener.
                    contentTextView.movementMethod = LinkMovementMethod.getInstance() // 使TextView支持点击事件

                    // 不同意
                    findViewById<View>(R.id.tv_disagree).setOnClickListener(DispatchingClickListener(dialog, listener, 1))
                    // 同意
                    findViewById<View>(R.id.tv_agree).setOnClickListener(DismissAndConfirm(dialog, listener))
                }
                // Sizes the dialog from the display metrics, with integer division before scaling.
                // In portrait on a 1080x2340 display the width is 108*8 = 864 and the height is
                // (234*6.5).toInt() = 1521. In landscape the axes are swapped, so the same device
                // gives the same 864 x 1521.
                dialog.window!!.let { dialogWindow ->
                    val lp = dialogWindow.attributes
                    val m = DisplayMetrics()
                    if (this@MainActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        windowManager.defaultDisplay.getMetrics(m)
                        lp.width = m.heightPixels / 10 * 8
                        lp.height = ((m.widthPixels / 10)*6.5).toInt()
                    } else {
                        windowManager.defaultDisplay.getMetrics(m)
                        lp.width = (m.widthPixels / 10) * 8
                        lp.height = ((m.heightPixels / 10)*6.5).toInt()
                    }
                    dialogWindow.attributes = lp
                }
                dialog.show()
            }
        }
        // Created only once per process; later MainActivity instances keep the first holder.
        if (WxPayHolder.instance == null) {
            WxPayHolder.instance = WxPayHolder(this)
        }
        // 初始化 微信api接口
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
        // 注册微信 Api 刷新广播，收到后重新注册应用
        this.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }


    /**
     * lastBackPressTime starts at 0, so the first press always just shows a toast. With presses at
     * t=0, 1500 and 5000 ms, the first shows the toast, the second reaches super (exit), and the
     * third would show the toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime > 2000) { // 距上次按下超过两秒时只提示，不退出
                lastBackPressTime = currentTime
                showToast("再次点击退出")
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
