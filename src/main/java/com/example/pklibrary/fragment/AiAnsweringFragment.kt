/*
 * Shows a searchable, paged list of knowledge-base answers for a keyword taken from the fragment
 * arguments or the search box. requestData posts the keyword and page number under the tag
 * "getDataList", and the view model's two observables report the result back to bindEvents.
 * isRefresh decides whether a response replaces or extends the adapter's items, and pageNum counts
 * the pages requested so far. Load-more is enabled only after a full page of 20 arrives.
 */
package com.example.pklibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.FragmentAiAnsweringBinding
import app.binding.ItemForumBinding
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.AiDetailsBean
import com.example.pklibrary.bean.AiDetailsObjectBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.RequestForumPagerDataBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.net.ApiClient as ApiRequest
import app.listeners.ItemClickListener2
import app.listener.AiAnsweringCallbackObserver
import app.listener.LiveDataCallbackObserver
import app.ui.ActivityHelper
import app.ui.DateUtils
import app.ui.JsonUtils
import app.ui.PreferenceStore
import app.viewmodel.AiDetailsObjectViewModel

class AiAnsweringFragment : BaseFragment<ViewBinding, AiDetailsObjectViewModel>() {

    companion object {
        /**
         * The arguments readArguments reads: a keyword searched at once, and whether the search
         * box shows.
         */
        fun newInstance(keyword: String?, showSearch: Boolean): AiAnsweringFragment = AiAnsweringFragment().apply {
            arguments = Bundle().apply {
                putString("keyword", keyword)
                putBoolean("showSearch", showSearch)
            }
        }
    }

    /**
     * True when the next response should replace the list instead of appending to it; each
     * response handler that uses it resets it to false.
     */
    var isRefresh = false
    /**
     * Number of the last page requested: it is incremented before each request and decremented
     * when that request fails.
     */
    var pageNum = 0
    var keyword: String? = null
    var showSearch = true

    override fun getModelClass(): Class<AiDetailsObjectViewModel> {
        return AiDetailsObjectViewModel::class.java
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentAiAnsweringBinding.inflate(inflater, container, false)
    }

    override fun readArguments(bundle: Bundle) {
        // When the argument is missing, the search box is shown by default.
        showSearch = bundle.getBoolean("showSearch", true)
        keyword = bundle.getString("keyword")
    }

    override fun initViews() {
        if (showSearch) {
            (binding as FragmentAiAnsweringBinding).faaParentSearch.visibility = View.VISIBLE
        } else {
            (binding as FragmentAiAnsweringBinding).faaParentSearch.visibility = View.GONE
        }
        // Load-more stays off until a response returns a full page.
        refreshLayout!!.setEnableLoadMore(false)
        showStatusView(refreshLayout!!, "检索知识库问题")
        (binding as FragmentAiAnsweringBinding).faaRv.setLayoutManager(LinearLayoutManager(requireContext()))
        (binding as FragmentAiAnsweringBinding).faaRv.setAdapter(resultAdapter)
        // A keyword passed in the arguments is searched at once; with isRefresh still false, the
        // first page is appended to the empty list.
        if (keyword?.isNotEmpty() == true) {
            requestData()
        }
    }

    override fun hideLoading() {
        // Stops both the pull-to-refresh and the load-more animations, whichever one started the
        // request, before the base class hides its loading state.
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        super.hideLoading()
    }

    override fun loadData() {
        refreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more keeps pageNum, so requestData asks for the next page and the results
                // are appended.
                isRefresh = false
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh makes requestData restart at page 1 and replace the list.
                isRefresh = true
                requestData()
            }
        })
        (binding as FragmentAiAnsweringBinding).faaTvSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the search key is handled; a user who is not logged in is sent to the login
                // screen, and the key press is consumed.
                if (!PkApplication.isLoggedIn) {
                    showToast("请先登录后再进行操作")
                    openActivity(LoginActivity::class.java, null)
                    return@setOnEditorActionListener true
                }
                val searched = PreferenceStore.getValue("SEARCHED", "", requireContext())
                // SEARCHED is set only after a search has returned results, so this check runs for
                // every search after that; when it applies, the key press is left unconsumed and
                // no request is sent.
                if (searched != null && searched.isNotEmpty()) {
                    if (ActivityHelper.needPayLoad(requireContext())) {
                        return@setOnEditorActionListener false
                    }
                }
                var content: String? = v?.text?.toString()
                if (content == null || content.isEmpty()) {
                    showToast("请输入内容")
                } else {
                    // A new search always starts from the first page and replaces the current
                    // results.
                    keyword = content
                    isRefresh = true
                    requestData()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun bindEvents() {
        (model as AiDetailsObjectViewModel).errorLiveData.observe(this, LiveDataCallbackObserver<BaseErrorBean> { bean ->
            hideLoading()
            val layout = refreshLayout
            if (layout != null) {
                showStatusView(layout, bean.msg)
            }
            // Undoes the increment in requestData, so a retry asks for the same page; for example,
            // a failed load-more of page 3 puts pageNum back to 2, and the next load-more requests
            // page 3 again.
            if (bean.tag == "getDataList") {
                pageNum--
            }
        })
        (model as AiDetailsObjectViewModel).aiDetailsObservable.observe(this, AiAnsweringCallbackObserver<AiDetailsObjectBean> { bean ->
            hideLoading()
            if (bean == null) {
                showToast("加载数据失败")
                return@AiAnsweringCallbackObserver
            }
            // A non-null response is handled in one of two ways, depending on whether its list has
            // any items.
            val list = bean.list
            // An empty first page (a new search) clears the list, a later one leaves the current
            // items in place; the empty tip is shown only when
            // nothing has been loaded at all.
            if (list.isEmpty()) {
                if (isRefresh) {
                    isRefresh = false
                    resultAdapter.items.clear()
                    resultAdapter.notifyDataSetChanged()
                    refreshLayout?.setEnableLoadMore(false)
                }
                if (resultAdapter.itemCount == 0) {
                    val layout = refreshLayout
                    if (layout != null) {
                        showStatusView(layout, "暂无数据")
                    }
                }
                return@AiAnsweringCallbackObserver
            }
            // 保存值进行判断
            PreferenceStore.putValue("SEARCHED", "1", requireContext())
            // A refresh swaps in the new list; a load-more appends it and notifies only the
            // inserted range, which starts at the old size.
            if (isRefresh) {
                isRefresh = false
                resultAdapter.items.clear()
                resultAdapter.items.addAll(list)
                resultAdapter.notifyDataSetChanged()
            } else {
                val itemCount = resultAdapter.items.size
                resultAdapter.items.addAll(list)
                resultAdapter.notifyItemRangeInserted(itemCount, list.size)
            }
            // Matches the pageSize of 20 sent in requestData; a page with 20 items may have more
            // after it, while one with, say, 13 items is taken as the last page.
            refreshLayout?.setEnableLoadMore(list.size == 20)
        })
    }

    /**
     * The lazy is resolved at once, so a single adapter is created when the fragment is
     * constructed and is reused across views.
     */
    val resultAdapter: ResultAdapter = lazy {
        ResultAdapter()
    }.value

    fun requestData() {
        // Without a keyword, nothing is requested and pageNum stays unchanged.
        if (keyword.isNullOrEmpty()) {
            return
        }
        if (isRefresh) {
            // Reset to 0 so that the increment below makes a refresh always request page 1.
            pageNum = 0
        }
        showLoading()
        pageNum++
        val viewModel = model as AiDetailsObjectViewModel
        val searchKeyword = keyword!!
        val page = pageNum
        val dataModel = viewModel.model
        val builder = ApiRequest.Builder()
        builder.url("http://api.example/api/repository/v2/anon/doufa/query")
        val requestBean = RequestForumPagerDataBean(keyword = searchKeyword, pageNum = page, pageSize = 20)
        builder.addParam(
            "data",
            JsonUtils.toJson(JsonUtils.moshi.adapter(RequestForumPagerDataBean::class.java), requestBean)
        )
        // The tag "getDataList" is the one the error observer checks before rolling back pageNum.
        dataModel.enqueueRequest("getDataList", builder.build(), AiDetailsObjectBean::class.java)
    }

    /**
     * Null when no view binding exists, which is why the response callbacks access it only through
     * safe calls.
     */
    val refreshLayout: SmartRefreshLayout?
        get() = (binding as FragmentAiAnsweringBinding?)?.faaSrl

    inner class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Filled and cleared directly by the fragment's response observer, which then sends the
         * matching notify call.
         */
        val items = ArrayList<AiDetailsBean>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemForumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ResultViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as ResultViewHolder).binding
            val aiDetailsBean = items[position]
            val documents = aiDetailsBean.source
            binding.titleText.text = documents.title
            val score = items[position].score
            // The score line is filled in only when a score is present.
            if (score?.isNotEmpty() == true) {
                binding.scoreText.text = "匹配度${items[position].score}"
            }
            // Shown as a date relative to the current time, formatted by DateUtils.
            binding.dateText.text = DateUtils.formatRelativeDate(documents.createTime)
        }

        inner class ResultViewHolder(val binding: ItemForumBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * The forum item layout is reused: the author, like and comment parts are hidden, and
             * the view and score texts are shown.
             */
            init {
                binding.headImage.visibility = View.GONE
                binding.nameText.visibility = View.GONE
                binding.likeParent.visibility = View.GONE
                binding.commentsParent.visibility = View.GONE
                binding.lookText.visibility = View.VISIBLE
                binding.scoreText.visibility = View.VISIBLE
                binding.root.setOnClickListener(ItemClickListener2(this@ResultAdapter, this, this@AiAnsweringFragment, 1))
            }
        }
    }
}
