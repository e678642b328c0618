/*
 * Plays one video from a URL passed in the launching intent, starting at an offset given as
 * "HH:mm:ss", and lists the video's time-stamped items below the player. parseIntent fills the
 * fields, and initView then uses url and time to set up the player and calls getDot. getDot asks
 * the view model for items, and the observer in initModel hides the spinner and either fills
 * dotAdapter or shows an empty status. Pressing back in landscape switches to portrait instead of
 * closing the page, and the player is paused in onStop and released in onDestroy.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingAdapter
import app.binding.VideoDetailBinding
import app.ui.StatusView
import databinding.ItemVideoDotBinding
import app.listeners.ActionClickListener6
import app.listener.VideoDotClickListener
import app.listeners.MenuClickListener
import app.listeners.NavigationClickListener
import app.listeners.OrientationChangeTask
import app.viewmodel.VideoViewModel
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.VideoAndHandout

class VideoActivity : BaseActivity<VideoDetailBinding, VideoViewModel>() {

    /**
     * These fields are filled from intent extras; initView needs time to be non-null and in
     * "HH:mm:ss" form.
     */
    var zhishiName: String? = null
    var url: String? = null
    var time: String? = null
    var zhishiId: String? = null

    companion object

    /**
     * A single adapter instance is attached in initView and filled by the observer in initModel.
     */
    val dotAdapter = VideoDotAdapter()

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        url = intent.getStringExtra("url")
        time = intent.getStringExtra("time")
        zhishiId = intent.getStringExtra("zhishiId")
        zhishiName = intent.getStringExtra("zhishiName")
    }

    override fun initModel() {
        viewModel.videoResult.observe(this) { listTeam -> //获取知识点列表失败或成功
            dismissLoading()
            if (listTeam.isNullOrEmpty()) {
                binding?.recyclerView?.let { StatusView(it).showStatus(it, "暂无关键词", null) }
            } else {
                dotAdapter.setList(listTeam)
            }
        }
    }

    override fun initView() {
        binding!!.coverImage.setColorFilter(Color.WHITE)
        binding!!.playIcon.setColorFilter(Color.WHITE)
        binding!!.viewCountText.text = zhishiName
        //初始化视频播放器
        val video = binding!!.videoView
        video.setFullViewVisibility(View.VISIBLE)

        binding!!.videoView.setVideoPath(url)//设置播放地址（视频地址）
        // time!! throws if the "time" extra is missing. For "00:01:30" this gives 90, and seekTo
        // receives 90000.
        val initialTime = parseTimeToSeconds(time!!)
        // seekTo takes milliseconds, so seconds are multiplied by 1000 as a Long.
        binding!!.videoView.seekTo(initialTime * 1000L)

        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VideoActivity)
            adapter = dotAdapter
        }
        // Loading stays visible until videoResultLiveData emits; getDot only requests when
        // zhishiId is non-empty, and shows the spinner only then.
        getDot()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posting queues the orientation task on the root view instead of running it inside this
        // callback.
        binding?.root?.post(
            OrientationChangeTask(
                newConfig,
                this@VideoActivity
            )
        )
    }

    override fun onDestroy() {
        // The player is released before super so the binding is still available.
        binding?.videoView?.release()
        super.onDestroy()
    }

    //横屏时按返回键先切回竖屏，而不是关闭页面
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK &&
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            // Requesting portrait forces the rotation, and resetting to unspecified right after
            // removes the lock so later rotations follow the system again.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            // Returning true consumes the back press, so the activity is not finished.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Parses exactly three colon-separated integer fields; toInt throws on non-digits. Ranges are
     * not checked: "01:02:03" gives 3723, and "00:75:00" gives 4500.
     */
    private fun parseTimeToSeconds(time: String): Int {
        val parts = time.split(":")
        if (parts.size != 3) {
            throw IllegalArgumentException("Invalid time format. Expected 'HH:mm:ss'")
        }
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        val seconds = parts[2].toInt()
        return hours * 3600 + minutes * 60 + seconds
    }
    private fun getDot() {
        // Copying the property into a local lets the null check smart-cast it.
        val id = zhishiId
        if (!id.isNullOrEmpty()) {
            showLoading()
            viewModel.getVideoDot(id)
        }
    }


    override fun initListener() {
        binding!!.coverImage.setOnClickListener(NavigationClickListener(this, 2))
        // The title listener is only set when zhishiId is non-null, though it may still be empty.
        zhishiId?.let {
            binding!!.titleText.setOnClickListener(ActionClickListener6(this,it,0))
        }
        binding!!.playIcon.setOnClickListener(MenuClickListener(this,5))
    }



    override fun onStop() {
        // player may be null, in which case nothing is paused.
        binding?.videoView?.player?.pause()

        super.onStop()
    }

    override fun createBinding(): VideoDetailBinding {
        return VideoDetailBinding.inflate(layoutInflater)
    }


    inner class VideoDotAdapter : BaseBindingAdapter() {
        /**
         * -1 means no row; the adapter is passed to VideoDotClickListener, and onBindViewHolder
         * highlights selectedPosition.
         */
        var lastPosition: Int = -1
        var selectedPosition: Int = -1

        override fun bindClick(binding: ViewBinding, holder: BaseBindingAdapter.BaseViewHolder) {
            with(binding as ItemVideoDotBinding) {
                root.setOnClickListener(
                    VideoDotClickListener(
                        this@VideoDotAdapter,
                        holder,
                        this@VideoActivity,
                        0
                    )
                )
            }

        }

        override fun createBinding(parent: ViewGroup): ViewBinding {
            // attachToParent is false because RecyclerView adds item views itself.
            return ItemVideoDotBinding.inflate(layoutInflater, parent, false)
        }


        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val viewHolder = holder as BaseBindingAdapter.BaseViewHolder
            // Every item must be a VideoAndHandout, or the cast throws.
            val item = items[position] as VideoAndHandout

            with(viewHolder.binding as ItemVideoDotBinding) {
                tvTime.text = item.beginSecString
                tvTitle.text = item.contentNormal
                if (selectedPosition == position) {
                    root.setBackgroundColor(Color.parseColor("#DFEDFF"))
                } else {
                    root.setBackgroundColor(Color.parseColor("#ffffff"))
                }
            }
        }

    }


    override fun getViewModelClass(): Class<VideoViewModel> {
        return VideoViewModel::class.java
    }
}
