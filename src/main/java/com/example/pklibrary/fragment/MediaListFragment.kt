/*
 * Shows a vertical list of videos taken from the view model's observed detail data. When the data
 * arrives, the first video is flagged as selected and a new adapter is installed and filled. The
 * inner adapter styles each row from its item: a badge, an optional chapter name, the title, a
 * formatted duration and a selected or unselected look. Row clicks go to a MediaListClickListener
 * that is given the holder, this fragment and the adapter.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.MediaDetailEntity
import com.example.pklibrary.viewmodel.MediaVideoViewModel
import databinding.MediaItemPlayerRvVerBinding
import app.binding.MediaListBinding
import app.listener.HomeMediaMineObserver
import app.listener.MediaListClickListener
import app.ui.PreferenceStore
import ui.TimeFormatter
import app.ui.TopSpacingDecoration

class MediaListFragment : BaseFragment<ViewBinding, MediaVideoViewModel>() {

    companion object {
        const val defaultPosition: Int = 0
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return MediaListBinding.inflate(inflater, parent)
    }

    override fun getModelClass(): Class<MediaVideoViewModel> {
        return MediaVideoViewModel::class.java
    }

    /**
     * The cast needs createBinding to have produced a MediaListBinding, which it always does here;
     * pull-to-refresh is switched off for this list.
     */
    override fun initViews() {
        (binding!! as MediaListBinding).let {
            it.refreshLayout.setEnableRefresh(false)
        }
    }

    override fun isClassListPage(): Boolean {
        return true
    }

    /**
     * A null entity or an empty or null videoList returns early, so the list view is left as it
     * was; otherwise the layout manager, spacing and a fresh adapter are set up on each emission.
     */
    override fun bindEvents() {
        (model as MediaVideoViewModel).mediaPlayDataView.observe(
            this,
            HomeMediaMineObserver(fun(it: MediaDetailEntity?) {
                val mediaList = it?.videoList
                if (mediaList.isNullOrEmpty()) {
                    return
                }
                // This sets the flag on the entity's own first video, so the adapter draws that
                // row in the selected style.
                mediaList[defaultPosition].isSelect = true
                (binding!! as MediaListBinding).recyclerView.layoutManager =
                    LinearLayoutManager(requireContext())
                (binding!! as MediaListBinding).recyclerView.addItemDecoration(TopSpacingDecoration(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (1).toFloat(), requireContext().resources.displayMetrics).toInt())
                )
                val adapter = MediaListAdapter()
                (binding!! as MediaListBinding).recyclerView.adapter = adapter
                adapter.setList(mediaList)
            }, 1)
        )
    }

    override fun loadData() {

    }

    inner class MediaListAdapter : BaseBindingAdapter() {
        var selectedPosition = defaultPosition
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return MediaItemPlayerRvVerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        /**
         * Every view property is set in both branches of each check, so a recycled row never keeps
         * the look of the item it showed before.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val holder = holder as BaseViewHolder
            val item = holder.binding as MediaItemPlayerRvVerBinding
            val videoList = items[position] as MediaDetailEntity.VideoListBean
            val context = holder.itemView.context
            val userPermissions = PreferenceStore.getUserPermissions(context)
            // The badge shows only in the first three rows (positions 0 to 2), and only when the
            // stored user permissions are empty.
            if (userPermissions.isNotEmpty() || position >= 3) {
                item.ikptFree.visibility = View.GONE
            } else {
                item.ikptFree.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(videoList.zhangName)) {
                item.tvZhang.visibility = View.GONE
            } else {
                item.tvZhang.visibility = View.VISIBLE
                item.tvZhang.text = videoList.zhangName
            }
            item.tvTitle.text = videoList.name

            // A missing time counts as 0 seconds.
            val duration = videoList.videoTime ?: 0L
            var videoTime = "" + duration
            // A duration of 60 or less stays as the bare number. For 3725: s = 5 and min = 62,
            // which gives min:s; since 62 > 60, m = 2 and h = 1, which gives h:m:s. Hours over 24
            // add a day count in front. Each part passes through TimeFormatter.add0.
            if (duration > 60) {
                val s = duration % 60
                val min = duration / 60
                //分钟再除以60，得到小时
                videoTime = TimeFormatter.add0(min) + ":" + TimeFormatter.add0(s)
                // Exactly 60 minutes (e.g. 3600 seconds) stays in min:s form, because both checks
                // use a strict greater-than.
                if (min > 60) {
                    val m = min % 60
                    val h = min / 60
                    videoTime = TimeFormatter.add0(h) + ":" + TimeFormatter.add0(m) + ":" + TimeFormatter.add0(s)
                    if (h > 24) {
                        val hour = h % 24
                        val day = h / 24
                        videoTime =
                            TimeFormatter.add0(day) + "-" + TimeFormatter.add0(hour) + ":" + TimeFormatter.add0(m) + ":" + TimeFormatter.add0(s)
                    }
                }
            }

            // The selected row gets a tinted background, blue text, an animated GIF from the
            // assets and a different status text after the duration; unselected rows get the plain
            // colours and a static play icon.
            if (videoList.isSelect) {
                //setBgColor
                item.root.setBackgroundColor(Color.parseColor("#F2FBFF"))
                item.tvTitle.setTextColor(Color.parseColor("#217ff3"))
                item.tvTimeAndProgress.setTextColor(Color.parseColor("#217ff3"))

                Glide.with(context).asGif()
                    .load("file:///android_asset/media_playing.gif").into(item.ivStatus)
                item.tvTimeAndProgress.text = "${videoTime}时长   学习中"
            } else {
                item.root.setBackgroundColor(Color.parseColor("#FFFFFF"))
                item.tvTitle.setTextColor(Color.parseColor("#333333"))
                item.tvTimeAndProgress.setTextColor(Color.parseColor("#666666"))

                item.ivStatus.setImageResource(R.mipmap.media_player_play)
                item.tvTimeAndProgress.text = "${videoTime}时长   未学习"
            }
        }

        /**
         * This runs with the row's binding and holder. The listener gets the holder, the fragment
         * and this adapter, so click handling can reach all three.
         */
        override fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
            val item = binding as MediaItemPlayerRvVerBinding
            item.root.setOnClickListener(
                MediaListClickListener(
                    holder,
                    this@MediaListFragment,
                    this
                )
            )
        }
    }
}
