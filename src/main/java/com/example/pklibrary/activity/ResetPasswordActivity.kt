/*
 * Runs a password-reset screen that takes a phone number, an SMS code and a new password, and
 * shows the view model's results as toasts. initModel subscribes to three view-model observables:
 * the first fills the phone field, the second reports the reset result, and the third reports
 * whether the SMS code was sent. initData pre-fills the stored mobile number, and initListener
 * wires the click handlers and the countdown callback to one shared TimeUtil. getPhone, getSmsCode
 * and getPassword each validate one field, show a toast and return an empty string when the input
 * is rejected.
 */
package com.example.pklibrary.activity

import app.binding.EditFormBinding
import app.listeners.ActivityClickListener2
import app.listeners.ClickHandler2
import app.listeners.NavigationObserver
import app.listeners.ObserveDispatcher
import app.listeners.SmsClickListener
import app.listeners.TypedObserver
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.utils.TimeUtil
import crypto.HashUtil
import java.util.regex.Pattern
import app.ui.PreferenceStore
import app.viewmodel.SmsAuthViewModel

class ResetPasswordActivity : BaseActivity<EditFormBinding, SmsAuthViewModel>() {
    /**
     * Reading .value at once builds the TimeUtil while the activity is constructed, and this one
     * instance gets the tick listener and both stopTimer calls.
     */
    val timeUtil:TimeUtil = lazy { TimeUtil() }.value

    val countdownSeconds = 60

    @JvmField
    var countingDown = false
    override fun createBinding(): EditFormBinding {
        return EditFormBinding.bind(layoutInflater.inflate(R.layout.activity_reset_password, null))
    }

    override fun initModel() {
        //回填手机号
        viewModel.messageObservable.observe(this, ObserveDispatcher({ message: String? ->
            binding?.secondInput?.setText(message)
        }, 4))
        //修改密码
        viewModel.resetPasswordStateObservable.observe(this, NavigationObserver({ state: Boolean? ->
            hideLoading()
            // A null state throws here because of the non-null assertion.
            if(state!!){
                showToast("设置成功")
                // Only success closes the screen, so after a failure the user stays on the form
                // and can try again.
                finish()
            }else{
                showToast("设置失败，请稍候再试")
            }
        }, 4))
        //验证码状态
        viewModel.smsCodeStateObservable.observe(this, TypedObserver({ state: Boolean? ->
            if(state!!){
                showToast("验证码已发送")
            }else{
                showToast("获取验证码失败")
                // A failed code request also ends the running countdown.
                timeUtil.stopTimer()
            }
        }, 3))
    }

    override fun initData() {
        setTitleText("修改密码")

        val userInfoJson = PreferenceStore.getUserInfo(viewModel.getApplication())
        // Only a non-empty stored mobile is written into the view model's message.
        if(userInfoJson != null && !userInfoJson.mobile.isNullOrEmpty()) {
            viewModel.message.value=userInfoJson.mobile
        }

    }

    override fun initListener() {
        // The non-null assertion throws if the binding has not been created yet.
        binding!!.let {
            it.icon.setOnClickListener(ClickHandler2(this,3))

            it.submitButton.setOnClickListener(SmsClickListener(this,3))

            it.label.setOnClickListener(ActivityClickListener2(this,1))

            val callback: TimeUtil.TickListener = object : TimeUtil.TickListener { //介面實作
                override fun onTick(i: Int) {
                    // For example, a tick of 45 shows "45秒".
                    binding?.label?.text=i.toString()+"秒"
                }

                // onFinish and stop both restore the resend text and make the label clickable
                // again.
                override fun onFinish() {
                    binding?.label?.text=resources.getString(R.string.login_sms_code_text_again)
                    binding?.label?.isClickable=true
                }

                override fun stop() {
                    binding?.label?.text=resources.getString(R.string.login_sms_code_text_again)
                    binding?.label?.isClickable=true
                }
            }
            timeUtil.setTickListener(callback)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped once the activity is destroyed.
        timeUtil.stopTimer()
    }

    fun getPhone(): String? {
        // If the binding or the field is null, the text becomes the string "null", which fails the
        // checks below.
        val phone = binding?.secondInput?.getText().toString()
        var value: String? = ""
        // "1381234567" has 10 digits and fails here, while "23812345678" passes the length check
        // but fails the pattern, which needs a leading 1 and exactly 11 digits.
        if (phone.length < 11) {
            showToast(resources.getString(R.string.login_phone_format))
        } else {
            value = if (phone.length > 0 && Pattern.matches("^[1]\\d{10}$", phone)) {
                phone
            } else {
                showToast(resources.getString(R.string.login_phone_format))
                ""
            }
        }
        // Rejected input returns "" rather than null, so callers must test for an empty string.
        return value
    }

    fun getSmsCode(): String? {
        val smsCode = binding?.thirdInput?.getText().toString()
        var value: String = smsCode
        // Any text of four or more characters is accepted, including non-digits.
        if (smsCode.length < 4) {
            showToast(resources.getString(R.string.login_sms_code_format))
            value = ""
        }
        return value
    }

    fun getPassword(): String? {
        val password = binding?.firstInput?.getText().toString()
        var value: String=password
        if (password.length < 6) {
            showToast(resources.getString(R.string.login_password_format))
            value = ""
        } else {
            // The hashed value is returned, never the raw password, and a 5-character entry such
            // as "abc12" returns "".
            value = HashUtil.digest(password)
        }
        return value
    }

    override fun getViewModelClass(): Class<SmsAuthViewModel> {
        return SmsAuthViewModel::class.java
    }

    companion object {
        const val NO_ID = 0
    }





}
