/*
 * Handles list-item clicks whose behaviour depends on mode, with owner, adapter and holder cast to
 * different types in each mode. Mode 0 removes an image from the feedback screen's selection. Mode
 * 1 opens a law PDF only when stored access data allows it. Any other mode tracks an event and
 * opens a law's knowledge points.
 */
package app.listeners

import android.view.View
import app.base.BaseBindingAdapter
import app.analytics.EventTracker
import app.ui.ActivityHelper
import app.ui.PreferenceStore
import com.example.pklibrary.activity.FeedBackActivity
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.activity.LawsAndRegulationsActivity
import com.example.pklibrary.activity.PdfActivity
import com.example.pklibrary.bean.KnowledgeLawBean
import com.example.pklibrary.bean.LawsAndRegulationsBean
import com.example.pklibrary.fragment.KnowledgeLawFragment

class LawListClickListener(private val owner: Any, private val adapter: Any, private val holder: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val activity = owner as FeedBackActivity
                // In this mode the adapter argument carries the row's view holder, and the holder
                // argument carries the image adapter.
                val imageHolder = adapter as FeedBackActivity.ImageAdapter.ImageViewHolder
                val imageAdapter = holder as FeedBackActivity.ImageAdapter
                // The same layoutPosition is read for the removal and for the notification, so the
                // backing list and the RecyclerView drop the same index.
                activity.selectImages.removeAt(imageHolder.layoutPosition)
                imageAdapter.notifyItemRemoved(imageHolder.layoutPosition)
            }

            1 -> {
                val activity = owner as LawsAndRegulationsActivity
                val vipAdapter = adapter as LawsAndRegulationsActivity.LawsAdapter
                val vh = holder as BaseBindingAdapter.BaseViewHolder
                // Any exception, such as a failed cast or an out-of-range index from items.get, is
                // printed, and the click then has no further effect.
                try {
                    // A non-empty stored ztms value grants access. Without it, a toast appears
                    // when permissions and user info are both missing, and the no-access handler
                    // runs when either one is present.
                    val isVip = PreferenceStore.getUserZtms(v.context).length != 0
                    if (!isVip) {
                        val btn = PreferenceStore.getUserPermissions(activity)
                        val user = PreferenceStore.getUserInfo(activity)
                        if (btn.isNullOrEmpty() && user == null) {
                            activity.showToast("无权限")
                        } else {
                            ActivityHelper.handleNoAccess(activity)
                        }
                    } else {
                        val bean = vipAdapter.items.get(vh.layoutPosition) as LawsAndRegulationsBean
                        activity.openActivity(PdfActivity::class.java, PdfActivity.createArgumentsWithoutId(bean.url, bean.name))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val lawAdapter = owner as KnowledgeLawFragment.KnowledgeLawAdapter
                val lawHolder = adapter as BaseBindingAdapter.BaseViewHolder
                val fragment = holder as KnowledgeLawFragment
                val bean = lawAdapter.items.get(lawHolder.layoutPosition) as KnowledgeLawBean
                // The event is tracked only when the hosting activity is HomeActivity; the
                // knowledge points open in every case.
                if (fragment.requireActivity() is HomeActivity) {
                    EventTracker.trackEvent("home", "home_law_study", bean.lawId)
                }
                KnowledgeLawFragment.openKnowledgePoints(
                    fragment,
                    bean
                )
            }
        }
    }
}
