/*
 * A RelativeLayout that inflates a player layout, binds its controls, builds a kmedia Player on an
 * ExoMediaPlayer engine and attaches it to the PlayerView. Only the two-argument constructor does
 * this setup, so views made with the other constructors keep null controls, playerView and player.
 * Callers drive playback through setVideoPath, seekTo and setSpeed, and finish with release.
 * videoPath remembers the last loaded path so a repeat call resumes instead of reloading.
 * onSizeChanged keeps the height at 16:9 of the width.
 */
package com.example.pklibrary.weight

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.binding.PlayerControlBinding
import com.example.pklibrary.R
import com.jcodeing.kmedia.video.APlayerView
import com.jcodeing.kmedia.video.PlayerView
import listener.PlaybackListener
import app.listeners.ActionClickListener3
import app.listeners.MenuClickListener
import com.jcodeing.kmedia.Player
import com.jcodeing.kmedia.exo.ExoMediaPlayer as PlayerEngine
import kotlin.math.max
import com.jcodeing.kmedia.R as MediaR

/**
 * 视频播放
 */
class CustomVideoView : RelativeLayout {
	private var playerView: PlayerView? = null
	@JvmField
	var controls: PlayerControlBinding? = null
	@JvmField
	var player: Player? = null
        // seek position kept while the player is not in state 3
        // (PlaybackListener seeks there once ready)
    var seekPosition :Long?=null
	
	constructor(context: Context?) : super(context) {
	}
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		// attachToRoot is false, so the inflated root is bound first and then added to this layout
		// by addView below.
		val view = LayoutInflater.from(getContext()).inflate(R.layout.custom_video_simple, this, false)
        
		controls = PlayerControlBinding.bind(view)
		// The binding root is the PlayerView, and getPlayView hands out this same object.
		playerView = controls!!.root
        
		addView(playerView)

		val ctx = getContext()
        player = Player(ctx)
        val engine = PlayerEngine(ctx)
        
        // init closes an old engine only when switching to a different one, and sets the volume to 1
        player?.init(engine)
        playerView!!.setPlayer(player)
		 (playerView as APlayerView<*>).getControlGroup().setUseGestureDetector(false, null)
		
		// detach the middle part from the control layer
		controls!!.controlLayer.apply {
			val partId = MediaR.id.k_ctrl_layer_part_middle
			removePart(partId)
		}
		

		// pauseImage shows while paused and plays; previewImage shows while playing and pauses
		controls!!.pauseImage.setOnClickListener(MenuClickListener(this, 8))
		controls!!.previewImage.setOnClickListener(ActionClickListener3(this, 10))

		// setAutoOrientation casts the context to FragmentActivity, so this constructor throws
		// ClassCastException for any other context.
		setAutoOrientation(true)
		// The fullscreen button starts hidden, and callers can show it again through
		// setFullViewVisibility.
		setFullViewVisibility(View.GONE)

        player?.addListener(PlaybackListener(this))
	}
	fun setOnVideoPlayListener(listener: OnVideoPlayListener?) {
	}
	fun getPlayView(): PlayerView {
		// Throws NullPointerException when controls is null, as it is after the one- and
		// three-argument constructors.
		return controls?.root!!
	}
	fun setFullViewVisibility(visibility: Int) {
		controls?.fullscreenImage?.visibility = visibility
	}
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// The division is done on integers first, so w = 1080 gives 1080 / 16 = 67, then 67 * 9 =
		// 603.
		getLayoutParams().height = w / 16 * 9
	}
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

	fun release() {
		player?.pause()
		player?.stop()
		/** 退出播放*/
		playerView?.onPause()
        // The player is detached and the orientation helper set by setAutoOrientation is cleared
        // before shutdown runs last.
        playerView?.run{
        	setPlayer(null)
        	setOrientationHelper(null,0)
        }
        player?.shutdown()
	}

	fun setAutoOrientation(orientation: Boolean) {
		// true maps to mode 1 and false to mode 2.
		val mode = if (orientation) 1 else 2
		controls?.root?.setOrientationHelper(context as FragmentActivity, mode)
	}
	
	fun seekTo(_position:Long){
		// seek right away only in state 3, otherwise keep the position
		if(player?.playbackState!=3)
            seekPosition=_position
        else player?.seekTo(_position)
    	
	}

    fun setVideoPath(path: String?){
        // A null or empty path only logs a stack trace and leaves the player untouched.
        if(path.isNullOrEmpty()){
            Exception("the video path is empty.").printStackTrace()
            return
        }
        // The same path as last time resumes with start instead of reloading. TextUtils.equals
        // also accepts the null videoPath on the first call.
        if(TextUtils.equals(videoPath,path)){
        	player?.start()
        	return
        }
        videoPath =path
        player?.run {
            val uri = Uri.parse(path)
            play(uri)
        }
    }

    private var videoPath: String? = null

    open abstract class OnVideoPlayListener {
	}
	
	val speed: Float
		get() {
			// Falls back to 1f when there is no player.
			return player?.playbackSpeed?:1f
		}
	
	companion object {
		const val INITIAL_STATE = 0
	}
	
	fun setSpeed(speed: Float) {
        // A speed equal to the current playbackSpeed, such as 1.5 while at 1.5, skips the call.
        // With a null player the branch value is null, so the else branch runs and player?. does
        // nothing.
        when (speed) {
            player?.playbackSpeed -> {}
            else -> player?.setPlaybackSpeed(speed)
        }
    }
}
