/*
 * Asks the user to confirm account cancellation. Checking the agreement box swaps the action
 * button's background between a selected and an unselected drawable. Clicking the button with the
 * box unchecked only shows a toast; with it checked, a two-option dialog opens, and choosing the
 * confirm option shows loading and calls userLogOut on the view model. The logoutStateView
 * observer hides loading, then on success sets result code 1234 and finishes, or on failure toasts
 * and leaves the screen open.
 */
package com.example.pklibrary.activity

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.binding.ActionCheckBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.viewmodel.UserActivityViewModel
import app.callback.InputCallback
import app.ui.ToastUtil
import androidx.viewbinding.ViewBindings

class CancelAccountActivity : BaseActivity<ActionCheckBinding, UserActivityViewModel>(),
    CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {
    override fun initData() {}

    /**
     * The background follows the box state on every change, so it always shows whether the button
     * can proceed.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding!!.actionButton.background =
                resources.getDrawable(R.drawable.bg_cancel_account_agreebutton_select, null)
        } else {
            binding!!.actionButton.background =
                resources.getDrawable(R.drawable.bg_cancel_account_agreebutton_unselect, null)
        }
    }

    override fun onClick(v: View) {
        // The activity is the click listener only for actionButton, which createBinding looks up
        // from this same id.
        if (v.id == R.id.mine_btn_cancel) {
            if (binding!!.checkBox.isChecked) {
                DialogUtil.showRadioDialog(
                    this,
                    "您确定退出当前用户登录吗?",
                    listOf("取消", "确定"),
                    InputCallback { s ->
                        if (TextUtils.equals(s, "确定")) {
                            showLoading()
                            (viewModel as UserActivityViewModel).userLogOut()
                        }
                    })
            } else {
                ToastUtil.showToast(this, "请阅读并同意上述信息")
            }
        }
    }

    override fun createBinding(): ActionCheckBinding {
        val view = layoutInflater.inflate(R.layout.activity_cancel_account, null, false)
        // 依次查找布局中必需的控件，缺失时抛出异常
        var id = R.id.cancel_account_tips
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.mine_btn_cancel
            val button = ViewBindings.findChildViewById<Button>(view, id)
            if (button != null) {
                id = R.id.mine_cb_checkBox
                val checkBox = ViewBindings.findChildViewById<CheckBox>(view, id)
                if (checkBox != null) {
                    return ActionCheckBinding(view as LinearLayout, button, checkBox)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListener() {
        binding!!.checkBox.setOnCheckedChangeListener(this)
        binding!!.actionButton.setOnClickListener(this)
    }

    /**
     * A false result keeps the screen open so the user can retry through the same dialog.
     */
    override fun initModel() {
        (viewModel as UserActivityViewModel).logoutStateView.observe(
            this,
            Observer<Boolean> { result ->
                hideLoading()
                if (result) {
                    setResult(1234)
                    finish()
                } else {
                    ToastUtil.showToast(this, "操作失败，请稍候再试")
                }
            })
    }

    override fun getViewModelClass(): Class<UserActivityViewModel> {
        return UserActivityViewModel::class.java
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
