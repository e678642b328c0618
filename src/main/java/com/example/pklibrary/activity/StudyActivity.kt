/*
 * Shows the study page for one knowledge point. It takes a HomeBean.CurrentLearn from the intent
 * and reloads that point's unlock data on every resume. The page renders the point's name, a lock
 * icon or label for each of three study types, and a note on the years the point appeared.
 * loadStudyData queues a request on the view model's model, and the studyDataLive observer copies
 * the result into currentLearn and the views. Unless the point is level "10" with newType not "1",
 * that observer also sends a knowYear request, and the tipsListLive observer turns year entries
 * into the note. createBinding inflates the layout by hand and throws if any required view id is
 * missing.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.StudyBinding
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.StudyBean
import app.api.StudyModel
import app.api.TipsCallback
import app.listeners.ActivityClickListener
import app.listeners.ActivityClickListener3
import app.listeners.GenericClickListener
import app.listeners.NavClickListener
import app.listeners.NavigationClickListener2
import app.net.ApiClient
import app.viewmodel.StudyViewModel

class StudyActivity : BaseActivity<ViewBinding, StudyViewModel>() {
    /**
     * Set in parseIntent and changed in place by the studyDataLive observer. Most uses dereference
     * it with !!, so it must be non-null by the time data arrives or loadStudyData runs.
     */
    @JvmField
    var currentLearn: HomeBean.CurrentLearn? = null
    /**
     * Holds the unlockState of the typeList entry with type "1". The value "1" shows asTestTv, and
     * any other value shows the asTestIv icon. The default "1" stays until a response sets it.
     */
    var practiceUnlock = "1"
    /**
     * Holds the state of type "2". Only "0" shows the asStudyIv icon.
     */
    @JvmField
    var studyUnlock = "1"
    /**
     * Holds the state of type "3". Only "0" shows the asPracticeIv icon.
     */
    @JvmField
    var testUnlock = "1"

    /**
     * Overwritten from each StudyBean that studyDataLive emits.
     */
    var hasQuestion: String? = null


    /**
     * buildArgs stores the point under "jsonData", the same key parseIntent reads back.
     */
    companion object NavigationIntentHelper {

        fun buildArgs(current: HomeBean.CurrentLearn): Bundle {
            val args = Bundle()
            args.putSerializable("jsonData", current)
            return args
        }
    }

    override fun parseIntent(intent: Intent) {
        // The nullable cast means a missing extra leaves currentLearn null instead of throwing
        // here.
        currentLearn = intent.getSerializableExtra("jsonData") as HomeBean.CurrentLearn?
    }

    override fun getViewModelClass() = StudyViewModel::class.java

    override fun initModel() {
        viewModel.studyDataLive.observe(this) { bean ->
            hideLoading()
            hasQuestion = bean.hasQuestion
            // A point with level "10" and newType other than "1" hides the note and the chart and
            // skips the year request. For example, level "10" with newType "1" still sends
            // knowYear.
            if (bean.zhshiLevelId == "10" && bean.newType != "1") {
                studyBinding!!.asSectionTips.visibility = View.GONE
                studyBinding?.asSectionChart?.visibility = View.GONE
            } else {
                // Request the years in which this knowledge point appeared
                val zhishiId = currentLearn!!.zhishiId
                // The cast throws ClassCastException if the view model's model is not a
                // StudyModel.
                val model = viewModel.model
                val builder = ApiClient.Builder()
                builder.url("api/doufa/userTemplate/knowYear")
                builder.addParam("zhishiId", zhishiId)
                builder.build().enqueue(TipsCallback(model as StudyModel))
                // Chart visibility follows the current tipVisibleLive value, and a null value
                // counts as hidden.
                if (viewModel.tipVisibleLive.value == true) {
                    studyBinding?.asSectionChart?.visibility = View.VISIBLE
                } else studyBinding?.asSectionChart?.visibility = View.GONE
            }

            // These values are written back so the next loadStudyData call uses the server's
            // levelId to choose its endpoint.
            currentLearn!!.apply {
                levelId = bean.zhshiLevelId
                nextZhishiId = bean.nextZhshiId
                nextZhishiFree = bean.nextZhshiFree
                nextZhishiClick = bean.nextZhshiClick
                zhishiName = bean.name
                isfinish = bean.getFinishState()
            }
            // With no next point (null or empty id) and a level other than "10", the next button
            // is relabelled to lead back to the catalogue.
            if (currentLearn?.nextZhishiId == null || currentLearn?.nextZhishiId?.isEmpty() == true) {
                if (currentLearn!!.levelId != "10") {
                    studyBinding!!.asNext.text = "已完成本章学习，回到法目录"
                }
            }
            studyBinding!!.asSectionName.text = bean.name
            studyBinding!!.asStudy2Tips.text = "(关于${bean.name}知识点相关资料)"
            // A later entry with the same type overwrites an earlier one. Types other than "1" to
            // "3" are ignored, and types absent from the list keep their previous value.
            bean.typeList.forEach {
                when (it.type) {
                    "1" -> practiceUnlock = it.unlockState
                    "2" -> studyUnlock = it.unlockState
                    "3" -> testUnlock = it.unlockState
                }
            }
            // This test is the reverse of the two below: here "1" shows the text label. For
            // example, practiceUnlock "2" shows the asTestIv icon.
            if (practiceUnlock == "1") {
                studyBinding!!.asTestIv.visibility = View.GONE
                studyBinding!!.asTestTv.visibility = View.VISIBLE
            } else {
                studyBinding!!.asTestIv.visibility = View.VISIBLE
                studyBinding!!.asTestTv.visibility = View.GONE
            }

            if (studyUnlock == "0") {
                studyBinding!!.asStudyIv.visibility = View.VISIBLE
                studyBinding!!.asStudyTv.visibility = View.GONE
            } else {
                studyBinding!!.asStudyIv.visibility = View.GONE
                studyBinding!!.asStudyTv.visibility = View.VISIBLE
            }

            if (testUnlock == "0") {
                studyBinding!!.asPracticeIv.visibility = View.VISIBLE
                studyBinding!!.asPracticeTv.visibility = View.GONE
            } else {
                studyBinding!!.asPracticeIv.visibility = View.GONE
                studyBinding!!.asPracticeTv.visibility = View.VISIBLE
            }
            // passed becomes "1" when either the practice or the test state is "2". For example,
            // practice "1" and test "2" give "1", while "1" and "0" give "0".
            currentLearn!!.passed = if (practiceUnlock == "2" || testUnlock == "2") "1" else "0"
        }

        // Entries with passesNum 0 are skipped. For example, 2019/2, 2020/0 and 2021/1 produce
        // "说明：2019年出现2次，2021年出现1次". A null or all-zero list hides the chart but leaves the
        // existing note text in place.
        viewModel.tipsListLive.observe(this) { list ->
            val msg = StringBuilder()
            list?.forEach { bean ->
                if (bean.passesNum > 0) {
                    if (msg.isNotEmpty()) {
                        msg.append("，")
                    } else {
                        msg.append("说明：")
                    }
                    msg.append(bean.year).append("年出现")
                        .append(bean.passesNum).append("次")
                }
            }
            if (msg.isNotEmpty()) {
                studyBinding!!.asSectionChart.visibility = View.VISIBLE
                studyBinding!!.asSectionTips.visibility = View.VISIBLE
                studyBinding!!.asSectionTips.text = msg
            } else {
                studyBinding!!.asSectionChart.visibility = View.GONE
            }
        }

        // Any view-model update here can override chart visibility already set by the other two
        // observers, because the last write wins.
        viewModel.tipVisibleLive.observe(this) {
            studyBinding?.asSectionChart?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * The loading indicator shown here is hidden by the studyDataLive observer or by showError.
     */
    fun loadStudyData() {
        showLoading()
        val levelId = currentLearn!!.levelId
        val zhishiId = currentLearn!!.zhishiId
        val model: BaseModel = viewModel.model
        // Four endpoints: level "10" uses the "new" path and other levels use "v2", and mode two
        // adds the "zyms" segment to either.
        val url = if (levelId == "10") {
            if (PkApplication.isModeTwo()) {
                "api/doufa/unlock/type/list/zyms/new"
            } else {
                "api/doufa/unlock/type/list/new"
            }
        } else {
            if (PkApplication.isModeTwo()) {
                "api/doufa/unlock/type/list/zyms/v2"
            } else {
                "api/doufa/unlock/type/list/v2"
            }
        }
        val builder = ApiClient.Builder()
        builder.url(url)
        // The id is inserted into a hand-built JSON string, so a null id is sent as the text null.
        builder.addParam("data", "{\"zhshiId\":\"$zhishiId\"}")
        // The request is tagged "getStudyData" and parsed into StudyBean.
        model.enqueueRequest("getStudyData", builder.build(), StudyBean::class.java)

    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the unlock states after the user returns from another
        // screen.
        loadStudyData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is not parsed here, so currentLearn keeps the earlier point; only the
        // tips are refreshed.
        refreshTips()
    }

    override fun showError(bean: BaseErrorBean) {
        hideLoading()
        // Falls back to a generic message when the error carries none.
        showMessageDialog(bean.msg ?: "页面错误")
    }

    fun refreshTips() {
        // Unlike initModel, this check hides both views for level "10" whatever newType is.
        if (currentLearn?.levelId == "10") {
            studyBinding!!.asSectionChart.visibility = View.GONE
            studyBinding!!.asSectionTips.visibility = View.GONE
        }
        studyBinding!!.asBottomTips.text = if (PkApplication.isModeTwo()) {
            getString(R.string.study_tips_free)
        } else {
            getString(R.string.study_tips_default)
        }
    }

    override fun initListener() {
        // 独立设置各点击事件
        // asTest* shows the practice state (type 1), asPractice* the test state (type 3)
        studyBinding!!.asTestParent.setOnClickListener(GenericClickListener(this, 4))
        studyBinding!!.asStudyParent.setOnClickListener(ActivityClickListener3(this, 4))
        studyBinding!!.asPracticeParent.setOnClickListener(NavigationClickListener2(this, 1))
        // Next point in place, or back to the chapter / law list when there is none
        studyBinding!!.asNext.setOnClickListener(NavClickListener(this, 2))
        studyBinding!!.asSectionChart.setOnClickListener(ActivityClickListener(this, 4))
    }

    /**
     * Shows a fixed "not unlocked" dialog.
     */
    fun showLocked() {
        showMessageDialog("尚未解锁")
    }

    /**
     * This is null until BaseActivity holds the binding; the cast throws if that binding is of
     * another type.
     */
    private val studyBinding: StudyBinding?
        get() = binding as StudyBinding?

    override fun createBinding(): ViewBinding {
        val inflater = layoutInflater
        // With no parent passed, the root's own layout parameters from XML are not applied here.
        val root = inflater.inflate(R.layout.activity_study, null, false)

        // Each required view is looked up in turn; id keeps the one that may be missing
        var id = R.id.as_bottom_tips
        // Each failed lookup jumps out of run and leaves id naming the missing view. If every
        // lookup succeeds, the return inside the block leaves createBinding itself.
        run {
            val bottomTips = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_next
            val next = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_practice_1
            // Some views are only checked for presence and are not passed to StudyBinding.
            ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.as_practice_2
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_practice_iv
            val practiceIv = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.as_practice_parent
            val practiceParent = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
            id = R.id.as_practice_tv
            val practiceTv = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_section_chart
            val sectionChart = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_section_name
            val sectionName = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_section_tips
            val sectionTips = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_study_1
            ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.as_study_2
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_study_2_tips
            val study2Tips = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_study_iv
            val studyIv = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.as_study_parent
            val studyParent = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
            id = R.id.as_study_tv
            val studyTv = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_test_1
            ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.as_test_2
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.as_test_iv
            val testIv = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.as_test_parent
            val testParent = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
            id = R.id.as_test_tv
            val testTv = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run

            // The cast assumes the layout root is a LinearLayout.
            return StudyBinding(
                root as LinearLayout,
                bottomTips,
                next,
                practiceIv,
                practiceParent,
                practiceTv,
                sectionChart,
                sectionName,
                sectionTips,
                study2Tips,
                studyIv,
                studyParent,
                studyTv,
                testIv,
                testParent,
                testTv
            )
        }
        // This point is reached only after a lookup has failed, so id names the first missing
        // view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
