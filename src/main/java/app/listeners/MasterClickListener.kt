package app.listeners

import android.os.Bundle
import android.view.View
import app.base.BaseBindingAdapter
import com.example.pklibrary.activity.AddArticleActivity
import com.example.pklibrary.activity.SingleVideoActivity
import com.example.pklibrary.bean.VideoListBean
import com.example.pklibrary.fragment.VideoListFragment

/**
 * Kind 0: an AddArticleActivity image's delete button (owner the activity, holder its row, target
 * the image adapter). Kind 3: a VideoListFragment row (owner the adapter, holder the row, target the
 * fragment) plays that video.
 */
class MasterClickListener(private val owner: Any, private val holder: Any, private val target: Any, private val kind: Int = 0) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind but 3 is treated as the delete button; wrong argument types fail the casts.
        when (kind) {
            3 -> {
                val adapter = owner as VideoListFragment.VideoListAdapter
                val vh = holder as BaseBindingAdapter.BaseViewHolder
                val fragment = target as VideoListFragment
                // Read at tap time, so the row's current bean is used.
                val bean = adapter.items[vh.layoutPosition] as VideoListBean
                // SingleVideoActivity gets the video's address and name under "videoUrl" and
                // "name".
                fragment.openActivity(SingleVideoActivity::class.java, Bundle().apply {
                    putString("videoUrl", bean.videoUrl)
                    putString("name", bean.name)
                })
            }

            else -> {
                val activity = owner as AddArticleActivity
                val imageHolder = holder as AddArticleActivity.ImageAdapter.ImageViewHolder
                val imageAdapter = target as AddArticleActivity.ImageAdapter
                // Position is read at tap time, so earlier deletions are accounted for.
                activity.selectImages.removeAt(imageHolder.layoutPosition)
                // The add tile comes back below fewer than 3 images, so the whole list is redrawn.
                imageAdapter.notifyDataSetChanged()
            }
        }
    }
}
