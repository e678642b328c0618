/*
 * Runs a login screen that takes a phone number plus either an SMS code or a password, with
 * LoginViewModel2 doing the requests. createBinding inflates the layout into a FormBinding2. Most
 * methods then reach it through loginBinding with !!, so they expect that binding to exist
 * already. getPhone, getPassword and checkAgreement check the input, show a toast on failure and
 * return an empty string or true. A TimeUtil countdown sets the text of the SMS-code view, and the
 * observers in initModel close the screen once login succeeds or phone binding is required.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.enum_.LoginType
import com.example.pklibrary.utils.TimeUtil
import crypto.HashUtil
import app.binding.FormBinding2
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener5
import app.listeners.ActivityClickListener4
import app.listeners.ButtonClickListener2
import app.listeners.ClickDispatcher
import app.listeners.MenuClickListener
import app.viewmodel.LoginViewModel2
import java.util.regex.Pattern

class LoginActivity : BaseActivity<ViewBinding, LoginViewModel2>() {
    companion object {
        const val defaultFlag = 0
    }

    /**
     * Casts the base class's binding to FormBinding2. createBinding below always returns that
     * type, so the cast holds while it stays the only source of the binding.
     */
    private val loginBinding get() = binding as FormBinding2?
    @JvmField
    var loginType: LoginType = LoginType.SMS_CODE
    val countdownSeconds = 60
    /**
     * False shows the password as plain text with the open-eye icon, and true masks it. Only
     * updatePasswordVisibility applies this flag to the views.
     */
    var passwordHidden = false
    @JvmField
    var accountLoaded = false
    /**
     * The lazy delegate's value is read right away, so the TimeUtil is built together with the
     * activity rather than on first use.
     */
    val timeUtil: TimeUtil = lazy { TimeUtil() }.value

    /**
     * Opens JsWebViewActivity and passes the agreement page under the "url" key. initData attaches
     * this span to characters 7 to 13 of the tips text.
     */
    val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundleApi = Bundle()
            bundleApi.putString("url", "http://www.studyapp.example/resources/app/pkUser1.html")
            openActivity(
                JsWebViewActivity::class.java,
                bundleApi
            )
        }
    }
    /**
     * Works the same way for the privacy page and is attached to characters 14 to 20.
     */
    val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundleApi = Bundle()
            bundleApi.putString("url", "http://www.studyapp.example/resources/app/pkUser.html")
            openActivity(
                JsWebViewActivity::class.java,
                bundleApi
            )
        }
    }

    override fun initModel() {
        // Any value emitted here counts as a successful login: the activity sets result code 1031
        // and closes itself.
        viewModel.userInfo.observe(this) {
            setResult(1031)
            finish()
        }
        // A failed send stops the countdown early and makes the SMS view clickable again with its
        // retry text, so the user can ask for a new code.
        viewModel.smsSent.observe(this) {
            if (it) {
                showToast("验证码已发送")
            } else {
                timeUtil.stopTimer()
                loginBinding!!.titleText.isClickable = true
                loginBinding?.titleText?.text = resources.getString(R.string.login_sms_code_text_again)
                showToast("获取验证码失败，请稍候再试")
            }
        }
        // Opens the phone-binding screen in "BIND" mode and then finishes, so back navigation does
        // not return to the login form.
        viewModel.bindPhoneRequired.observe(this) {
            val bundle = Bundle()
            bundle.putString("smsCodeType", "BIND")

            openActivity(
                BindPhoneActivity::class.java,
                bundle
            )
            finish()
        }
    }

    override fun parseIntent(intent: Intent) {
        val phone = intent.getStringExtra("phone")
        // Prefills the phone field only when the extra is non-empty; a null or "" extra leaves the
        // field unchanged.
        if (!phone.isNullOrEmpty()) {
            loginBinding?.inputTwo?.text = Editable.Factory.getInstance().newEditable(phone)
        }
    }

    override fun initData() {
        val spannableStringBuilder = SpannableStringBuilder(resources.getString(R.string.login_tips_private))
        // The offsets are fixed positions inside login_tips_private. If that string is edited,
        // both the clickable spans and the color spans must move with it.
        spannableStringBuilder.setSpan(userAgreementSpan, 7, 13, 33)
        spannableStringBuilder.setSpan(privacyPolicySpan, 14, 20, 33)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#0188fb")), 7, 13, 33)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#0188fb")), 14, 20, 33)
        loginBinding!!.hintText.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans, so the
        // two links would do nothing.
        loginBinding!!.hintText.movementMethod = LinkMovementMethod.getInstance()
        // Applies the starting passwordHidden value of false, so the field begins unmasked with
        // the open-eye icon.
        updatePasswordVisibility()
    }

    fun updatePasswordVisibility() {
        loginBinding!!.inputOne.transformationMethod = when (passwordHidden) {
            false -> HideReturnsTransformationMethod.getInstance()
            true -> PasswordTransformationMethod.getInstance()
        }
        loginBinding!!.iconImage.setImageResource(when (passwordHidden) {
            false -> R.mipmap.login_open_eye
            true -> R.mipmap.login_close_eye
        })
        // Moves the cursor to the end of the current text after the transformation method is
        // swapped.
        loginBinding?.inputOne?.setSelection(loginBinding!!.inputOne.text.length)
    }

    /**
     * Runs on the first switch to account login: the password starts hidden there.
     */
    fun initAccountLogin() {
        passwordHidden = true
        updatePasswordVisibility()
    }

    /**
     * The return value is inverted: it returns true, after a toast, when the box is NOT checked,
     * which tells the caller to stop.
     */
    fun checkAgreement(): Boolean {
        if (!loginBinding!!.agreeCheckBox.isChecked) {
            showToast("请先阅读并同意用户协议与隐私政策。")
            return true
        }
        return false
    }

    /**
     * Returns "" after a toast when validation fails. For ACCOUNTS, "abc12" (5 characters) fails
     * and "abc123" is returned as HashUtil.digest("abc123"). For SMS_CODE, "123" fails and "1234"
     * is returned unchanged. Any other login type returns the raw text with no check.
     */
    fun getPassword(): String {
        val trim = loginBinding?.inputOne?.text.toString()
        when (loginType) {
            LoginType.ACCOUNTS -> {
                if (trim.length < 6) {
                    showToast(resources.getString(R.string.login_password_format))
                } else {
                    return HashUtil.digest(trim)
                }
                return ""
            }

            LoginType.SMS_CODE -> {
                if (trim.length < 4) {
                    showToast(resources.getString(R.string.login_sms_code_format))
                } else {
                    return trim
                }
                return ""
            }

            else -> { return trim }
        }
    }

    /**
     * Needs exactly 11 digits starting with 1. For example, "13800000000" is returned,
     * "23800000000" fails the pattern, and a 10-character entry fails the length check. Each
     * failure shows the same toast and returns "".
     */
    fun getPhone(): String {
        val str = loginBinding?.inputTwo?.text.toString()
        if (str.length < 11) {
            showToast(resources.getString(R.string.login_phone_format))
        } else {
            if (!str.isEmpty() && Pattern.matches("^[1]\\d{10}$", str)) {
                return str
            } else {
                showToast(resources.getString(R.string.login_phone_format))
            }
        }
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its listener no longer writes to the title view after the
        // activity is destroyed.
        timeUtil.stopTimer()
    }

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_login_2023, null, false)
        // Every view must be present; the id of the first missing one is reported
        var id = R.id.al_tips
        // Before each lookup, id is set to the view being looked up. If a lookup misses,
        // return@run leaves the block with id still pointing at that view, and the throw below
        // names it.
        run {
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.login_bt
            val loginBt = ViewBindings.findChildViewById<Button>(root, id) ?: return@run
            id = R.id.login_get_sms_code
            val loginGetSmsCode = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.login_password
            val loginPassword = ViewBindings.findChildViewById<EditText>(root, id) ?: return@run
            id = R.id.login_reset
            val loginReset = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.login_show_pw
            val loginShowPassword = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.login_tel
            val loginTel = ViewBindings.findChildViewById<EditText>(root, id) ?: return@run
            id = R.id.login_tips_1
            val loginTips1 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.login_type_accounts
            val loginTypeAccounts = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.login_type_sms
            val loginTypeSms = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.login_wx
            val loginWx = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@run
            id = R.id.user_agreement_check_box
            val userAgreementCheckBox = ViewBindings.findChildViewById<CheckBox>(root, id) ?: return@run
            return FormBinding2(
                root as ConstraintLayout, loginBt, loginTypeSms, loginPassword, loginTips1,
                loginShowPassword, loginTel, loginReset, loginTypeAccounts,
                loginGetSmsCode, loginWx, userAgreementCheckBox
            )
        }
        // This line is reached only when some view was missing, because a complete set of views
        // returns from inside run.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListener() {
        // Each view gets a listener built from this activity and an integer argument. The listener
        // classes decide what each click does.
        loginBinding!!.iconImage.setOnClickListener(MenuClickListener(this, 1))
        loginBinding!!.noteText.setOnClickListener(ActionClickListener3(this, 3))
        loginBinding!!.footerText.setOnClickListener(ActionClickListener2(this, 2))
        loginBinding!!.titleText.setOnClickListener(ButtonClickListener2(this, 0))
        loginBinding!!.closeButton.setOnClickListener(ActivityClickListener4(this, 1))
        loginBinding!!.submitButton.setOnClickListener(ActionClickListener5(this, 2))
        loginBinding!!.labelTwo.setOnClickListener(ClickDispatcher(this, 1))

        // onTick shows the remaining seconds on the SMS view. onFinish and stop both make it
        // clickable again and restore the retry text, so a timer that runs out and one that is
        // stopped leave the same state.
        timeUtil.setTickListener(object : TimeUtil.TickListener {
            override fun onTick(i: Int) {
                loginBinding?.titleText?.text = "$i 秒"
            }
            override fun onFinish() {
                loginBinding?.titleText?.isClickable = true
                loginBinding?.titleText?.text = resources.getString(R.string.login_sms_code_text_again)
            }
            override fun stop() {
                loginBinding?.titleText?.isClickable = true
                loginBinding?.titleText?.text = resources.getString(R.string.login_sms_code_text_again)
            }
        })
    }

    override fun getViewModelClass(): Class<LoginViewModel2> = LoginViewModel2::class.java
}
