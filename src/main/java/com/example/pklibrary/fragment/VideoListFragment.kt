/*
 * Shows a paged list of videos under a row of menu chips that is built from menu data loaded by
 * the view model. When the menu arrives, the first entry is highlighted and becomes the current
 * menu, and its first page is requested. Pull-to-refresh, load-more and chip clicks all go through
 * loadVideoList, which increments pageNum before each request. Results arrive in the videoList
 * observer, where isRefreshing decides whether the adapter's list is replaced or appended to.
 * Request failures are routed by their tag to an error or status view.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentVideoListBinding
import app.binding.ItemImageTextBinding
import app.listener.VideoCallbackObserver
import app.listener.VideoMenuClickListener
import app.listener.VideoMineClickListener
import app.listener.VideoRefreshClickListener
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.VideoListBean
import com.example.pklibrary.bean.VideoMenuBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ui.DateUtils
import app.ui.ImageLoader
import app.viewmodel.ForumViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.listeners.DialogOrNavClickListener
import app.listeners.GenericClickListener
import app.listeners.MasterClickListener
import app.listeners.ObserverDispatcher2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.base.BaseBindingAdapter
import androidx.viewbinding.ViewBinding

class VideoListFragment : BaseFragment<FragmentVideoListBinding, ForumViewModel>() {
    companion object {
        const val FIRST_PAGE = 0
    }
    /**
     * Holds the last requested page; it starts at FIRST_PAGE and is incremented before each
     * request, so the first request asks for page 1.
     */
    @JvmField
    var pageNum = FIRST_PAGE
    private val pageSize = 20
    @JvmField
    var currentMenu: VideoMenuBean? = null
    /**
     * When true, the next result replaces the adapter's list; when false, the result is appended.
     */
    var isRefreshing = false
    fun getRefreshLayout(): SmartRefreshLayout? = binding?.ffpSrl

    private val adapter = VideoListAdapter()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoListBinding {
        return FragmentVideoListBinding.inflate(inflater, container, false)
    }

    override fun getModelClass(): Class<ForumViewModel> = ForumViewModel::class.java

    override fun initViews() {
        // Load-more stays off until a result holds a full page.
        getRefreshLayout()!!.setEnableLoadMore(false)
        binding!!.ffpRv.layoutManager = LinearLayoutManager(requireContext())
        binding!!.ffpRv.adapter = adapter
        model.loadVideoMenu()
    }

    /**
     * Ends both the refresh and the load-more animations, because either gesture may have started
     * the request that just finished.
     */
    override fun hideLoading() {
        getRefreshLayout()?.finishRefresh()
        getRefreshLayout()?.finishLoadMore()
        hideErrorView()
        super.hideLoading()
    }

    override fun bindEvents() {
        val dp40: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40F,
            requireContext().resources.displayMetrics
        ).toInt()

        val dp12: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12F,
            requireContext().resources.displayMetrics
        ).toInt()
        // An empty or null menu shows an error view and leaves currentMenu unchanged, so
        // loadVideoList does nothing until a menu arrives.
        model.videoMenuData.observe(this, VideoCallbackObserver {
            if (it == null || it.isEmpty()) {
                showErrorView("暂无数据", VideoMineClickListener(this, 0))
                return@VideoCallbackObserver
            }
            //构建菜单
            binding?.fvlTopLl?.removeAllViews()
            it.forEach { vmb ->
                val textView = TextView(requireContext())
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // dp40 / 4 gives each chip a 10dp left margin, and the padding is 12dp
                // horizontally and 6dp vertically.
                params.setMargins(dp40 / 4, 0, 0, 0)
                textView.layoutParams = params

                textView.gravity = Gravity.CENTER
                textView.setPadding(dp12, dp12 / 2, dp12, dp12 / 2)
                textView.setBackgroundResource(R.drawable.bg_eef5fe_radio_25)
                textView.text = vmb.value
                // Gives each created view a non-default id derived from its identity hash.
                textView.id = textView.hashCode()
                textView.setOnClickListener(VideoMenuClickListener(this, vmb,textView))
                binding?.fvlTopLl?.addView(textView)
            }
            // next() throws if the container has no children and the cast throws if a child isn't
            // a TextView; either failure is only logged, and the first menu is still loaded below.
            try {
                // Highlight the first menu entry as selected
                binding?.fvlTopLl?.children?.iterator()?.next()?.run {
                    this as TextView
                    setBackgroundResource(R.drawable.bg_f5f5f5_radio_25)
                    setTextColor(Color.parseColor("#217ff3"))
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // The first menu entry becomes current and is loaded as a fresh list, matching the
            // highlighted chip.
            currentMenu = it[0]
            pageNum = FIRST_PAGE
            isRefreshing = true
            loadVideoList()
        })

        model.videoList.observe(this, ObserverDispatcher2(videoListObserver@{ it: List<VideoListBean>? ->
            hideLoading()
            // A null or empty page undoes the increment from loadVideoList, so the next load-more
            // asks for the same page again.
            if (it.isNullOrEmpty()) {
                pageNum -= 1
                // On a refresh there is no earlier content to keep, so a status view replaces the
                // list; while paging, only a toast appears, and its message differs for an empty
                // page and a null result.
                if (isRefreshing) {
                    binding?.ffpSrl
                        ?.let { it1 ->
                            showStatusView(it1, "暂无数据", VideoRefreshClickListener(this))
                        }
                } else {
                    if (it != null && it.isEmpty()) {
                        showToast("暂无数据")
                    } else {
                        showToast("加载失败")
                    }
                }

                return@videoListObserver
            }
            if (isRefreshing) {
                isRefreshing = false
                adapter.setList(it)
            } else {
                adapter.addData(it)
            }
            // A short page means there is nothing left to load; for example, 15 items with
            // pageSize 20 turns load-more off.
            getRefreshLayout()?.setEnableLoadMore(it.size >= pageSize)
        }, 6))
    }

    override fun loadData() {
        getRefreshLayout()!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefreshing = true
                pageNum = FIRST_PAGE
                loadVideoList()
            }

            // pageNum is left as it is, so the increment in loadVideoList moves on to the next
            // page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefreshing = false
                loadVideoList()
            }
        })
    }

    inner class VideoListAdapter : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ItemImageTextBinding {
            return ItemImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = items[position] as VideoListBean
            val binding = holder.binding as ItemImageTextBinding
            ImageLoader.loadUrl(binding.iconImage.context, item.image, binding.iconImage)
            binding.titleText.text = item.name
            // A menu of type "1" shows a lesson count under the title, and any other menu shows
            // the formatted video duration.
            val data = if (currentMenu?.type == "1") {
                "共${item.videoCount}讲"
            } else {
                DateUtils.formatDuration(item.videoTime)
            }
            binding.subtitleText.text = data
        }

        override fun bindClick(
            binding: ViewBinding,
            vh: BaseViewHolder
        ) {
            binding.root.setOnClickListener(MasterClickListener(this, vh, this@VideoListFragment,3))
        }
    }
    fun loadVideoList() {

        if (currentMenu == null) return
        showLoading()
        // Menus of type "1" always replace the list, so a load-more on them shows the new page in
        // place of the old items instead of adding to them.
        if (currentMenu!!.type == "1") {
            isRefreshing = true
        }
        pageNum++

        model.loadVideoList(currentMenu!!, pageNum, pageSize)
    }

    /**
     * The error tag shows which request failed: a menu failure gets a full error view, and a list
     * failure gets a status view over the RecyclerView.
     */
    override fun showRequestError(bean: BaseErrorBean) {
        super.showRequestError(bean)
        when(bean.tag){
            "getVideoMenu"->showErrorView(bean.msg ?: "请稍后重试", DialogOrNavClickListener(this,4))
            "getVideoList"->binding?.ffpRv?.let { it1 -> showStatusView(it1, bean.msg ?: "暂无数据",GenericClickListener(this,8)) }
        }

    }
}
