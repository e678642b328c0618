/*
 * Shows a teacher's free classes for one law, with one tab and one pager page per year.
 * parseIntent takes the law id from the extras that createBundle builds, and initView sends the id
 * request and shows the loading state. The introduceResult observer set up in initModel fills the
 * header, then sets up the pager and the tabs. The pager adapter reads the year count straight
 * from that same LiveData, so the page count follows whatever value it holds when asked.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.fragment.ClassListFragment
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ActivityClassListBinding
import listener.YearTabConfigurator
import app.ui.ImageLoader
import app.ui.StatusView
import app.net.ApiClient as ApiRequest
import org.json.JSONObject
import app.viewmodel.MediaObjectiveViewModel

class ClassListActivity: BaseActivity<ViewBinding, MediaObjectiveViewModel>() {

    companion object {
        /**
         * The extras parseIntent reads: the law whose free classes are listed.
         */
        fun createBundle(lawId: String): Bundle = Bundle().apply { putString("lawId", lawId) }
    }

    /**
     * Null until parseIntent runs; initView stops with a toast when it is null or empty, so no
     * request is sent in that case.
     */
    var lawId: String? = null

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        lawId = intent.getStringExtra("lawId")
    }

    override fun initModel() {
        (viewModel as MediaObjectiveViewModel).introduceResult
            .observe(this) { introduce ->
                hideLoading()

                // A missing introduce or teacher shows the error view instead of the header, and
                // the pager is left without an adapter.
                val teacher = introduce?.teacher
                if (introduce == null || teacher == null) {
                    showErrorView("数据错误，请稍候重新进入", null)
                    return@observe
                }

                val classListBinding = binding as ActivityClassListBinding?
                ImageLoader.loadUrlOrDefault(this, teacher.appImg, classListBinding!!.ivIcon)
                classListBinding?.tvName?.text = teacher.name
                classListBinding?.tvTip?.text = teacher.description

                val yearList = introduce.yearList
                // With no years the status view is shown over the pager container, and the tab
                // mediator is never attached.
                if (yearList.isNullOrEmpty()) {
                    (binding!! as ActivityClassListBinding).mediaContainer.let { StatusView(it).showStatus(it, "暂无课程", null) }
                    return@observe
                }

                (binding!! as ActivityClassListBinding).run {
                    // The adapter must be set before attach, because TabLayoutMediator requires
                    // the ViewPager2 to already have an adapter when it attaches.
                    mediaContainer.adapter = YearPagerAdapter(this@ClassListActivity)
                    TabLayoutMediator(mediaListTab, mediaContainer, YearTabConfigurator(yearList)).attach()
                }
            }
    }

    override fun initView() {
        if (lawId.isNullOrEmpty()) {
            showToast("数据错误，请稍候重新进入")
            return
        }

        setTitleText("免费课堂")
        showLoading()

        val lawId = this.lawId!!
        val model = (viewModel as MediaObjectiveViewModel).model
        val builder = ApiRequest.Builder()
        builder.url("api/doufa/freeclass/anon/getId")
        // The law id goes as a JSON string in the data parameter, e.g. {"lawId":"12"} for a law id
        // of 12.
        builder.addParam("data", JSONObject().put("lawId", lawId).toString())
        model.enqueueRequest("getTeacherId", builder.build(), String::class.java)
    }

    override fun initListener() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape locks the orientation and hides the toolbar; going back to portrait unlocks
        // the orientation but does not change the toolbar's visibility.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            titleBarBinding?.toolBar?.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun createBinding(): ViewBinding = ActivityClassListBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MediaObjectiveViewModel>? = MediaObjectiveViewModel::class.java

    inner class YearPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Yields 0 while no result has arrived, so the pager shows no pages until the observer has
         * data.
         */
        override fun getItemCount(): Int = (viewModel as MediaObjectiveViewModel)
            .introduceResult.value?.yearList?.size ?: 0

        /**
         * Each page receives only its position, under the key index, and not the year data itself.
         */
        override fun createFragment(position: Int): Fragment = ClassListFragment().apply {
            arguments = Bundle().apply { putInt("index", position) }
        }
    }
}
