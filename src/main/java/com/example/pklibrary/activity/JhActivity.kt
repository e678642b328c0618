/*
 * Runs an activation-code screen. A click on the label shows a loading indicator and passes the
 * input text to the view model's activate call. The observer registered in initModel hides the
 * indicator and shows one of two toasts: failure when the result is null, otherwise success with
 * the result's name. createBinding inflates the layout, checks that the required child views
 * exist, and wraps the root, label and input in an EditRowBinding.
 */
package com.example.pklibrary.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.EditRowBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import app.viewmodel.AiAnswerViewModel

class JhActivity : BaseActivity<EditRowBinding, AiAnswerViewModel>() {
    override fun initModel() {
        // Pairs with the click listener: every showLoading there is ended here. A null result is
        // the only failure signal this screen reacts to.
        viewModel.aiAnswerObservable.observe(this) {
            hideLoading()
            if (it == null) {
                showToast("激活失败，请检查激活码是否正确。")
            } else {
                showToast("激活课程\"${it.name}\"成功")
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        // Each click sends the input text as typed, including an empty string. The view model call
        // is made directly, and the reply arrives only through the observer in initModel.
        binding!!.label.setOnClickListener {
            showLoading()
            viewModel.activate(binding!!.input.text.toString())
        }
    }

    override fun createBinding(): EditRowBinding {
        val view = layoutInflater.inflate(R.layout.activity_jh, null, false)
        // Required views are checked in order; the id last tried names the missing one.
        var id = R.id.ma_code_activation
        // A missing view makes return@run leave just this block and fall through to the throw
        // below. The plain return on the last line exits createBinding itself, and only after all
        // fourteen lookups succeed.
        run {
            val activation = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_edit
            val edit = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.ma_code_text1
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_text1_pre
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.ma_code_text2
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_text2_pre
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_text3
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_text3_pre
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_text4
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_text4_pre
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_text5
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_code_text5_pre
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.ma_img
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.ma_parent
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // Of the fourteen views checked, only the label and the input are kept. The root must
            // be a LinearLayout, or the cast throws.
            return EditRowBinding(view as LinearLayout, activation, edit)
        }
        // For example, if ma_code_text2 is absent, id was set to it just before that lookup
        // failed, so the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<AiAnswerViewModel> = AiAnswerViewModel::class.java
}
