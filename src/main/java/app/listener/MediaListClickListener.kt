/*
 * Handles taps in a media playlist by moving the single isSelect flag from the adapter's selected
 * row to the tapped one. It also publishes the tapped video to the view model's selectedVideo.
 */
package app.listener

import android.view.View
import app.base.BaseBindingAdapter.BaseViewHolder
import app.ui.ActivityHelper
import com.example.pklibrary.bean.MediaDetailEntity
import com.example.pklibrary.fragment.MediaListFragment
import com.example.pklibrary.fragment.MediaListFragment.MediaListAdapter
import com.example.pklibrary.viewmodel.MediaVideoViewModel

class MediaListClickListener internal constructor(private val holder: BaseViewHolder, private val fragment: MediaListFragment, private val adapter: MediaListAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Rows 0 to 2 are always selectable; later rows react only while isRestricted returns false for
        // this context.
        if (holder!!.layoutPosition <= 2 || !ActivityHelper.isRestricted(
                fragment.requireContext()
            )
        ) {
            // Tapping the row that is already selected does nothing, so selectedVideo is not
            // posted again.
            if (adapter.selectedPosition == holder.layoutPosition) {
                return
            }
            // selectedPosition must index a VideoListBean in items. The old row is cleared before
            // the new row is set.
            var item = adapter.items[adapter.selectedPosition] as MediaDetailEntity.VideoListBean
            item!!.isSelect = false
            item = adapter.items[holder.layoutPosition] as MediaDetailEntity.VideoListBean
            item!!.isSelect = true
            (fragment.model as MediaVideoViewModel)!!.selectedVideo.setValue(item)
            // Both rows are redrawn before selectedPosition moves, because the old position is
            // still needed to refresh the previous row.
            adapter.updateItem(adapter.selectedPosition, false)
            adapter.updateItem(holder.layoutPosition, false)
            adapter.selectedPosition = holder.layoutPosition
        }
    }
}
