/*
 * Loads the exercises for the handout whose ID arrives in the launching Intent. initData validates
 * the ID, shows a loader and enqueues a list request. The questionsResult observer clears the
 * loader and shows the empty view when no questions come back. Request errors go through
 * showError, which ends on the same empty view. Three text views get shared click listeners.
 */
package com.example.pklibrary.activity

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.QuestionDataBean
import app.binding.StatsRowBinding
import app.listeners.ActionClickListener5
import app.listeners.ActivityClickListener4
import app.listeners.ButtonClickListener2
import app.net.ApiClient
import app.viewmodel.QuestionViewModel3

class SelectQuestionActivity : BaseActivity<ViewBinding, QuestionViewModel3>() {
    companion object { const val UNSET_VALUE = 0 }
    var handoutId: String? = null

    override fun getViewModelClass(): Class<QuestionViewModel3>? = QuestionViewModel3::class.java

    override fun createBinding(): ViewBinding {
        return StatsRowBinding.inflate(layoutInflater, null, false)
    }

    override fun initListener() {
        (binding!! as StatsRowBinding).apply {
            secondText.setOnClickListener(ButtonClickListener2(this@SelectQuestionActivity, 3))
            thirdText.setOnClickListener(ActivityClickListener4(this@SelectQuestionActivity, 3))
            firstText.setOnClickListener(ActionClickListener5(this@SelectQuestionActivity, 4))
        }
    }

    /**
     * The ID comes from the "ID_HANDOUT" extra and may be null.
     */
    override fun parseIntent(intent: Intent) { handoutId = intent.getStringExtra("ID_HANDOUT") }
    override fun initModel() {
        (viewModel as QuestionViewModel3).questionsResult.observe(this, Observer { it: List<QuestionDataBean>? ->
            dismissLoading()
               // A null or empty list ends on the empty-exercises view. A non-empty list causes no
               // further change here.
               if (it.isNullOrEmpty()) showErrorView("暂无习题")
        })
    }
    override fun initData() {
        // With no handout ID, no request is sent and the empty view is shown straight away.
        if(handoutId.isNullOrEmpty()) showErrorView("暂无习题")
        else {
            // The loading indicator started here is cleared by the questionsResult observer.
            showLoading()
            val requestBuilder = ApiClient.Builder()
            requestBuilder.url("api/doufa/pkStatistics/userToken")
            (viewModel as QuestionViewModel3).model.enqueueListRequest(
                "", requestBuilder.addParam("data", "{\"jyId\":\"" + handoutId!! + "\"}").build(), QuestionDataBean::class.java)
        }
    }
    /**
     * The base error handling runs first, and then the content is replaced by the empty-exercises
     * view.
     */
    override fun showError(bean: BaseErrorBean) {
        super.showError(bean)
        showErrorView("暂无习题",null)
    }
}
