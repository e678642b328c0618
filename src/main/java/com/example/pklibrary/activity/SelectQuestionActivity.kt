package com.example.pklibrary.activity

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.QuestionDataBean
import app.binding.StatsRowBinding
import helper.JsonBuilder
import listeners.ActivityClickListener
import listeners.ButtonClickListener
import listeners.OptionClickListener
import app.net.ApiClient
import viewmodel.SelectQuestionViewModel

class SelectQuestionActivity : BaseActivity<ViewBinding, SelectQuestionViewModel>() {
    companion object { const val UNSET_VALUE = 0 }
    var handoutId: String? = null

    override fun getViewModelClass(): Class<SelectQuestionViewModel>? = SelectQuestionViewModel::class.java

    override fun createBinding(): ViewBinding {
        return StatsRowBinding.inflate(layoutInflater, null, false)
    }

    override fun initListener() {
        (binding!! as StatsRowBinding).apply {
            asqTk.setOnClickListener(ButtonClickListener(this@SelectQuestionActivity, 3))
            asqXz.setOnClickListener(ActivityClickListener(this@SelectQuestionActivity, 3))
            asqPd.setOnClickListener(OptionClickListener(this@SelectQuestionActivity, 4))
        }
    }

    /**
     * handoutId stays null when the extra is absent, which initData treats as no questions.
     */
    override fun parseIntent(intent: Intent) { handoutId = intent.getStringExtra("ID_HANDOUT") }
    override fun initModel() {
        (viewModel as SelectQuestionViewModel).questionsResult.observe(this, Observer { it: List<QuestionDataBean>? ->
            hideLoading()
               if (it.isNullOrEmpty()) showEmptyMessage("暂无习题")
        })
    }
    override fun initData() {
        // Without a handout id no request is sent and the loading indicator is never shown.
        if(handoutId.isNullOrEmpty()) showEmptyMessage("暂无习题")
        else {
            showLoading()
            val requestBuilder = ApiClient.Builder()
            requestBuilder.url("api/doufa/pkStatistics/userToken")
            (viewModel as SelectQuestionViewModel).model.enqueueRequest(
                "", JsonBuilder.buildRequest("{\"jyId\":\"", handoutId!!, "\"}", requestBuilder, "data"), QuestionDataBean::class.java)
        }
    }
    /**
     * Errors keep the base handling and then overwrite the status with the no-questions message.
     */
    override fun showError(bean: BaseErrorBean) {
        super.showError(bean)
        showStatus("暂无习题",null)
    }
}
