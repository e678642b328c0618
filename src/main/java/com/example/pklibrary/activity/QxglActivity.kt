/*
 * Shows a permission-management screen: it loads a role list, turns each role into a radio option,
 * and submits a phone number with the chosen role. initData starts the load, and the qxlbView
 * observer in initModel fills the radio group. submitPhone validates input and sends the `form`
 * field as JSON. The qxFlagView observer reports the outcome as a toast. Both observers call
 * hideLoading to undo the showLoading calls made in initData and submitPhone.
 */
package com.example.pklibrary.activity

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.viewbinding.ViewBinding

import app.binding.FormBinding
import app.listeners.ActionClickListener2
import app.listeners.ButtonClickListener2
import app.listeners.ClickDispatcher
import app.listeners.RoleCheckedListener
import app.net.ApiClient
import app.ui.JsonUtils

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.QxglCOEntity
import com.example.pklibrary.bean.QxlbEntity
import com.example.pklibrary.viewmodel.UserActivityViewModel

import java.util.regex.Pattern

//权限管理页面
class QxglActivity : BaseActivity<ViewBinding, UserActivityViewModel>() {
    override fun getViewModelClass() = UserActivityViewModel::class.java

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Request body shared across calls; submitPhone expects roleId to be set on it already and
     * fills in phone just before serializing it.
     */
    val form = QxglCOEntity()

    override fun initModel() {
        (viewModel as UserActivityViewModel).qxlbView.observe(this) { qxBean: QxlbEntity? ->
            hideLoading()
            if (qxBean == null) {
                // A null bean shows an error view with a ClickDispatcher click handler attached.
                showErrorView("数据错误，请稍候重试", ClickDispatcher(this, 2))
                return@observe
            }
            val list = qxBean.roleList
            // A null or empty roleList shows an error view with no click handler.
            if (list.isNullOrEmpty()) {
                showErrorView("暂无产品")
            } else {
                // Radio options are built only when permissionFlag is 1; any other value leaves
                // the group empty and shows no error.
                if (qxBean.permissionFlag == 1) {
                    // Converts 50dp to pixels, so at a display density of 2.0 each row is 100 px
                    // high.
                    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
                    val heightLine = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
                    (binding as FormBinding?)?.radioGroup?.let { radioButtonGroup ->
                        for (item in list) {
                            RadioButton(this@QxglActivity).apply {
                                gravity = Gravity.CENTER_VERTICAL
                                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                                text = item.name
                                // The role id travels on the tag; the view id is taken from
                                // hashCode().
                                tag = item.id
                                id = hashCode()
                            }.also { radioButton ->
                                View(this@QxglActivity).also {
                                    it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightLine)
                                    it.setBackgroundColor(Color.parseColor("#f5f5f5"))
                                }.also { radioLine ->
                                    radioButtonGroup.addView(radioButton)
                                    // Each role adds a button and then a divider line, so the
                                    // group's children alternate between button and line.
                                    radioButtonGroup.addView(radioLine)
                                }
                            }
                        }
                    }
                }
            }
        }
        (viewModel as UserActivityViewModel).qxFlagView.observe(this) { message: String? ->
            hideLoading()
            // A null message falls back to the success text.
            showToast(message ?: "操作成功")
        }
    }

    override fun initData() {
        setTitleText("权限管理")
        showLoading()
        (viewModel as UserActivityViewModel).loadPermissions()
    }

    fun submitPhone() {
        // This local `form` is the typed text and shadows the `form` field; the field is reached
        // as `this.form` below.
        val form = (binding as FormBinding?)?.inputEdit?.text
        if (form == null || form.toString().length == 0) {
            showToast("请输入正确的手机号")
            return
        }
        // Requires exactly 11 digits starting with 1: a 10-character input fails the length check,
        // and an 11-digit input starting with 2 fails the pattern.
        if ((form.length < 11) ||
            !(form.isNotEmpty() && Pattern.matches("^[1]\\d{10}$", form))
        ) {
            showToast(resources.getString(R.string.login_phone_format))
            return
        }

        if (TextUtils.isEmpty(this.form.roleId)) {
            showToast("请选择需要开通的权限类别")
            return
        }
        this.form.phone = form.toString()
        showLoading()
        val model = (viewModel as UserActivityViewModel).model
        val builder = ApiClient.Builder()
        builder.url("api/sys/role/pkUserRole/savePermission")
        // Serializes the form with a Moshi adapter into the single "data" parameter.
        builder.addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(QxglCOEntity::class.java), this.form))
        model.enqueueRequest("closeOrOpenQx", builder.build(), String::class.java)
    }

    override fun createBinding() = FormBinding.inflate(this.layoutInflater)

    /**
     * Each listener casts binding to FormBinding, matching createBinding.
     */
    override fun initListener() {
        (binding as FormBinding).radioGroup.setOnCheckedChangeListener(RoleCheckedListener(this))
        (binding as FormBinding).titleText.setOnClickListener(ActionClickListener2(this, 4))
        (binding as FormBinding).subtitleText.setOnClickListener(ButtonClickListener2(this, 2))
    }
}
