/*
 * Shows a pageable set of objective questions and drives answering, reviewing, collecting,
 * deleting and submitting them. parseIntent reads the launch extras. initView then picks the
 * question source (a controller bean's url and request json, raw json, a parsed list, or type plus
 * the current learn point) and hands it to QuestionViewModel. The observers set up in initModel
 * react when the view model publishes questions or delete and collect results. Once questions
 * arrive, a ViewPager2 adapter is built from their count and, outside analysis mode, a countdown
 * timer writes mm:ss into the toolbar. The next button, the page-change callback and onResult
 * share the analysis and canSubmit flags, the pager position and the timer value to decide whether
 * to reveal an answer, advance or submit.
 */
package com.example.pklibrary.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import databinding.ActivityObjectQuestionBinding
import databinding.ToolBarBinding

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AnswerReportRequestBean
import com.example.pklibrary.bean.HomeBean.CurrentLearn
import com.example.pklibrary.bean.OQContrallerBean
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.utils.DialogUtil

import app.ui.CountdownTimer
import app.ui.JsonUtils

import app.viewmodel.QuestionViewModel

import app.listeners.ActionClickListener2
import app.listeners.ButtonClickListener2
import app.listeners.RunnableDispatcher

import questionui.ObjectQuestionPageAdapter

import com.squareup.moshi.Types

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ObjectQuestionActivity : BaseActivity<ActivityObjectQuestionBinding, QuestionViewModel>() {

    /**
     * Compared against "2" and "3" only: "2" switches the next button to the reveal-answer flow
     * and the direct report on submit, and "3" shows the menu icon when not in analysis mode.
     */
    var type: String? = null

    @JvmField
    var currentLearn: CurrentLearn? = null

    /**
     * Review mode: answers are always showable, no timer is created, and the title becomes the
     * analysis heading in onStart. initView and result 1003 can overwrite it after parseIntent.
     */
    private var analysis: Boolean = false
    /**
     * parseIntent always sets this to a non-null value, and the controller bean can only replace
     * it with a non-null one, so the null checks below only ever see true or false.
     */
    private var canSubmit: Boolean? = null
    /**
     * Filled only when launched in analysis mode from the "dataList" extra; initView uses it only
     * if no controller bean and no json were given.
     */
    private var questionList: ArrayList<QuestionDataBean>? = null
    private var json: String? = null

    private lateinit var questionBar: ToolBarBinding
    var questionAdapter: ObjectQuestionPageAdapter? = null

    private var controllerBean: OQContrallerBean? = null

    /**
     * Stays null in analysis mode, so every use goes through a safe call.
     */
    private var countdownTimer: CountdownTimer? = null
    /**
     * Last value the timer passed to onTick; it is read later as the use time for the report.
     */
    var currentTimeMillis: Long = 0
    /**
     * Formatting in GMT makes a millisecond count read as a duration, not a wall-clock time: 83000
     * gives "01:23". There is no hour field, so 3,723,000 gives "02:03".
     */
    private val timeFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
    /**
     * Same duration formatting with unit characters between the fields; 83000 becomes "01分23秒".
     * Used for the use-time text sent with the report.
     */
    val chineseTimeFormat by lazy {
        SimpleDateFormat("mm分ss秒", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
    private val timerListener = object : CountdownTimer.TimerListener {
        override fun onTick(millisUntilFinished: Long) {
            currentTimeMillis = millisUntilFinished
            val time = timeFormat.format(Date(currentTimeMillis))
            questionBar.tvTimmer.text = time
        }
    }

    override fun parseIntent(intent: Intent) {
        type = intent.getStringExtra("type")
        currentLearn = intent.getSerializableExtra("jsonData") as CurrentLearn?
        analysis = intent.getBooleanExtra("analysis", false)
        canSubmit = !analysis
        if (analysis) {
            val json = intent.getStringExtra("dataList") ?: ""
            // A missing "dataList" extra is parsed as an empty string, and a null parse result
            // falls back to an empty list, which initView then treats as having no list.
            this.questionList = (JsonUtils.fromJson<MutableList<QuestionDataBean>>(
                json,
                Types.newParameterizedType(MutableList::class.java, QuestionDataBean::class.java)
            ) ?: mutableListOf()) as ArrayList<QuestionDataBean>
        }
        this.json = intent.getStringExtra("json")
        controllerBean = intent.getSerializableExtra("oqContrallerBean") as OQContrallerBean?
    }

    override fun getViewModelClass(): Class<QuestionViewModel> {
        return QuestionViewModel::class.java
    }

    override fun createBinding(): ActivityObjectQuestionBinding {
        return ActivityObjectQuestionBinding.inflate(layoutInflater)
    }

    override fun initModel() {
        // Each observer dismisses the loading indicator first, because every result, success or
        // empty, ends the request that showed it.
        viewModel.apply {
            questionsObservable.observe(this@ObjectQuestionActivity) {
                // 问题
                dismissLoading()
                if (it.isNullOrEmpty()) {
                    showToast("暂无题目，先看看其它知识点吧")
                } else {
                    // Questions loaded from this fixed collection path are all marked as collected
                    // ("1") before display, so the collect icon starts filled.
                    if (("api/doufa/aiUserCollectionsQt/list" == controllerBean?.url)) {
                        it.forEach { qb ->
                            qb.isCollect = "1"
                        }
                    }
                    binding!!.questionSize.text = "/${it.size}"
                    if (type == "3" && !analysis) {
                        questionBar.ivMenu.visibility = View.VISIBLE
                    } else {
                        questionBar.ivMenu.visibility = View.GONE
                    }
                    // The adapter is built from the count alone; pages read their data through the
                    // view model by position, so the list and the adapter count must stay in step.
                    questionAdapter = ObjectQuestionPageAdapter(
                        it.size,
                        this@ObjectQuestionActivity,
                    )
                    binding!!.aoqVp.adapter = questionAdapter
                    if (!analysis) {
                        // 开始计时
                        countdownTimer = CountdownTimer(mainLooper).also {
                            it.listener = timerListener
                            it.start()
                        }
                    }
                }
            }
            deleteResultObservable.observe(this@ObjectQuestionActivity) { message ->
                dismissLoading()
                showToast(message)
                // With more than one question left, the current page is removed from both the view
                // model list and the adapter, and the count label is updated. Deleting the only
                // question closes the screen instead. A null list also takes the first branch.
                if (viewModel.questionsObservable.value?.size != 1) {
                    // 删除后列表为空，也直接退出
                    // 有剩余题目的情况下
                    viewModel.apply {
                        val currentItem = binding!!.aoqVp.currentItem
                        questionsObservable.value?.removeAt(currentItem)
                        questionAdapter?.removeAt(binding!!.aoqVp.currentItem)
                        binding!!.questionSize.text = "/${(questionAdapter?.itemCount ?: 0)}"
                    }
                } else {
                    finish()
                }
            }
            collectResultObservable.observe(this@ObjectQuestionActivity) { message ->
                dismissLoading()
                showToast(message ?: "")
                // The toggle is applied to the page that is current when the result arrives, not
                // the page where the icon was tapped.
                val position = binding!!.aoqVp.currentItem
                setQuestionCollected(position, true)
            }
            cancelCollectResultObservable.observe(this@ObjectQuestionActivity) { message ->
                dismissLoading()
                showToast(message ?: "")
                val position = binding!!.aoqVp.currentItem
                setQuestionCollected(position, false)
            }
        }
    }

    override fun initView() {
        questionBar = binding!!.aoqToolBar
        viewModel.unlockAll = analysis
        // Source priority is controller bean, then raw json, then the analysis list, and finally a
        // fetch by type and knowledge point, which needs both type and currentLearn to be
        // non-null.
        if (controllerBean != null) {
            // currentLearn is rebuilt from the request json, so any one passed in the intent is
            // replaced. Its zhishiId comes from the bean's zhshiId field, and missing values
            // become empty strings.
            val partParam =
                JsonUtils.fromJson(controllerBean?.requestJson ?: "", AnswerReportRequestBean::class.java)
            currentLearn = CurrentLearn().apply {
                this.lawId = partParam?.lawId ?: ""
                this.zhishiId = partParam?.zhshiId ?: ""
            }
            controllerBean?.title?.let {
                questionBar.tvTitle.text = it
            }
            // The bean's analysis flag overrides the intent's value. unlockAll is updated again so
            // the view model matches, but canSubmit is not recomputed from it.
            controllerBean?.analysis?.let {
                this.analysis = it
                viewModel.unlockAll = analysis
            }
            controllerBean?.canSubmit?.let {
                this.canSubmit = it
            }
            if (controllerBean?.showDelete == true) {
                questionBar.ivDelete.visibility = View.VISIBLE
            } else {
                questionBar.ivDelete.visibility = View.GONE
            }
            if (controllerBean?.showCollect == true) {
                questionBar.ivCollect.visibility = View.VISIBLE
            } else {
                questionBar.ivCollect.visibility = View.GONE
            }

            // The controller bean's url and request json are passed straight to the model.
            viewModel.model.getQuestions(controllerBean!!.url, controllerBean!!.requestJson)
        } else if (!json.isNullOrEmpty()) {
            viewModel.setQuestions(json)
        } else if (!questionList.isNullOrEmpty()) {
            viewModel.setQuestions(analysis, questionList)
        } else {
            viewModel.getQuestions(type!!, currentLearn!!.zhishiId)
            viewModel.queryCurrentLearn(
                currentLearn!!.zhishiId,
                currentLearn!!.levelId,
                currentLearn!!.lawId
            )
        }
        // 缓存一下currentLearn的数据
        viewModel.currentLearn = currentLearn
    }

    override fun onDestroy() {
        // The countdown ticks on the main looper; it ends with the screen.
        countdownTimer?.isRunning = false
        super.onDestroy()
    }

    /**
     * Runs on every return to the screen, so the title and timer visibility follow the analysis
     * flag, including after result 1003 clears it.
     */
    override fun onStart() {
        super.onStart()
        if (analysis) {
            questionBar.tvTitle.text = "答题解析"
            questionBar.tvTimmer.visibility = View.GONE
        } else {
            questionBar.tvTitle.text = ""
            questionBar.tvTimmer.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        binding!!.aoqVp.registerOnPageChangeCallback(PageChangeListener())
        questionBar.ivBack.setOnClickListener {
            finish()
        }
        // Opens the knowledge-point list using the current question's ids. When the controller
        // bean asks for showLengthMsg, this screen finishes right after launching it.
        questionBar.ivMenu.setOnClickListener {
            val position = binding!!.aoqVp.currentItem
            val question = viewModel.getQuestion(position)
            // 切换到其它章节
            openActivity(
                KnowledgePointsActivity::class.java,
                Bundle().apply {
                    putString("chapterId", question?.zhishiId)
                    putString("lawId", question?.lawId ?: "")
                    putString("zhuanxiangId", question?.zxId ?: "")
                    putString("type", type)
                    putBoolean("analysis", analysis)
                }
            ).apply {
                if (controllerBean?.showLengthMsg == true) {
                    finish()
                }
            }

        }
        // Disabling submit only suppresses the last-page action; the button still moves through
        // the earlier pages.
        binding!!.aoqNext.setOnClickListener {
            val position = binding!!.aoqVp.currentItem
            // The answer is visible in review mode or once the question is in the view model's
            // collected set. Otherwise ButtonClickListener2 case 1 reveals it (type "2") or moves
            // past it, submitting after the last page.
            if (canShowAnswer(position)) {
                if (position == questionAdapter!!.itemCount - 1) {
                    if (canSubmit == true) {
                        if (TextUtils.equals(type, "2")) {
                            // The submit time is formatted in GMT, not the device time zone.
                            val dateFormat =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).apply {
                                    timeZone = TimeZone.getTimeZone("GMT")
                                }
                            val submitTime = dateFormat.format(System.currentTimeMillis())
                            val reportBean = QuestionAnswerReportBean(
                                this.type,
                                this.currentLearn,
                                0,
                                0,
                                0,
                                chineseTimeFormat.format(currentTimeMillis),
                                submitTime,
                                viewModel.questionList
                            )
                            openActivity(InformationResultActivity::class.java, Bundle().apply
                            {
                                putSerializable("reportBean", reportBean)
                                putString("type", "1")
                                putString(
                                    "useTime",
                                    chineseTimeFormat.format(currentTimeMillis)
                                )
                                putString("progress", viewModel.progressText)
                                putBoolean("pass", viewModel.isAllAnswered)
                            },false,false)
                        } else {
                            // Types other than "2" ask for confirmation before submitting.
                            showConfirmDialog(this)
                        }
                    }
                } else {
                    // Moves without animation; the page callback then relabels the button.
                    binding!!.aoqVp.setCurrentItem(position + 1, false)
                }
            } else {
                // Hands the click to ButtonClickListener2 with case 1, which decides between
                // revealing and moving on.
                ButtonClickListener2(this, 1).onClick(it)
            }
        }
        // Opens the answer card through ActionClickListener2 with case 3. A chosen position comes
        // back as result 1021.
        findViewById<View>(R.id.aoq_card).setOnClickListener(ActionClickListener2(this, 3))
        questionBar.ivCollect.setOnClickListener {
            val question = viewModel.getQuestion(binding!!.aoqVp.currentItem)
            // Only an explicit "0" collects the question; any other value, including null, cancels
            // the collection.
            if ("0" == question?.isCollect) {
                viewModel.collect(question?.id)
            } else {
                viewModel.cancelCollect(question?.id)
            }
        }
        questionBar.ivDelete.setOnClickListener {
            DialogUtil.showTwoButtonDialog(
                this,
                "是否删除该题？"
                , "取消"
                , "确定"
                , object : DialogUtil.DialogCallback {
                    override fun onConfirm() {
                        viewModel.apply {
                            // Reads the page that is current when the dialog is confirmed, and
                            // requires a question there.
                            val question = getQuestion(binding!!.aoqVp.currentItem)
                            model.delete(question!!.ztType, question.id);
                        }
                    }

                    override fun cancel() {
                    }

                })
        }
    }

    /**
     * True for every position in analysis mode; otherwise it depends on the view model's record
     * for that position.
     */
    fun canShowAnswer(position: Int): Boolean {
        return analysis || viewModel.isCollected(position)
    }

    /**
     * Clears the current question's answer and hides its analysis again, as result 1003 does for
     * every question.
     */
    fun resetQuestion() {
        val position = binding!!.aoqVp.currentItem
        viewModel.getQuestion(position)?.userAnswer?.clear()
        viewModel.collectedIds.remove(position)
        viewModel.loadingState.value = true
    }

    /**
     * Removes the current question from the wrong-question book once confirmed.
     */
    class ConfirmCallback(private val activity: ObjectQuestionActivity) : DialogUtil.DialogCallback {
        /**
         * Deletes the question on the page that is current at confirm time, using its ztType and
         * id, and requires a question there.
         */
        override fun onConfirm() {
            activity.viewModel.apply {
                val question = getQuestion(activity.binding!!.aoqVp.currentItem)
                model.delete(question!!.ztType, question.id)
            }
        }

        override fun cancel() {
        }
    }

    private fun showConfirmDialog(context: Context) {
        // 根据是否已经全答选择合适的文字
        var allAnswered: Boolean = true
        // An empty list leaves allAnswered true, so the shorter prompt is shown.
        viewModel.questionList.forEach {
            if (it.userAnswer.size == 0) allAnswered = false
        }
        DialogUtil.showTwoButtonDialog(
            context,
            if (allAnswered) "是否提交答案？" else "您还有题目未做完\n确定要提交吗？",
            "取消",
            "提交",
            object : DialogUtil.DialogCallback {
                override fun onConfirm() {
                    // The confirmed submit is posted to the UI thread as RunnableDispatcher case 1
                    // for this activity.
                    runOnUiThread(RunnableDispatcher(this@ObjectQuestionActivity, 1))
                }

                override fun cancel() {
                }

            }
        )
    }

    fun updateCollectIcon(isCollected: Boolean) {
        val imageId =
            if (isCollected) R.mipmap.icon_question_collect else R.mipmap.icon_question_un_collect
        questionBar.ivCollect.setImageResource(imageId)
    }

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val question = viewModel.getQuestion(position)
            // Maps the selection-mode codes "1" to "3" to labels; any other value, or a missing
            // question, shows an empty label.
            binding!!.questionType.text = when (question?.xzms) {
                "1" -> "单选"
                "2" -> "多选"
                "3" -> "不定项"
                else -> ""
            }
            binding!!.questionYear.text = "${question?.year}卷${question?.volumeIdStr}"
            updateCollectIcon("1" == question?.isCollect)
            binding!!.questionPosition.text = "${position + 1}"
            // Only type "2" shows the reveal label while the answer is hidden. Otherwise the last
            // page shows the submit label unless canSubmit is false. For example, with 5
            // questions, position 4 is the last page.
            binding!!.aoqNext.text = if (type == "2") {
                if (!canShowAnswer(position)) {
                    "显示答案"
                } else {
                    if (position != questionAdapter!!.itemCount - 1) "下一题" else if (canSubmit != false) "提交" else "最后一题"
                }
            } else {
                if (position != questionAdapter!!.itemCount - 1) "下一题" else if (canSubmit != false) "提交" else "最后一题"
            }
        }
    }

    /**
     * Updates both the question's isCollect text and the toolbar icon, so the next collect tap
     * reads the new state.
     */
    private fun setQuestionCollected(position: Int, isAdded: Boolean) {
        if (isAdded) {
            // current collected
            viewModel.getQuestion(position)?.isCollect = "1"
        } else {
            viewModel.getQuestion(position)?.isCollect = "0"
        }
        updateCollectIcon(isAdded)
    }

    override fun onResult(result: ActivityResult) {
        when (result.resultCode) {
            1022 -> submitOrShowReport()
            1021 -> {
                // The default of -1 means a missing position extra leaves the pager where it is.
                val position = result.data?.getIntExtra("position", -1) ?: -1
                if (position > -1) {
                    binding!!.aoqVp.setCurrentItem(position)
                }
            }
            1003 -> {
                // 之前的数据并非删除，而是直接重置，然后重新开始计时
                analysis = false
                viewModel.apply {
                    collectedIds.clear()
                    questionsObservable.value?.forEach {
                        it.userAnswer.clear()
                    }
                    loadingState.value = true
                    binding?.aoqVp?.setCurrentItem(0)
                    // Only an existing timer is restarted; if the screen opened in analysis mode
                    // none was created.
                    countdownTimer?.apply {
                        handler = null
                        elapsedLong = 0
                        start()
                    }
                }
            }

        }
    }

    fun submitOrShowReport() {
        // Returns without doing anything when submitting is disabled. Unlike the next-button path,
        // a null canSubmit would not stop it here.
        if (canSubmit == false) return
        if (TextUtils.equals(type, "2")) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }
            val submitTime = dateFormat.format(System.currentTimeMillis())
            val reportBean = QuestionAnswerReportBean(
                this.type,
                this.currentLearn,
                0,
                0,
                0,
                chineseTimeFormat.format(currentTimeMillis),
                submitTime,
                viewModel.questionList
            )
            // Opens the report with openActivity's default trailing arguments, while the
            // next-button path passes false, false.
            openActivity(
                InformationResultActivity::class.java,
                Bundle().apply
                {
                    putSerializable("reportBean", reportBean)
                    putString("type", "1")
                    putString("useTime", chineseTimeFormat.format(currentTimeMillis))
                    putString("progress", viewModel.progressText)
                    putBoolean("pass", viewModel.isAllAnswered)
                }
            )
        } else {
            showConfirmDialog(this)

        }
    }

    companion object {
        /**
         * Builds the "json" extra that parseIntent reads, so initView uses
         * viewModel.setQuestions(json).
         */
        fun createJsonBundle(json: String): Bundle {
            return bundleOf("json" to json)
        }

        /**
         * Builds the "jsonData" and "type" extras used by the fallback branch in initView, which
         * fetches questions by type and knowledge point.
         */
        fun createLearnBundle(currentLearn: CurrentLearn, type: String): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("jsonData", currentLearn)
            bundle.putString("type", type)
            return bundle
        }
    }
}
