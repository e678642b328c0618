package app.listener

import android.view.View
import app.base.BaseBindingAdapter
import com.example.pklibrary.activity.VideoActivity
import com.example.pklibrary.bean.VideoAndHandout

/**
 * A key-point row of VideoActivity: highlights the row (the last one is redrawn plain) and seeks
 * the video to the point's beginSec. kind 0 is the only kind.
 */
class VideoDotClickListener(
    private val adapter: VideoActivity.VideoDotAdapter,
    private val holder: BaseBindingAdapter.BaseViewHolder,
    private val activity: VideoActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.layoutPosition
        // Skips rows no longer laid out (-1) and the already selected row.
        if (position < 0 || position == adapter.selectedPosition) return
        adapter.lastPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        // lastPosition is -1 before any pick, so nothing is redrawn.
        if (adapter.lastPosition >= 0) adapter.notifyItemChanged(adapter.lastPosition)
        adapter.notifyItemChanged(position)
        val item = adapter.items[position] as VideoAndHandout
        // beginSec holds seconds as text; "90" seeks to 90000 ms, and non-numeric text skips the
        // seek.
        item.beginSec?.toIntOrNull()?.let { activity.binding?.videoView?.seekTo(it * 1000L) }
    }
}
