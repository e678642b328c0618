/*
 * Plays one video whose path and title come from intent extras, in a player layout with a top bar.
 * createBinding inflates the layout and checks each required child in turn before building a
 * VideoPlayerBinding. initData, initListener, onConfigurationChanged and SpeedChangeListener all
 * cast binding to that type, so they rely on createBinding having produced it. Rotation changes
 * are handed to a runnable posted on the root view, and a back press in landscape first returns
 * the screen to portrait.
 */
package com.example.pklibrary.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.binding.VideoPlayerBinding
import app.listeners.ActivityClickListener3
import app.listeners.GenericClickListener
import app.listeners.OrientationRunnable

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.weight.CustomVideoView

import app.base.BaseViewModel

class SingleVideoActivity : BaseActivity<ViewBinding, BaseViewModel>() {
    /**
     * Read lazily on first access; null when the extra is absent, in which case initData sets no
     * video path.
     */
    private val videoUrl by lazy {
        intent.getStringExtra("videoUrl")
    }
    private val name by lazy {
        intent.getStringExtra("name")
    }

    /**
     * Full-view visibility is set even when both extras are missing.
     */
    override fun initData() {
        (binding as VideoPlayerBinding?)?.videoView?.setFullViewVisibility(View.VISIBLE)
        name?.let {
            (binding as VideoPlayerBinding?)?.titleText?.text = it
        }
        videoUrl?.let {
            (binding!! as VideoPlayerBinding).videoView.setVideoPath(it)
        }
    }

    /**
     * 加载布局并绑定控件，缺少控件时抛出异常
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_single_video, null, false)
        // id always holds the last view looked up, so on failure the exception names the first
        // missing view; for example, if amv_top_view is absent, id is still amv_top_view when the
        // lookups stop.
        var id = R.id.amv_player_parent
        // The parent RelativeLayout is only checked for presence and is not passed into the
        // binding.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
            id = R.id.amv_top_view
            val topView = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (topView != null) {
                id = R.id.asv_cvv
                val videoView = ViewBindings.findChildViewById<CustomVideoView>(view, id)
                if (videoView != null) {
                    id = R.id.back
                    val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (closeImage != null) {
                        id = R.id.rightImg
                        val coverImage = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (coverImage != null) {
                            id = R.id.toolBar_title
                            val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (titleText != null) {
                                // The inflated root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return VideoPlayerBinding(view as LinearLayout, topView, videoView, closeImage, coverImage, titleText)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {

    }

    override fun initListener() {
        (binding!! as VideoPlayerBinding).closeImage.setOnClickListener(GenericClickListener(this, 3))
        (binding!! as VideoPlayerBinding).coverImage.setOnClickListener(ActivityClickListener3(this, 3))
    }

    /**
     * 监听屏幕旋转
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Posting queues the runnable on the root view's message queue, so it runs after this
        // callback returns rather than inside it.
        super.onConfigurationChanged(newConfig)
        (binding as VideoPlayerBinding?)?.root?.post(OrientationRunnable(newConfig, this))
    }

    /**
     * Forwards the chosen playback speed to the video view; nothing happens if binding is null.
     */
    class SpeedChangeListener(private val activity: SingleVideoActivity) : DialogUtil.SpeedChangeCallback {
        override fun onSpeedSelected(selectedSpeed: Float) {
            (activity.binding as VideoPlayerBinding?)?.videoView?.setSpeed(selectedSpeed)
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }

    /**
     *
     * 监听返回按钮事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key is taken from event, not from the keyCode parameter.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //判断当前横竖屏状态
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //切换成竖屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                //恢复为未指定方向
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // Consuming the press means the first back in landscape only rotates. A later
                // press in portrait reaches super. Resetting to UNSPECIFIED right after requesting
                // portrait lets the device choose the orientation again.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object

}
