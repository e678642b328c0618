/*
 * Lists video course phases for one tab, chosen by the "index" argument. initViews sets up the
 * RecyclerView and makes the first loadPhaseVideoList(index) call, and loadData adds
 * pull-to-refresh that repeats the call. Results come from listOneResult when index is 0 and from
 * listTwoResult otherwise; each result hides the loading state and either fills the adapter or
 * shows the empty view. Tapping a row's learn button sends VIP rows to ClassListClickListener and
 * all other rows to MediaPayCardActivity with a JSON map.
 */
package com.example.pklibrary.fragment

import app.base.BaseBindingAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.R
import com.example.pklibrary.activity.MediaPayCardActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.IntTReq
import com.example.pklibrary.bean.MediaObjectiveListEntity
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.constant.RefreshState
import databinding.MediaItemCourseListBinding
import app.binding.MediaListBinding
import app.listener.ClassListClickListener
import app.ui.ImageLoader
import app.ui.ItemSpacingDecoration
import app.viewmodel.MediaObjectiveViewModel

/**
 * 视听网课列表fragment
 */
class ClassListFragment : BaseFragment<ViewBinding, MediaObjectiveViewModel>() {

    private val adapter = ClassAdapter()

    /**
     * Picks which LiveData bindEvents observes and is passed to every loadPhaseVideoList call.
     */
    var index = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return MediaListBinding.inflate(inflater, parent, false)
    }

    /**
     * The refresh is finished only if the layout is refreshing, so loads started from initViews
     * leave the refresh state alone.
     */
    override fun hideLoading() {
        super.hideLoading()
        if ((binding!! as MediaListBinding).refreshLayout.state == RefreshState.Refreshing) {
            (binding!! as MediaListBinding).refreshLayout.finishRefresh()
        }
    }

    /**
     * Only registers the pull listener; the first request is made in initViews.
     */
    override fun loadData() {
        (binding!! as MediaListBinding).refreshLayout.setOnRefreshListener {
            showLoading()
            (model as MediaObjectiveViewModel).loadPhaseVideoList(index)
        }
    }

    override fun bindEvents() {
        // Any index other than 0 uses the second result list.
        if (index == 0) {
            (model as MediaObjectiveViewModel).listOneResult.observe(this) { list ->
                hideLoading()
                showList(list)
            }
        } else {
            (model as MediaObjectiveViewModel).listTwoResult.observe(this) { list ->
                hideLoading()
                showList(list)
            }
        }

    }

    /**
     * On a null or empty result the adapter keeps any rows it already had and the empty view is
     * shown.
     */
    private fun showList(list: List<MediaObjectiveListEntity>?) {
        if (list.isNullOrEmpty()) {
            showErrorView("暂无课程")
        } else {
            adapter.setList(list)
        }
    }

    override fun initViews() {
        (binding!! as MediaListBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding!! as MediaListBinding).recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12F,
                    requireContext().resources.displayMetrics
                ).toInt()
            )
        )
        (binding!! as MediaListBinding).recyclerView.adapter = adapter

        // Paired with the hideLoading call in the bindEvents observers when results arrive.
        showLoading()
        (model as MediaObjectiveViewModel).loadPhaseVideoList(index)
    }

    override fun getModelClass(): Class<MediaObjectiveViewModel> {
        return MediaObjectiveViewModel::class.java
    }

    override fun readArguments(bundle: Bundle) {
        // getInt returns 0 when the key is absent, which selects the first list.
        index = bundle.getInt("index")
    }

    companion object {}

    /**
     * 适配器
     */
    inner class ClassAdapter : BaseBindingAdapter() {

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val binding = holder.binding as MediaItemCourseListBinding
            val data = items[position] as MediaObjectiveListEntity
            val mContext = holder.itemView.context

            // A null classImage throws on !!, and the catch lets the row still bind its text
            // without an image.
            try {
                ImageLoader.loadUrl(mContext, data.classImage!!, binding.ivImg)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //名字
            binding.tvPhase.text = data.phaseName
            //讲数
            binding.tvNum.text = "共${data.videoNum ?: "0"}讲"

            // The "continue" styling only changes the text colour; the "start" styling also sets a
            // filled background and white text.
            if (!TextUtils.isEmpty(data.mediaId) && !TextUtils.isEmpty(data.mediaName)) {
                //继续学习
                //按钮颜色，文字
                binding.tvLearn.setTextColor(Color.parseColor("#217ff3"))
                binding.tvLearn.text = "继续学习"
            } else {
                //立即学习
                //按钮颜色，文字
                binding.tvLearn.setBackgroundResource(R.drawable.mine_bg_217ff3_radio_50)
                binding.tvLearn.setTextColor(Color.WHITE)
                binding.tvLearn.text = "立即学习"
            }
        }

        override fun createBinding(parent: ViewGroup): ViewBinding {
            return MediaItemCourseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
            (binding as MediaItemCourseListBinding).tvLearn.setOnClickListener {
                // Only a vipStatus of exactly "1" opens the details; every other value, including
                // null or empty, goes to the pay screen.
                val data = items[holder.adapterPosition] as MediaObjectiveListEntity

                //是否是vip
                if (!TextUtils.isEmpty(data.vipStatus) && data.vipStatus == "1") {
                    //跳转到详情
                    ClassListClickListener(this, holder, this@ClassListFragment).onClick(it)

                } else {
                    //跳转到支付界面
                    val map = HashMap<String, String>()
                    // Gson turns the map into a JSON object with id, layer and phaseId as string
                    // values, e.g. layer is always "2", and it goes into the "key" extra.
                    map["id"] = data.classId.toString()
                    map["layer"] = "2"
                    map["phaseId"] = data.phaseId.toString()

                    startActivity(
                        Intent(requireContext(), MediaPayCardActivity::class.java)
                            .putExtra("key", GsonBuilder().create().toJson(map))
                    )
                }
            }
        }
    }
}
