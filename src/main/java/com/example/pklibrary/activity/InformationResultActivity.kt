/*
 * Shows the report for a finished study round and hands the round's results to SubmitViewModel.
 * parseIntent reads the report, use time, progress text and pass flag sent by InformationActivity.
 * initView displays them and marks the learning point passed or not. Outside mode two it submits a
 * learning record and an unlock request built from one request body, then submits the report's
 * answered items as error-question entries. The back, again and restart controls close the screen
 * with result codes 1001, 1002 or 1003, which InformationActivity's onResult acts on.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AnswerReportRequestBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.QtListBean
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.bean.SubmitQuestionBean
import app.binding.ActivityInformationResultBinding
import app.ui.JsonUtils
import app.viewmodel.SubmitViewModel
import java.util.ArrayList

class InformationResultActivity : BaseActivity<ActivityInformationResultBinding, SubmitViewModel>() {
    var type: String? = null
    @JvmField
    var report: QuestionAnswerReportBean? = null
    var currentLearn: HomeBean.CurrentLearn? = null
    var useTime: String? = null
    var progress: String? = null
    /**
     * Nullable, but parseIntent always sets it, and it defaults to false when the extra is
     * missing.
     */
    var pass: Boolean? = null

    companion object {
        const val DEFAULT_CODE = 0

    }


    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        type = intent.getStringExtra("type")
        report = intent.getSerializableExtra("reportBean") as QuestionAnswerReportBean?
        currentLearn = report?.currentLearn
        useTime = intent.getStringExtra("useTime")
        progress = intent.getStringExtra("progress")
        pass = intent.getBooleanExtra("pass", false)
    }

    override fun initModel() {

    }

    override fun initView() {
        setTitleText("学习报告")
        binding!!.airUseTime.text = "用时:" + useTime
        // Type "1" always counts as passed and hides the progress line. Other types show the
        // mastered-count text from the quiz screen.
        if (TextUtils.equals(type, "1")) {
            pass = true
            binding!!.airProgress.visibility = View.GONE
        } else {
            binding!!.airProgress.text = "学习掌握数:" + progress
        }
        binding!!.airTitle.text =
            if (pass == true) "太棒了恭喜您学习完成" else "您还未掌握本知识点~"

        // Marked passed before the request is built, so both passed fields in the request are "1"
        // only when this round was passed.
        currentLearn!!.passed = if (pass == true) "1" else "0"

        val lawId = currentLearn?.lawId
        val zhishiId = currentLearn!!.zhishiId
        // The same zhishiId fills both the zhishiId and the subKnowledgePoint fields of the
        // request.
        val subKnowledgePoint = currentLearn!!.zhishiId
        val levelId = currentLearn!!.levelId
        val passed = currentLearn!!.passed
        val passed1 = currentLearn!!.passed


        // Positional arguments: the second is a fixed "2", and the eighth is "2" in mode two and
        // "1" otherwise. A missing userId is sent as an empty string.
        val requestBody = AnswerReportRequestBean(
            lawId,
            "2",
            zhishiId,
            subKnowledgePoint,
            levelId,
            passed,
            passed1,
            if (PkApplication.isModeTwo()) "2" else "1",
            PkApplication.userId?:""
        )


        // In mode two nothing is recorded or unlocked. Otherwise both calls get the same JSON
        // body, and submitUnlock also receives the levelId separately.
        if (!PkApplication.isModeTwo()){
            viewModel.submitLearnRecord( JsonUtils.toJson(JsonUtils.moshi.adapter(AnswerReportRequestBean::class.java), requestBody))
            viewModel.submitUnlock(currentLearn!!.levelId, JsonUtils.toJson(JsonUtils.moshi.adapter(AnswerReportRequestBean::class.java), requestBody))
        }



        if (currentLearn != null) {
            val qtList = ArrayList<QtListBean>()
            report?.qtList?.forEach {
                // Joins the chosen options with commas: [A, C] becomes "A,C", and no options give
                // an empty string.
                val builder = StringBuilder("")
                it.userAnswer.forEach { opt ->
                    if (builder.isNotEmpty()) builder.append(",")
                    builder.append(opt)
                }
                // A null from isRight() counts as wrong, the same as false.
                val rightStatus = if (it.isRight() == true) "1" else "0"
                qtList.add(
                    QtListBean(
                        it.ztType,
                        it.id,
                        it.xzms,
                        builder.toString(),
                        rightStatus
                    )
                )
            }
            // No submission is made when the report holds no items.
            if (qtList.isNotEmpty()) {
                val qtListBean =
                    SubmitQuestionBean(currentLearn!!.lawId, currentLearn!!.zhishiId, qtList)
                viewModel.submitErrorQuestion(
                    qtListBean
                )
            }
        }
    }

    /**
     * Empty override, so errors handed to this screen are not shown.
     */
    override fun showError(error: BaseErrorBean) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // KEYCODE_BACK covers the hardware back key and the title-bar back view wired in
        // initListener. 1002 and 1003 are passed in by the two buttons in initListener and relayed
        // unchanged through setResult.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK //点击返回
            -> {
                // InformationActivity finishes on 1001 as well, so back closes both screens.
                setResult(1001)
                finish()
                return true
            }

            1002
            -> {
                setResult(keyCode)
                finish()
                return true
            }

            1003 -> {
                setResult(keyCode)
                finish()
                return true
            }
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewModelClass(): Class<SubmitViewModel> {
        return SubmitViewModel::class.java
    }

    override fun createBinding(): ActivityInformationResultBinding {
        val view = layoutInflater.inflate(R.layout.activity_information_result, null, false)
        // 依次查找必需的子视图，缺失时报出对应的资源名
        var id = R.id.air_again
        val airAgain = ViewBindings.findChildViewById<TextView>(view, id)
        if (airAgain != null) {
            id = R.id.air_progress
            val airProgress = ViewBindings.findChildViewById<TextView>(view, id)
            if (airProgress != null) {
                id = R.id.air_re_start
                val airReStart = ViewBindings.findChildViewById<TextView>(view, id)
                if (airReStart != null) {
                    id = R.id.air_title
                    val airTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (airTitle != null) {
                        id = R.id.air_use_time
                        val airUseTime = ViewBindings.findChildViewById<TextView>(view, id)
                        if (airUseTime != null) {
                            return ActivityInformationResultBinding(
                                view as LinearLayout, airAgain, airProgress, airReStart, airTitle, airUseTime
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListener() {
        // The title bar binding and its back view may each be null, so the listener is attached
        // only when both exist.
        val titleBinding = titleBarBinding
        if (titleBinding != null) {
            val titleBack = titleBinding.back
            if (titleBack != null) {
                titleBack.setOnClickListener { onKeyDown(KeyEvent.KEYCODE_BACK, null) }
            }
        }
        // "Again" sends 1002, which returns to the first page with answers cleared. "Restart"
        // sends 1003, which reloads the items.
        binding!!.airAgain.setOnClickListener { onKeyDown(1002, null) }
        binding!!.airReStart.setOnClickListener { onKeyDown(1003, null) }
    }
}
