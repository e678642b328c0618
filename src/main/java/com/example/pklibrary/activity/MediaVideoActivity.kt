/*
 * Plays a class's free videos, with a tab pager under the player. Intent extras fill the id
 * fields, and initData then requests either a phase's video list or the tab menu. The menu
 * observer in initModel builds a catalog tab plus one tab per shown menu entry, and starts a side
 * request for each tab's content and, unless the first entry's id is "-1", for the play details.
 * The play-details observer picks the first video and sets the header text, and the selected-video
 * observer loads that video's path into the player.
 */
package com.example.pklibrary.activity

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.binding.VideoTabPagerBinding

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.HandoutBean
import com.example.pklibrary.bean.IntTReq
import com.example.pklibrary.bean.MediaDetailEntity
import com.example.pklibrary.bean.MediaVideoMenuBean
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.bean.MediaZiLiaoBean
import com.example.pklibrary.fragment.HandoutListFragment
import com.example.pklibrary.fragment.MediaListFragment
import com.example.pklibrary.viewmodel.MediaVideoViewModel
import com.example.pklibrary.weight.CustomVideoView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator


import app.net.ApiClient

import app.ui.PreferenceStore
import app.ui.ToastUtil

import app.listeners.ActivityClickListener
import app.listeners.NavClickListener
import app.listeners.TabTextBinder
import app.listeners.VideoOrWeChatTask

/**
 * The binding and view model come from BaseActivity. The binding is created by hand in
 * createBinding, and views are reached through it once it exists.
 */
class MediaVideoActivity : BaseActivity<VideoTabPagerBinding, MediaVideoViewModel>() {
    /**
     * Each of these five fields is read from an intent extra of the same name in parseIntent, and
     * may stay null when the extra is absent.
     */
    private var classId: String? = null
    private var lawId: String? = null
    private var year: String? = null
    private var phaseName: String? = null
    private var phaseId: String? = null

    /**
     * Runs the base parsing first and then copies the extras, so the fields are set before
     * initModel and initData read them.
     */
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        classId = intent.getStringExtra("classId")
        lawId = intent.getStringExtra("lawId")
        year = intent.getStringExtra("year")
        phaseName = intent.getStringExtra("phaseName")
        phaseId = intent.getStringExtra("phaseId")
    }

    override fun getViewModelClass(): Class<MediaVideoViewModel> = MediaVideoViewModel::class.java

    override fun initModel() {
        // Turns the menu into the tab list. A null or empty menu shows an error view instead and
        // builds no tabs.
        viewModel.menuDataView.observe(this, Observer { data ->
            if (data.isNullOrEmpty()) {
                showErrorView("请稍后重试", null)
                return@Observer
            }

            // The catalog fragment is always position 0, and its title "目录" is index 0 of
            // tabTitleList. Later entries are appended in menu order, so the two lists stay
            // aligned by index.
            val fragmentList = arrayListOf<Fragment>()
            fragmentList.add(MediaListFragment())
            val tabTitleList = arrayListOf<String>("目录")

            // An entry adds a tab only when its name matches one of the three handled names and
            // isShow is exactly "1". For example, menu [讲义 shown "1", 小测 shown "0"] gives the tabs
            // [目录, 讲义].
            for (item: MediaVideoMenuBean in data) {
                if (item.name == "讲义" && item.isShow == "1") {
                    val model = viewModel
                    val currentLawId = lawId
                    val currentYear = year
                    val currentPhaseName = phaseName
                    // The tab is added even when a parameter is missing. In that case an empty
                    // list is posted, so the handout view gets a value without a request.
                    if (!currentLawId.isNullOrEmpty() && !currentYear.isNullOrEmpty() && !currentPhaseName.isNullOrEmpty()) {
                        val apiModel = model.model
                        val requestBuilder = ApiClient.Builder()
                        requestBuilder.path("api/doufa/userTemplate/handoutList")
                        requestBuilder.addParam("lawId", currentLawId)
                        requestBuilder.addParam("year", currentYear)
                        requestBuilder.addParam("phaseName", currentPhaseName)
                        // The data parameter is hand-built JSON text made by string concatenation,
                        // and no escaping is applied to the value.
                        requestBuilder.addParam("data", "{\"classId\":\"" + currentLawId + "\"}")
                        apiModel.enqueueListRequest("get_handout_data", requestBuilder.build(), HandoutBean::class.java)
                    } else {
                        model.handoutData.postValue(ArrayList())
                    }
                    fragmentList.add(HandoutListFragment.newInstance("讲义"))
                    tabTitleList.add("讲义")
                } else if (item.name == "资料" && item.isShow == "1") {
                    val model = viewModel
                    val currentClassId = classId
                    val currentLawId = lawId
                    // Both classId and lawId must be non-empty. Otherwise null is posted and the
                    // tab still appears.
                    if (!currentLawId.isNullOrEmpty() && !currentClassId.isNullOrEmpty()) {
                        val apiModel = model.model
                        val requestBuilder = ApiClient.Builder()
                        requestBuilder.url("https://media.example/api/other/freeclassvideo/anon/get/details/zl")
                        requestBuilder.addParam("classId", currentClassId)
                        requestBuilder.addParam(
                            "data",
                            "{\"classId\":\"" + currentClassId + "\",\"lawId\":\"" + currentLawId + "\"}"
                        )
                        apiModel.enqueueRequest("get_zi_liao_data", requestBuilder.build(), MediaZiLiaoBean::class.java)
                    } else {
                        model.ziLiaoData.postValue(null)
                    }
                    fragmentList.add(HandoutListFragment.newInstance("资料"))
                    tabTitleList.add("资料")
                } else if (item.name == "小测" && item.isShow == "1") {
                    val model = viewModel
                    val currentClassId = classId
                    // Only classId is needed here. When it is missing, null is posted in place of
                    // a result.
                    if (currentClassId.isNullOrEmpty()) {
                        model.xiaoCeData.postValue(null)
                    } else {
                        val apiModel = model.model
                        val requestBuilder = ApiClient.Builder()
                        requestBuilder.url("https://media.example/api/other/freeclassvideo/anon/get/details/test")
                        requestBuilder.addParam("classId", currentClassId)
                        requestBuilder.addParam("data", "{\"classId\":\"" + currentClassId + "\"}")
                        apiModel.enqueueRequest("get_xiao_ce_data", requestBuilder.build(), MediaXiaoCeBean::class.java)
                    }
                    fragmentList.add(HandoutListFragment.newInstance("小测"))
                    tabTitleList.add("小测")
                }
            }

            // The adapter gets the finished fragment list. The mediator takes the title list built
            // in the same loop, so titles and pages line up by position.
            binding?.viewPager?.setAdapter(MediaPagerAdapter(fragmentList, this))
            TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, TabTextBinder(tabTitleList, 1)).attach()


            // Indexing is safe here because an empty menu returned earlier. The play-details
            // request depends only on the first entry.
            val first =data[0]

            if (first.id != "-1"){
                // The non-null assertion relies on classId being non-empty. In initData the menu
                // request is only made after that check passes.
                val currentClassId = classId!!
                val apiModel = viewModel.model
                val requestBuilder = ApiClient.Builder()
                requestBuilder.url("https://media.example/api/other/freeclassvideo/anon/get/details/new")
                requestBuilder.addParam("data", "{\"classId\":\"" + currentClassId + "\"}")
                apiModel.enqueueRequest("get_media_play_data", requestBuilder.build(), MediaDetailEntity::class.java)
            }

        })

        // Hides the loading view first, so a failure does not leave the spinner up. A null result
        // or an empty video list both show the same error.
        viewModel.mediaPlayDataView.observe(this, Observer { data ->
            hideLoading()
            if (data == null) {
                showErrorView("视频加载失败，请重试")
                return@Observer
            }

            val videoList = data.videoList
            if (videoList.isNullOrEmpty()) {
                showErrorView("视频加载失败，请重试")
                return@Observer
            }

            // The first video becomes the initial selection. The header shows phaseName when
            // present and otherwise the first video's name, with "" if that name is null.
            viewModel.selectedVideo.postValue(videoList[0])
            binding!!.durationText.text = if (data.phaseName.isNullOrEmpty()) {
                videoList[0].name ?: ""
            } else {
                data.phaseName
            }
        })

        // Reads the current play details so that a non-empty phaseName keeps the header fixed
        // while videos change. Exceptions from reading or loading are caught and only printed.
        viewModel.selectedVideoView.observe(this, Observer { video ->
            try {
                val data = viewModel.mediaPlayDataView.value as MediaDetailEntity?
                val name = data?.phaseName
                if (name.isNullOrEmpty()) {
                    binding!!.durationText.text = video.name ?: ""
                }
                binding?.videoView?.setVideoPath(video.video)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * A non-empty phaseId takes precedence. Its video-list request returns early, so no menu,
     * loading view or classId check happens on that path.
     */
    override fun initData() {
        if (!phaseId.isNullOrEmpty()) {
            val currentPhaseId = phaseId!!
            val model = viewModel.model
            val requestBuilder = ApiClient.Builder()
            requestBuilder.path("api/doufa/lsxyFreeClass/anon/video")
            requestBuilder.addParam("data", "{\"phaseId\":\"" + currentPhaseId + "\"}")
            model.enqueueListRequest(
                "getVideoList", requestBuilder.build(), MediaDetailEntity.VideoListBean::class.java
            )
            return
        }
        // With neither a phaseId nor a classId, only an error view is shown and nothing is
        // requested.
        if (classId.isNullOrEmpty()) {
            showErrorView("班级错误，请重试")
        } else {
            // Makes the player's full view visible and shows loading before the tab request, with
            // no parameters added to it.
            binding?.videoView?.setFullViewVisibility(0)
            showLoading()
            val model = viewModel.model

            val requestBuilder = ApiClient.Builder()

            requestBuilder.path("api/doufa/freeclass/anon/tab")

            model.enqueueListRequest(
                "getMenuData", requestBuilder.build(), MediaVideoMenuBean::class.java
            )
        }
    }

    /**
     * Applies one visibility value to the content area, tabs and pager together.
     */
    fun setTabViewsVisibility(visibility: Int) {
        binding?.contentLayout?.visibility = visibility
        binding?.tabLayout?.visibility = visibility
        binding?.viewPager?.visibility = visibility
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posts the task to the root view, so it runs on a later pass of the main thread's queue
        // rather than inside the callback.
        binding?.root?.post(
            VideoOrWeChatTask(
                newConfig,
                this,
                0
            )
        )
    }

    override fun onDestroy() {
        // Releases the player before the base teardown, while the binding is still reachable.
        binding?.videoView?.release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In landscape, back first forces portrait and then clears the lock so rotation follows
        // the sensor again. Returning true consumes the key, so the activity stays open.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        // Runs on every resume. Without a stored mobile number it shows a toast and skips the
        // request.
        super.onResume()
        val model = viewModel
        val mobile = PreferenceStore
            .getUserInfo(model.getApplication<Application>())?.mobile
        if (mobile.isNullOrEmpty()) {
            ToastUtil.showToast(model.getApplication<Application>(), "请重新登陆")
            return
        }

        val apiModel = model.model

        val requestBuilder = ApiClient.Builder()

        requestBuilder.path("api/sys/pk/pkUser/anon/getPowerFlag")
        requestBuilder.addParam("mobile",mobile)
        // The mobile number is sent both as its own parameter and inside the hand-built JSON data
        // string.
        requestBuilder.addParam("data", "{\"mobile\":\"" + mobile + "\"}")

        apiModel.enqueueRequest(
            "GET_ZI_LIAO_POWER",
            requestBuilder.build(), String::class.java
        )
    }

    /**
     * Looks up each required child in a fixed order. viewId always holds the id being looked up,
     * so when a lookup fails the exception names the first view that was missing.
     */
    override fun createBinding(): VideoTabPagerBinding {
        val view = layoutInflater.inflate(R.layout.activity_media_video, null, false)
        var viewId = R.id.amv_player
        val videoView = ViewBindings.findChildViewById<CustomVideoView>(view, viewId)
        if (videoView != null) {
            viewId = R.id.amv_player_parent
            val playerParent = ViewBindings.findChildViewById<RelativeLayout>(view, viewId)
            if (playerParent != null) {
                viewId = R.id.amv_tab
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, viewId)
                if (tabLayout != null) {
                    viewId = R.id.amv_top_view
                    val topView = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId)
                    if (topView != null) {
                        viewId = R.id.amv_vp
                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, viewId)
                        if (viewPager != null) {
                            viewId = R.id.back
                            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, viewId)
                            if (back != null) {
                                viewId = R.id.rightImg
                                val rightImg = ViewBindings.findChildViewById<ImageView>(view, viewId)
                                if (rightImg != null) {
                                    viewId = R.id.toolBar_title
                                    val title = ViewBindings.findChildViewById<TextView>(view, viewId)
                                    if (title != null) {
                                        // Casting the root to LinearLayout assumes the layout's
                                        // top element is a LinearLayout. Any other type would make
                                        // this cast throw.
                                        return VideoTabPagerBinding(
                                            view as LinearLayout, videoView, playerParent, tabLayout,
                                            topView, viewPager, back, rightImg, title
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListener() {
        binding!!.playIcon.setOnClickListener(
            NavClickListener(
                this,
                1
            )
        )

        binding!!.coverImage.setOnClickListener(
            ActivityClickListener(this, 2)
        )
    }

    /**
     * Hands out the fragment instances built in the menu observer rather than creating new ones.
     * The page count is the list size, and position n returns element n.
     */
    private class MediaPagerAdapter(
        private val fragments: ArrayList<Fragment>,
        fragmentActivity: FragmentActivity
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    companion object
}
