/*
 * Shows the user's study progress: initData sends one progress request tagged with the stored
 * learn type, and initModel's observers render either an error view or the returned ScheduleBean.
 * The header shows study days and overall completion. Each entry of learnLawList becomes a row in
 * ScheduleAdapter with up to four per-level progress bars and a combined total bar. Both observers
 * must be registered before a response arrives, so initModel has to run before initData.
 */
package com.example.pklibrary.activity

import android.app.Application
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ScheduleBean
import app.base.BaseBindingAdapter
import databinding.ActivityScheduleBinding
import app.binding.ProgressRowsBinding2
import app.net.ApiClient
import app.ui.ImageLoader
import app.ui.LawIconMapper
import app.ui.PreferenceStore
import app.ui.TopSpacingDecoration
import app.viewmodel.ScheduleViewModel

class ScheduleActivity : BaseActivity<ViewBinding, ScheduleViewModel>() {
    companion object { const val UNSET_VALUE = 0 }
    /**
     * Created once with the activity; each successful schedule update hands the new list to this
     * same instance.
     */
    val adapter = ScheduleAdapter()

    override fun getViewModelClass(): Class<ScheduleViewModel> = ScheduleViewModel::class.java

    override fun createBinding(): ViewBinding {
        return ActivityScheduleBinding.inflate(layoutInflater, null, false)
    }

    override fun initModel() {
        (viewModel as ScheduleViewModel).errorLiveData.observe(this, Observer {
            showErrorView("暂无数据")
            showToast(it?.msg)
        })
        (viewModel as ScheduleViewModel).schedule.observe(this, Observer {
            // A null bean is treated like an error. Any non-null bean fills the header, even if
            // its law list is empty.
            if (it == null) showErrorView("暂无数据") else {
                (binding!! as ActivityScheduleBinding).apply {
                    asTotalDay.text = it.studyDay
                    asToday.text = it.countDay
                    // The completion counter is shown as finished/total, e.g. finishCount 12 and
                    // allCount 40 give "12/40".
                    asCompleted.text = "${it.finishCount}/${it.allCount}"
                    // The caption under the counter changes wording with the application's mode
                    // flag.
                    asCompletedSuffix.text = if (PkApplication.isModeTwo()) "已学习/需掌握知识点个数" else "已掌握/需掌握知识点个数"
                }
                val learnList = it.learnLawList
                // When learnLawList is empty, the RecyclerView is neither configured nor given
                // items.
                if (learnList.isNotEmpty()) (binding!! as ActivityScheduleBinding).apply {
                    val layoutManager = LinearLayoutManager(this@ScheduleActivity)
                    asRvLaw.layoutManager = layoutManager
                    // The 12dp gap is converted to pixels with the current display metrics and
                    // truncated to an Int.
                    asRvLaw.addItemDecoration(TopSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()))
                    asRvLaw.adapter = adapter
                    adapter.setList(it.learnLawList)
                }
            }
        })
    }
    override fun initListener() {}
    override fun initData() {
        setTitleText("学习进度")
        // The learn type comes from stored user preferences, read through the view model's
        // Application context.
        val learnType = PreferenceStore.getUserZtms((viewModel as ScheduleViewModel).getApplication<Application>())
        val requestBuilder = ApiClient.Builder()
        // The request carries one "data" parameter holding a JSON object with a single learnType
        // field built by string concatenation. The response is parsed as ScheduleBean.
        requestBuilder.url("api/doufa/aiclass/anon/learn/progress")
        (viewModel as ScheduleViewModel).model.enqueueRequest(
            "", requestBuilder.addParam("data", "{\"learnType\":\"" + learnType + "\"}").build(), ScheduleBean::class.java)
    }

    /**
     * Adapter for the per-law rows. Every item must be a ScheduleBean.LearnLaw, or the cast in
     * onBindViewHolder throws.
     */
    class ScheduleAdapter : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return ProgressRowsBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val data = items[position] as ScheduleBean.LearnLaw
            val binding = (holder as BaseBindingAdapter.BaseViewHolder).binding as ProgressRowsBinding2
            // Each of the eight known law names maps to a short icon code. Any other name yields
            // an empty code, and that is still passed to LawIconMapper.
            val icon = when (data.lawName) {
                "理论法" -> "LLF"
                "刑法" -> "XF"
                "刑诉" -> "XS"
                "民法" -> "MF"
                "民诉" -> "MS"
                "商经法" -> "SJF"
                "三国法" -> "SGF"
                "行政法" -> "XZF"
                else -> ""
            }
            ImageLoader.loadResource(holder.itemView.context, LawIconMapper.iconForLaw(icon), binding.icon)
            // These running sums collect the counts of the visible levels only; they feed the
            // combined bar at the end.
            var maxNum = 0
            var finishNum = 0
            // Every level follows the same rule: a zero count hides its row, otherwise the row's
            // bar, its "done/total" text and the running sums are set. The mapping is level10 to
            // row4, level20 to row2, level30 to row3 and level40 to row1.
            if (data.level10Count == 0) binding.row4.visibility = View.GONE
            else {
                binding.row4.visibility = View.VISIBLE
                binding.progress4.max = data.level10Count
                binding.progress4.progress = data.level10finishCount
                binding.text4.text = "${data.level10finishCount}/${data.level10Count}"
                maxNum += data.level10Count
                finishNum += data.level10finishCount
            }
            if (data.level20Count == 0) binding.row2.visibility = View.GONE
            else {
                binding.row2.visibility = View.VISIBLE
                binding.progress2.max = data.level20Count
                binding.progress2.progress = data.level20finishCount
                binding.text2.text = "${data.level20finishCount}/${data.level20Count}"
                maxNum += data.level20Count
                finishNum += data.level20finishCount
            }
            if (data.level30Count == 0) binding.row3.visibility = View.GONE
            else {
                binding.row3.visibility = View.VISIBLE
                binding.progress3.max = data.level30Count
                binding.progress3.progress = data.level30finishCount
                binding.text3.text = "${data.level30finishCount}/${data.level30Count}"
                maxNum += data.level30Count
                finishNum += data.level30finishCount
            }
            if (data.level40Count == 0) binding.row1.visibility = View.GONE
            else {
                binding.row1.visibility = View.VISIBLE
                binding.progress1.max = data.level40Count
                binding.progress1.progress = data.level40finishCount
                binding.text1.text = "${data.level40finishCount}/${data.level40Count}"
                maxNum += data.level40Count
                finishNum += data.level40finishCount
            }
            // Example: level10 5/2, level20 0, level30 3/3 and level40 0 hide rows 2 and 1, and
            // the total bar shows "5/8". If every level is zero, the total bar gets max 0 and
            // shows "0/0".
            binding.progress5.max = maxNum
            binding.progress5.progress = finishNum
            binding.title.text = "${finishNum}/${maxNum}"
        }
    }
}
