/*
 * Shows the result of one round of questions: it reads a QuestionAnswerReportBean from the intent,
 * sorts its questions into up to four grid cards by xzms, counts right, wrong and unanswered
 * answers, and scores them against a pass rate. initView stores those counts on the shared report,
 * sets the shared `passed` flag and posts a learn record, an unlock request and the per-question
 * list through SubmitViewModel. The click handlers in initListener read `passed` and the adapters,
 * so they depend on initView having run first. Moving on goes either straight to navigateNext or
 * through LockNextCallback's unlock request, and the lockNextResult observer reacts to its outcome
 * by recording the pass and moving on.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.AnswerReportRequestBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.QtListBean
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.bean.SubmitQuestionBean
import com.example.pklibrary.utils.DialogUtil
import com.squareup.moshi.Types
import questionui.QuestionCardAdapter
import app.callback.ResultCallback
import app.listeners.ActivityClickListener2
import databinding.ActivityAnswerReportBinding
import app.net.ApiClient as ApiRequest
import app.ui.ActivityHelper
import app.ui.JsonUtils
import app.ui.PreferenceStore
import app.ui.showExamResult as showSnackbar
import app.viewmodel.SubmitViewModel

class AnswerReportActivity : BaseActivity<ActivityAnswerReportBinding, SubmitViewModel>() {

    /**
     * Each card adapter is created the first time initView meets a question of its type; one left
     * null means that type has no card on screen.
     */
    var singleAdapter: QuestionCardAdapter? = null
    var multiAdapter: QuestionCardAdapter? = null
    var uncertainAdapter: QuestionCardAdapter? = null
    var judgeAdapter: QuestionCardAdapter? = null
    /**
     * Set from the "reportBean" extra; initView adds to its rightNum, errorNum and noAnswerNum in
     * place, so the tallies build on whatever values the bean arrived with.
     */
    @JvmField
    var report: QuestionAnswerReportBean? = null
    @JvmField
    var passed = false

    /**
     * Tapping a single card cell opens the analysis screen for just that question; a null item
     * throws at `data!!`.
     */
    val dataCallback = object : ResultCallback<QuestionDataBean?> {
        override fun accept(data: QuestionDataBean?) {
            openAnalysis(listOf(data!!))
        }
    }

    /**
     * A missing or different extra leaves report null, and the `!!` reads in initView then throw.
     */
    override fun parseIntent(intent: Intent) {
        setTitleText("答题报告")
        report =
            intent.getSerializableExtra("reportBean") as QuestionAnswerReportBean?

    }


    override fun initModel() {
        val viewModel = viewModel
        // true marks the current point passed, repeats the record and unlock submissions and moves
        // on; false means forced unlocks are used up; null gets a generic failure toast.
        viewModel.lockNextResult.observe(this) { success ->
            if (success == true) {
                report!!.currentLearn!!.passed = "1"

                // The arguments match the ones initView builds: zhishiId and passed each appear
                // twice, the mode field is "2" in mode-two builds and "1" otherwise, and a missing
                // user id becomes an empty string.
                val answerBean = AnswerReportRequestBean(
                    report!!.currentLearn!!.lawId,
                    report!!.type!!,
                    report!!.currentLearn!!.zhishiId,
                    report!!.currentLearn!!.zhishiId,
                    report!!.currentLearn!!.levelId,
                    report!!.currentLearn!!.passed,
                    report!!.currentLearn!!.passed,
                    if (PkApplication.isModeTwo()) "2" else "1",
                    PkApplication.userId ?: ""
                )
                val json = JsonUtils.toJson(JsonUtils.moshi
                    .adapter(AnswerReportRequestBean::class.java),answerBean)
                viewModel.submitLearnRecord(json)
                viewModel.submitUnlock(report!!.currentLearn!!.levelId, json)
                navigateNext()
            } else if (success == false) {
                showToast("强制解锁次数已用完，无法解锁下一知识点~")
            } else {
                showToast("解锁失败")
            }
        }
    }

    override fun initView() {
        // This is read before the empty-list check, so a null currentLearn throws before the error
        // view can appear.
        val jsonData = report!!.currentLearn!!

        // Returning here also keeps the score division below from ever dividing by a zero-sized
        // list.
        if (report?.qtList.isNullOrEmpty()) {
            showErrorView("数据异常", null)
            return
        }

        // Only type "3" offers a retake; it starts the question screen, then sets result 1001 and
        // finishes this report.
        if (report!!.type == "3") {
            setRightText("重新练习") {
                openActivity(
                    ObjectQuestionActivity::class.java,
                    ObjectQuestionActivity.createLearnBundle(
                        report!!.currentLearn!!, report!!.type!!
                    )
                )
                setResult(1001)
                finish()
            }
        }

        binding!!.reportPointName.text = jsonData.zhishiName
        // With no next point, the button leads to the law catalogue instead of a next lesson.
        if (report?.currentLearn?.nextZhishiId.isNullOrEmpty()) {
            binding!!.reportNext.text = "法目录"
        }
        binding!!.reportNext.visibility = View.VISIBLE
        binding!!.reportAnalyzeAll.setBackgroundResource(R.drawable.bg_f5f5f5_radio_20)
        binding!!.reportAnalyzeAll.setTextColor(Color.parseColor("#666666"))
        binding!!.reportSubmitTime.text = " 提交时间：" + report!!.createDate
        binding!!.reportSubmitUseTime.text = "用时：" + report!!.answerTime
        val questions = report!!.qtList!!

        for (i in questions.indices) {
            val question = questions[i]
            // Numbering runs over the whole list, not per card, so the third question is numbered
            // 2 whatever card it lands in.
            question.serialNumber = i

            var adapter: QuestionCardAdapter? = null

            // Cards are inserted so that they stay in the order single, multi, uncertain, judge
            when (question.xzms) {
                "1" -> {
                    if (singleAdapter == null) {
                        singleAdapter = QuestionCardAdapter()
                        binding!!.reportQuestionParent.addView(createCardView(singleAdapter!!, "单选题"), 0)
                    }
                    adapter = singleAdapter
                }

                "2" -> {
                    if (multiAdapter == null) {
                        multiAdapter = QuestionCardAdapter()
                        binding!!.reportQuestionParent.addView(
                            createCardView(multiAdapter!!, "多选题"),
                            if (singleAdapter != null) 1 else 0
                        )
                    }
                    adapter = multiAdapter
                }

                "3" -> {
                    if (uncertainAdapter == null) {
                        uncertainAdapter = QuestionCardAdapter()
                        var idx = 0
                        if (singleAdapter != null) idx++
                        if (multiAdapter != null) idx++
                        binding!!.reportQuestionParent.addView(
                            createCardView(uncertainAdapter!!, "不定项选择题"),
                            idx
                        )
                    }
                    adapter = uncertainAdapter
                }

                "4" -> {
                    if (judgeAdapter == null) {
                        judgeAdapter = QuestionCardAdapter()
                        var idx = 0
                        if (singleAdapter != null) idx++
                        if (multiAdapter != null) idx++
                        if (uncertainAdapter != null) idx++
                        binding!!.reportQuestionParent.addView(createCardView(judgeAdapter!!, "判断题"), idx)
                    }
                    adapter = judgeAdapter
                }
            }

            // An unknown xzms still counts toward the tallies and the score below; the question
            // just appears in no card.
            if (adapter == null) {
                Exception("The question type is error, Please contact customer service.").printStackTrace()
                showToast("The question type is error, Please contact customer service.")
            }

            // isRight is three-way: true is right, false is wrong, and null is unanswered. Wrong
            // questions are also kept in learnedQuestions for the wrong-answers review.
            if (question.isRight() == true) {
                report!!.rightNum = report!!.rightNum + 1
            } else if (question.isRight() == false) {
                report!!.errorNum = report!!.errorNum + 1
                viewModel.learnedQuestions.add(question)
            } else {
                report!!.noAnswerNum = report!!.noAnswerNum + 1
            }

            if (adapter != null) {
                adapter.questions.add(question)
                adapter.notifyItemInserted(adapter.questions.size - 1)
            }
        }

        val correctCount = report!!.rightNum
        // Integer percent, truncated: 7 right out of 9 gives 700 / 9 = 77.
        binding!!.reportScoreTotal.text = ((correctCount * 100) / report!!.qtList!!.size).toString()
        binding!!.reportRound1Text.text = report!!.rightNum.toString()
        binding!!.reportRound2Text.text = report!!.errorNum.toString()
        binding!!.reportRound3Text.text = report!!.noAnswerNum.toString()

        // Pass rate in percent; the mode build always requires every answer to be right
        val requiredScore: Float
        if (PkApplication.isModeTwo()) {
            requiredScore = 100f
        } else {
            val userInfo = PreferenceStore.getUserInfo(this)
            // tgZql is a percent string; a missing user or field falls back to "100", and a
            // non-numeric value throws here.
            requiredScore = (userInfo?.tgZql ?: "100").toFloat()
        }

        // With tgZql "60" and 10 questions, at least 6 must be right, since 6 >= 0.6 * 10.
        passed = report!!.rightNum.toFloat() >= (requiredScore / 100) * report!!.qtList!!.size

        // A failed type "1" or "2" report relabels the button, which then runs the failed-test
        // path in initListener.
        if ((report!!.type == "2" || report!!.type == "1") && !passed) {
            binding!!.reportNext.text = "开始学习"
        }

        // Type "2" never shows the pass or fail snackbar.
        if (passed) {
            if (report!!.type != "2") {
                showSnackbar(binding!!.root, "恭喜您通过测试,进入下一节学习吧~", true)
            }
        } else {
            if (report!!.type != "2") {
                showSnackbar(binding!!.root, "很遗憾您未能通过测试，请学习本知识点~", false)
            }
        }

        // This is "0" only for a failed report whose type is not "2"; a passed report or any type
        // "2" report gets "1".
        val passedFlag = if (passed) {
            "1"
        } else if (report!!.type != "2") {
            "0"
        } else {
            "1"
        }

        // Type "1" swaps the score layout for a single pass or fail message.
        if (report!!.type == "1") {
            binding!!.aarReportParent.visibility = View.GONE
            binding!!.aarReportTestParent.visibility = View.VISIBLE
            binding!!.aarReportTestParent.text = if (passedFlag == "1") {
                "测试完成\n恭喜您成功通关，进入下一节学习吧~"
            } else {
                "测试完成\n可惜您通关失败，请继续努力练习吧~"
            }
        } else {
            binding!!.aarReportParent.visibility = View.VISIBLE
            binding!!.aarReportTestParent.visibility = View.GONE
        }

        // This gives the same value as passedFlag, and it is set before the request bean below, so
        // both passed fields carry it.
        jsonData.passed = if (report!!.type == "2" || passedFlag == "1") "1" else "0"

        val answerBean = AnswerReportRequestBean(
            report!!.currentLearn!!.lawId,
            report!!.type!!,
            report!!.currentLearn!!.zhishiId,
            report!!.currentLearn!!.zhishiId,
            report!!.currentLearn!!.levelId,
            report!!.currentLearn!!.passed,
            report!!.currentLearn!!.passed,
            if (PkApplication.isModeTwo()) "2" else "1",
            PkApplication.userId ?: ""
        )

        val requestJson = JsonUtils.toJson(JsonUtils.moshi
            .adapter(AnswerReportRequestBean::class.java),answerBean)
        viewModel.submitLearnRecord(requestJson)

        // Mode-two builds skip the unlock here, although the lockNextResult path submits it in
        // every mode.
        if (!PkApplication.isModeTwo()) {
            viewModel.submitUnlock(report!!.currentLearn!!.levelId, requestJson)
        }

        // One entry is built for every question, whether right, wrong or unanswered; the flag is
        // "1", "0" or an empty string.
        val errorList = mutableListOf<QtListBean>()
        if (report?.qtList != null) {
            for (item in report!!.qtList!!) {
                val userAnswer = item.userAnswer
                val answerSb = StringBuilder("")
                // Answers are joined with commas in iteration order, so answers A and C become
                // "A,C".
                for (i in userAnswer.indices) {
                    if (answerSb.isNotEmpty()) answerSb.append(",")
                    answerSb.append(userAnswer.elementAt(i))
                }
                val errorFlag = when (item.isRight()) {
                    null -> ""
                    true -> "1"
                    false -> "0"
                }
                errorList.add(
                    QtListBean(
                        item.ztType,
                        item.id,
                        item.xzms,
                        answerSb.toString(),
                        errorFlag
                    )
                )
            }
        }

        if (errorList.isNotEmpty()) {
            val submitQuestionBean =
                SubmitQuestionBean(report!!.currentLearn!!.lawId, report!!.currentLearn!!.zhishiId, errorList)
            viewModel.submitErrorQuestion(submitQuestionBean)
        }
    }

    /**
     * The view is inflated without attaching it (attachToRoot false), so initView can insert it at
     * its chosen index. The grid has six columns, and turning off nested scrolling lets it move
     * with the outer page.
     */
    fun createCardView(adapter: QuestionCardAdapter, title: String): View {
        val cardView = layoutInflater
            .inflate(R.layout.item_question_card_recycler, binding!!.reportQuestionParent, false)
        val titleText = cardView.findViewById<TextView>(R.id.title)
        titleText.text = title
        val recyclerView = cardView.findViewById<RecyclerView>(R.id.card_parent)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(this, 6)
        recyclerView.adapter = adapter

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every cell gets the same bottom gap, which separates the grid rows.
                outRect.bottom = resources.getDimension(R.dimen.ten).toInt()
            }
        })
        return cardView
    }

    /**
     * Errors passed to this override are dropped without any message.
     */
    override fun showError(bean: BaseErrorBean) {
    }

    /**
     * This writes nextZhishiId into the report's currentLearn before passing it on, so the shared
     * bean now points at the next point. Both branches finish this screen.
     */
    fun navigateNext() {
        val nextZhishiId = report?.currentLearn?.nextZhishiId

        if (nextZhishiId.isNullOrEmpty()) {
            openActivity(KnowledgeLawActivity::class.java, null, finishSelf = true)
        } else {
            report!!.currentLearn!!.zhishiId = report!!.currentLearn!!.nextZhishiId!!
            val data = report!!.currentLearn!!
            val bundle = Bundle()
            bundle.putSerializable("jsonData", data)
            openActivity(StudyActivity::class.java, bundle, finishSelf = true)
        }
    }

    /**
     * The list travels as a Moshi JSON string built from a List<QuestionDataBean> type, together
     * with the current learn bean and the analysis flag. This screen stays open underneath, so
     * Back returns to the report.
     */
    fun openAnalysis(dataList: List<QuestionDataBean>) {
        val data = report!!.currentLearn!!
        val bundle = Bundle()
        bundle.putSerializable("jsonData", data)
        bundle.putBoolean("analysis", true)
        val listType = Types.newParameterizedType(List::class.java, QuestionDataBean::class.java)
        bundle.putString(
            "dataList",
            JsonUtils.toJson(JsonUtils.moshi.adapter<List<QuestionDataBean>>(listType),dataList)
        )
        openActivity(ObjectQuestionActivity::class.java, bundle)
    }

    override fun createBinding(): ActivityAnswerReportBinding =
        ActivityAnswerReportBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<SubmitViewModel> = SubmitViewModel::class.java

    override fun initListener() {
        binding!!.reportAnalyzeError.setOnClickListener {
            // Only entries whose isRight is false are kept, so the review shows the questions
            // answered wrongly.
            val errors = viewModel.learnedQuestions.filter { it.isRight() == false }

            if (errors.isEmpty()) {
                showToast("没有错题了~")
                return@setOnClickListener
            }

            openAnalysis(errors)
        }

        binding!!.reportNext.setOnClickListener {
            // A failed test goes through ActivityClickListener2 case 0 instead of moving on: a
            // study report reopens the point's materials.
            if (!passed) {
                ActivityClickListener2(this, 0).onClick(it)
                return@setOnClickListener
            }

            val currentLearn = report!!.currentLearn!!
            // A zhishiId of "-1" moves on without an unlock request; any other point goes through
            // LockNextCallback directly, with no dialog shown.
            if (currentLearn.zhishiId == "-1") {
                navigateNext()
            } else {
                LockNextCallback(this).onConfirm()
            }
        }

        binding!!.reportAnalyzeAll.setOnClickListener {
            openAnalysis(report!!.qtList!!)
        }

        // These lines reach only the adapters initView created; an adapter still null stays
        // without a click listener.
        singleAdapter?.onItemClickListener = dataCallback
        multiAdapter?.onItemClickListener = dataCallback
        uncertainAdapter?.onItemClickListener = dataCallback
        judgeAdapter?.onItemClickListener = dataCallback
    }

    /**
     * Confirming calls finishAffinity, which closes this activity and the ones below it in the
     * same task; cancelling does nothing.
     */
    class ConfirmCallback(val activity: AnswerReportActivity) : DialogUtil.DialogCallback {
        override fun cancel() {}

        override fun onConfirm() {
            activity.finishAffinity()
        }
    }

    class LockNextCallback(val activity: AnswerReportActivity) : DialogUtil.DialogCallback {
        override fun cancel() {}

        /**
         * The request is queued on the view model's model under the key "lockNextZhishi" with a
         * boxed Boolean response type, so the result can be true, false or null.
         */
        override fun onConfirm() {
            val model: BaseModel = activity.viewModel.model
            val builder = ApiRequest.Builder()
            builder.url("api/doufa/userTemplate/unlock")
            model.enqueueRequest("lockNextZhishi", builder.build(), Boolean::class.javaObjectType)
        }
    }
}
