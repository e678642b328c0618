/*
 * Lets the user bind a phone number by entering it with an SMS code, using a LoginViewModel for
 * both network calls. Tapping the code label locks it, starts a 60-second countdown through the
 * shared TimeUtil and requests a code; the tick listener rewrites the label each second and
 * unlocks it when the countdown ends or is stopped. Submitting checks both fields, shows a loading
 * state and calls bindPhone. Two observers registered in initModel close the loop: the SMS
 * observer stops the countdown on failure, and the user-info observer toasts on a null result,
 * otherwise sets result code 1031, and always finishes.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.binding.LoginBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.utils.TimeUtil
import app.viewmodel.LoginViewModel
import androidx.viewbinding.ViewBindings
import java.util.regex.Pattern

class BindPhoneActivity : BaseActivity<LoginBinding, LoginViewModel>() {
    /**
     * Filled from the required "smsCodeType" extra in parseIntent; reading it before then throws
     * because it is lateinit.
     */
    lateinit var smsCodeType: String

    val countdownSeconds = 60
    /**
     * Reading .value straight away builds the TimeUtil when the activity is constructed, so the
     * listener set in initListener and the later start and stop calls all act on this one
     * instance.
     */
    val timeUtil: TimeUtil = lazy { TimeUtil() }.value

    override fun initData() {}

    /**
     * Both outcomes hide the loading shown by the submit button and close the screen; only a
     * non-null user sets the result code.
     */
    private val observe: (UserInfoBean?) -> Unit
        get() = { userInfo ->
            hideLoading()
            when {
                userInfo == null -> showToast("登陆失败")
                else -> setResult(1031)
            }
            finish()
        }

    /**
     * On failure the countdown started by the label tap is stopped so the user can ask again.
     */
    private val smsCodeObserve: (Boolean) -> Unit
        get() = { isSuccess ->
        hideLoading()
        when {
            !isSuccess -> {
                showToast("获取验证码失败")
                timeUtil.stopTimer()
            }
            else -> showToast("验证码发送成功")
        }
    }

    override fun initListener() {
        binding!!.submitButton.setOnClickListener {
            val phone = getPhone()
            val code = getSmsCode()
            // Both getters have already shown their own toast when they return empty, so the click
            // just stops here with no loading state.
            if (phone.isEmpty() || code.isEmpty()) return@setOnClickListener
            showLoading()
            (viewModel as LoginViewModel).bindPhone(phone,code)
        }
        binding!!.titleText.setOnClickListener {
            // Locked before the countdown starts so repeated taps cannot start a second request;
            // onFinish or stop unlocks it.
            binding!!.titleText.isClickable = false
            timeUtil.startCountdown(countdownSeconds)
            (viewModel as LoginViewModel).getSmsCode("",getPhone(),"PHONE_BIND")
        }
        // 设置倒计时回调
        timeUtil.setTickListener(object : TimeUtil.TickListener {
            override fun onTick(seconds: Int) {
                // Called with the remaining seconds, e.g. 60, 59 and so on, replacing the label
                // text until the countdown ends.
                binding?.titleText?.text = "${seconds}秒"
            }

            override fun onFinish() {
                binding?.titleText?.isClickable = true
                binding?.titleText?.text = resources.getString(R.string.login_sms_code_text_again)
            }
            override fun stop() {
                binding?.titleText?.isClickable = true
                binding?.titleText?.text = resources.getString(R.string.login_sms_code_text_again)
            }
        })
    }

    /**
     * Returns the trimmed-free text as typed or "" after a toast; callers treat "" as rejected
     * input.
     */
    fun getPhone(): String {
        var phone = binding?.usernameEdit?.text.toString()
        // Anything shorter than 11 characters is rejected here, e.g. a 10-digit entry.
        if (phone.length < 11) {
            showToast(resources.getString(R.string.login_phone_format))
            phone = ""
        } else if (phone.isNotEmpty() && !Pattern.matches("^[1]\\d{10}\$", phone)) {
            showToast(resources.getString(R.string.login_phone_format))
            phone = ""
        }
        return phone
    }

    fun getSmsCode(): String {
        var code = binding?.passwordEdit?.text.toString()
        // Only a minimum length of 4 is checked; longer codes and non-digits pass through to the
        // view model.
        if (code.length < 4) {
            showToast(resources.getString(R.string.login_sms_code_format))
            code = ""
        }
        return code
    }

    override fun createBinding(): LoginBinding {
        val view = layoutInflater.inflate(R.layout.activity_bind_phone, null, false)
        // 依次查找布局中必需的控件，缺失时抛出异常
        var id = R.id.bind_bt
        val button = ViewBindings.findChildViewById<Button>(view, id)
        if (button != null) {
            id = R.id.bind_get_sms_code
            val smsCodeText = ViewBindings.findChildViewById<TextView>(view, id)
            if (smsCodeText != null) {
                id = R.id.bind_phone_parent
                // The parent layouts are only checked for presence; they are not passed into the
                // binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.bind_tel
                    val telEdit = ViewBindings.findChildViewById<EditText>(view, id)
                    if (telEdit != null) {
                        id = R.id.bind_verification_code
                        val codeEdit = ViewBindings.findChildViewById<EditText>(view, id)
                        if (codeEdit != null) {
                            id = R.id.bind_verification_parent
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                return LoginBinding(view as ConstraintLayout, button, smsCodeText, telEdit, codeEdit)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initModel() {
        (viewModel as LoginViewModel).userInfoResult.observe(this, Observer(observe))
        (viewModel as LoginViewModel).smsCodeResult.observe(this, Observer(smsCodeObserve))
    }

    override fun parseIntent(intent: Intent) {
        smsCodeType = intent.getStringExtra("smsCodeType")!!
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    companion object {

    }
}
