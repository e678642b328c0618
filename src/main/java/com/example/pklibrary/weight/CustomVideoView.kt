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
import engine.PlayerEngine
import listener.PlaybackListener
import playback.PlayerManager
import kotlin.math.max
import com.jcodeing.kmedia.R as MediaR

/**
 * 视频播放
 */
class CustomVideoView : RelativeLayout {
	private var playerView: PlayerView? = null
	private var controls: PlayerControlBinding? = null
	private var player: PlayerManager? = null
        // seek position kept while the player is not in state 3
    private var seekPosition :Long?=null
	
	/**
	 * Only the two-argument constructor inflates the layout and creates the player; views built
	 * with this one or the three-argument one have null controls and player, so every call on them
	 * is a no-op.
	 */
	constructor(context: Context?) : super(context) {
	}
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		val view = LayoutInflater.from(getContext()).inflate(R.layout.custom_video_simple, this, false)
        
		controls = PlayerControlBinding.bind(view)
		playerView = controls!!.root
        
		addView(playerView)

		val ctx = getContext()
        player = PlayerManager(ctx)
        val engine = PlayerEngine(ctx)
        
        // Only close old engine if we are switching to a different one
	  	if(player?.a!==engine){
	  		player?.a?.let {
                try {
                    it.E(null)
                    player?.a()
                } catch (e: Exception) {}
            }
	  		player?.a  = engine.apply { 
	  			b(1f) 
	  		}
	  		player?.a?.E(player!!)
	  	}
        playerView!!.c(player)
		 (playerView as APlayerView).getControlGroup().u(false)
		
		// detach the middle part from the control layer
		controls!!.controlLayer.apply {
			val partId = MediaR.id.k_ctrl_layer_part_middle
			// partId is fixed to the middle part, so only the else branch runs here; the other
			// cases map each part id to the control-layer field that holds it.
			when(partId){
				MediaR.id.part_buffer,
				MediaR.id.k_ctrl_layer_part_buffer->x=null
				MediaR.id.part_tips_tv,
				MediaR.id.k_ctrl_layer_part_tips_tv->y=null
				MediaR.id.part_top_container,
				MediaR.id.k_ctrl_layer_part_top->s=null
				MediaR.id.part_bottom_container,
				MediaR.id.k_ctrl_layer_part_bottom->t=null
				MediaR.id.part_left_container,
				MediaR.id.k_ctrl_layer_part_left->u=null
				MediaR.id.part_right_container,
				MediaR.id.k_ctrl_layer_part_right->v=null
				else->w=null
			}
			// The view is removed from its own parent rather than from the control layer, since it
			// may be nested deeper.
			findViewById<View>(partId)?.also {
				(it.parent as ViewGroup?)?.removeView(it)
			}
		}
		

		controls!!.pauseImage.setOnClickListener { player?.c() }
		controls!!.previewImage.setOnClickListener { player?.start() }

		setAutoOrientation(true)
		setFullViewVisibility(View.GONE)

        player?.o(PlaybackListener(this))
	}
	fun setOnVideoPlayListener(listener: OnVideoPlayListener?) {
	}
	fun getPlayView(): PlayerView {
		return controls?.root!!
	}
	fun setFullViewVisibility(visibility: Int) {
		controls?.fullscreenImage?.visibility = visibility
	}
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Forces a 16:9 height from the new width; integer division truncates first, so a width of
		// 1000 gives 1000 / 16 * 9 = 62 * 9 = 558. The new height takes effect on the next layout
		// pass.
		getLayoutParams().height = w / 16 * 9
	}
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

	fun release() {
		// Player calls come first, then the player view is unbound, and finally the player's
		// listeners and references are cleared.
		player?.c()
		player?.stop()
		playerView?.apply {
			/** 退出播放*/
            val controller = if (autoPlayPauseHelper.a != null) a else null
			if(controller?.p()==true) controller.c()
            val pos = controller?.i()?:-1L
			
			max(0L,pos)
		}
        playerView?.run{
        	c(null)
        	a(null,0)
        }
        player?.run{
        	a()
        	c.clear()
        	s=null
        	u=null
        }
	}

	fun setAutoOrientation(orientation: Boolean) {
		val mode = if (orientation) 1 else 2
		controls?.root?.a(context as FragmentActivity, mode)
	}
	
	fun seekTo(_position:Long){
		// seek right away only in state 3, otherwise keep the position
		if(player?.d()!=3)
            seekPosition=_position
        else player?.h(_position)
    	
	}

    fun setVideoPath(path: String?){
        // A null or empty path is logged with a stack trace and otherwise ignored.
        if(path.isNullOrEmpty()){
            Exception("the video path is empty.").printStackTrace()
            return
        }
        // Setting the same path again only resumes playback and does not reload the source.
        if(TextUtils.equals(videoPath,path)){
        	player?.start()
        	return
        }
        videoPath =path
        player?.run {
            val uri = Uri.parse(path)
            // a non-negative o is applied as the start position of the new source
            val startPosition = o
            n = startPosition >= 0L
            if (n) {
                r = false
                b = startPosition
                P(uri)
            } else {
                P(uri)
            }
        }
    }

    private var videoPath: String? = null

    open abstract class OnVideoPlayListener {
	}
	
	val speed: Float
		get() {
			return player?.l()?:1f
		}
	
	companion object {
		const val INITIAL_STATE = 0
	}
	
	fun setSpeed(speed: Float) {
        // The speed is passed to the engine only when it differs from the player's current speed.
        when (speed) {
            player?.l() -> {}
            else -> player?.a?.I(speed)
        }
    }
}
