/*
 * Shows a pager of study items that the user marks as mastered or not mastered, one page at a
 * time, while timing the session. At the end it opens a report. Intent extras supply the type, the
 * current learning point and optional JSON. initView either parses that JSON into the view model
 * or asks the view model to load the items. The observer in initModel builds the pager adapter and
 * starts the timer once a non-empty list arrives. Each tap updates answeredIds and moves the pager
 * on; the last page sends time, progress and pass state to InformationResultActivity, whose result
 * codes onResult handles.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.bean.QuestionDataBean
import app.binding.ActivityInformationBinding
import questionui.QuestionPageAdapter
import app.ui.CountdownTimer
import app.ui.JsonUtils
import app.viewmodel.QuestionViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class InformationActivity : BaseActivity<ActivityInformationBinding, QuestionViewModel>() {
    var questionAdapter: QuestionPageAdapter? = null
    var pageChangeListener: PageChangeListener? = null
    var countdownTimer: CountdownTimer? = null
    var type: String? = null
    var currentLearn: HomeBean.CurrentLearn? = null
    /**
     * Milliseconds from the timer's latest tick; onOptionChecked formats this value into the
     * report's use time.
     */
    var elapsedTime: Long = 0
    var json: String? = null


    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun parseIntent(intent: Intent) {
        type = intent.getStringExtra("type")
        currentLearn = intent.getSerializableExtra("currentLearn") as HomeBean.CurrentLearn?
        json = intent.getStringExtra("json")
    }

    /**
     * Counts empty question lists received in a row, so the observer reloads at most 10 times in a
     * row before it gives up.
     */
    var retryCount = 0

    override fun initModel() {
        viewModel.questionsObservable.observe(this) { questions ->
            if (questions.isNullOrEmpty() && retryCount < 10) {
                retryCount++
                viewModel.loadQuestions(type!!, currentLearn!!.zhishiId)
                return@observe
            }
            // Reset here so a later reload, such as result code 1003, gets its own 10 retries.
            retryCount = 0
            dismissLoading()
            if (questions == null || questions.isEmpty()) {
                showToast("暂无资料")
                return@observe
            }
            // Each non-empty list gets a fresh adapter and a fresh timer, so a reload restarts
            // paging and timing.
            questionAdapter = QuestionPageAdapter(questions.size, this)
            val binding = binding!!
            binding.aiVp.setAdapter(questionAdapter)

            countdownTimer = CountdownTimer(mainLooper)
            countdownTimer?.listener = timerListener
            countdownTimer?.start()
        }
    }

    override fun initView() {
        setTitleText("资料查看")
        //点击反馈问题
        setRightText("反馈") { _: View ->
            val currentPosition = viewModel.getQuestion(binding!!.aiVp.currentItem)
            val zhishiId = currentLearn!!.zhishiId
            val id = currentPosition!!.id
            val bundle = Bundle()
            bundle.putString("code", "expand")
            bundle.putString("zhishiId", zhishiId)
            bundle.putString("questionId", id)
            openActivity(FeedBackActivity::class.java, bundle)
        }
        pageChangeListener = PageChangeListener()
        binding!!.aiVp.registerOnPageChangeCallback(pageChangeListener!!)

        showLoading()
        // When the caller passed JSON, it is parsed here instead of calling loadQuestions. A null
        // parse result becomes an empty list.
        if (json.isNullOrEmpty()) {
            viewModel.loadQuestions(type!!, currentLearn!!.zhishiId)
        } else {
            val questionData =     JsonUtils.parseJsonToList(json!!, QuestionDataBean::class.java)
                ?: arrayListOf<QuestionDataBean>()
            viewModel.questions.postValue(questionData as ArrayList<QuestionDataBean>)
        }
    }

    // 计时监听（匿名内部类）
    val timerListener = object : CountdownTimer.TimerListener {
        override fun onTick(time: Long) {
            // Only stores the reported time; nothing on screen changes per tick.
            elapsedTime = time



        }
    }
    /**
     * GMT stops the device time zone from shifting the millisecond count, so it formats as a
     * duration: 125000 ms gives "02分05秒". Only minutes and seconds are shown, so 1 h 2 min 5 s
     * also gives "02分05秒".
     */
    val readableFormat = SimpleDateFormat("mm分ss秒", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    private val elapsedFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }

    // 接收返回
    override fun onResult(result: ActivityResult) {
        // These are the codes InformationResultActivity passes to setResult from its back, again
        // and restart controls.
        when (result.resultCode) {
            1001 -> finish() //结果页点击返回
            1002 -> {//从第一题重新开始
                showLoading()
                // Goes back to the first page without reloading; the recorded answers are cleared
                // below so progress counts from zero again.
                binding!!.aiVp.setCurrentItem(DEFAULT_INDEX)

                // 重新初始化计时器
                countdownTimer = CountdownTimer(mainLooper)
                countdownTimer?.listener = timerListener
                countdownTimer?.start()


                val viewModel = viewModel
                viewModel.answeredIds.clear()
                dismissLoading()
            }

            1003 -> {//重新加载题目
                showLoading()
                // The reload goes through the initModel observer, which rebuilds the adapter and
                // starts a new timer.
                viewModel.loadQuestions(type!!, currentLearn!!.zhishiId)
            }

            else -> {}
        }
    }

    /*选项选择回调*/
    fun onOptionChecked(checked: Boolean) {
        // Taps before any list has loaded are ignored.
        if (questionAdapter == null) {
            return
        }
        val currentItem = binding!!.aiVp.currentItem
        val viewModel = viewModel
        // answeredIds holds the page indexes marked mastered; marking a page not mastered removes
        // its index again.
        if (checked) {
            viewModel.answeredIds.add(currentItem)
        } else {
            viewModel.answeredIds.remove(currentItem)
        }
        // 一轮答完 → 跳转结果页
        if (currentItem + 1 == questionAdapter!!.pageCount) {
            val reportBean = QuestionAnswerReportBean(currentLearn = currentLearn!!)
            val type = type!!
            val useTime = readableFormat.format(Date(elapsedTime))
            val progress = viewModel.getProgressText()
            val pass = viewModel.isAllAnswered()

            val extras = Bundle()
            extras.putSerializable("reportBean", reportBean)
            extras.putString("type", type)
            extras.putString("useTime", useTime)
            extras.putString("progress", progress)
            extras.putBoolean("pass", pass)
            openActivity(
                InformationResultActivity::class.java, extras
            )
        } else {
            // 跳下一题
            binding!!.aiVp.setCurrentItem(currentItem + 1)
        }
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Shows a 1-based counter: position 2 of 10 pages reads "3/10". Before an adapter
            // exists the total shows as 0.
            binding?.aiNumber?.text = "${position + 1}/${questionAdapter?.pageCount ?: 0}"
        }
    }

    override fun onDestroy() {
        // The timer is told to stop through its isRunning flag, and the page callback registered
        // in initView is removed before the base class tears down.
        countdownTimer?.isRunning = false
        binding!!.aiVp.unregisterOnPageChangeCallback(pageChangeListener!!)
        super.onDestroy()
    }

    override fun getViewModelClass(): Class<QuestionViewModel> {
        return QuestionViewModel::class.java
    }

    override fun createBinding(): ActivityInformationBinding {
        val view = layoutInflater.inflate(R.layout.activity_information, null, false)
        // 依次查找必需的子视图，缺失时报出对应的资源名
        var id = R.id.ai_master
        val aiMaster = ViewBindings.findChildViewById<TextView>(view, id)
        if (aiMaster != null) {
            id = R.id.ai_number
            val aiNumber = ViewBindings.findChildViewById<TextView>(view, id)
            if (aiNumber != null) {
                id = R.id.ai_un_master
                val aiUnMaster = ViewBindings.findChildViewById<TextView>(view, id)
                if (aiUnMaster != null) {
                    id = R.id.ai_vp
                    val aiVp = ViewBindings.findChildViewById<ViewPager2>(view, id)
                    if (aiVp != null) {
                        // The inflated root is cast to LinearLayout, so the layout's root must be
                        // one.
                        return ActivityInformationBinding(view as LinearLayout, aiMaster, aiNumber, aiUnMaster, aiVp)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListener() {
        // 已掌握
        binding!!.aiMaster.setOnClickListener { onOptionChecked(true) }
        // 未掌握
        binding!!.aiUnMaster.setOnClickListener { onOptionChecked(false) }
    }

}
