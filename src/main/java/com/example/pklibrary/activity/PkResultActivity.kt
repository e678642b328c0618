/*
 * Shows PK results in a RecyclerView, one page at a time, with load-more paging. loadResultPage
 * increments pageNum and has the view model's model enqueue a list request. The observer in
 * initModel then stops the refresh indicators, hides loading and either replaces or appends
 * adapter rows. A failed or empty page steps pageNum back, so the next load asks for the same page
 * again. Tapping a row opens QuestionActivity with that row's groupId.
 */
package com.example.pklibrary.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.PhoneClickListener
import app.net.ApiClient
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.PkResultListBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.binding.ActivityRecyclerViewBinding
import app.ui.SpacingItemDecoration
import app.callback.ResultCallback
import app.viewmodel.ResultListViewModel

class PkResultActivity : BaseActivity<ViewBinding, ResultListViewModel>() {
    companion object {
        /**
         * Requests are 1-based: the first loadResultPage raises pageNum from 0 to 1.
         */
        const val INITIAL_PAGE = 0
    }

    private var pageNum = INITIAL_PAGE
    private val pageSize = 20
    private var adapter = PhoneClickListener()
    /**
     * Set by onRefresh so the next result replaces the rows instead of appending; the observer
     * clears it after every result.
     */
    private var refreshing = false
    private val refreshListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refreshing = true
            // Reset to 0 so that loadResultPage requests page 1 again.
            pageNum = INITIAL_PAGE
            loadResultPage()
            (binding as ActivityRecyclerViewBinding?)!!.refreshLayout.setEnableLoadMore(true)
        }

        // Requests pageNum + 1; the observer decides whether load-more stays enabled.
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            loadResultPage()
        }
    }

    override fun getViewModelClass() = ResultListViewModel::class.java

    override fun createBinding() = ActivityRecyclerViewBinding.inflate(layoutInflater)


    override fun initModel() {
        (viewModel as ResultListViewModel).resultListData.observe(this) {
            (binding as ActivityRecyclerViewBinding?)?.refreshLayout?.finishRefresh()
            (binding as ActivityRecyclerViewBinding?)?.refreshLayout?.finishLoadMore()
            hideLoading()
            // null means the request failed. The decrement undoes loadResultPage's increment, so a
            // failure on page 3 leaves pageNum at 2 and the next load retries page 3.
            if (it == null) {
                showToast("数据加载失败，请稍后再试")
                pageNum--
            } else {
                if (it.isEmpty()) {
                    // An empty page with no rows shown means there are no records, while an empty
                    // later page means the end was reached. Either way, pageNum is stepped back.
                    if (adapter.itemCount == 0) showToast("暂无记录")
                    else showToast("没有了")
                    pageNum--
                } else {
                    // A refresh replaces all rows and redraws the list. A load-more notifies only
                    // the new range; for example, 20 existing rows plus 20 new ones inserts
                    // positions 20 to 39.
                    if (refreshing)
                        adapter.run {
                            results.clear()
                            results.addAll(it)
                            notifyDataSetChanged()
                        }
                    else
                        adapter.run {
                            val before = results.size
                            results.addAll(it)
                            notifyItemRangeInserted(before, it.size)
                        }
                    // A page shorter than pageSize is taken as the last one, so load-more stays
                    // off until onRefresh enables it again.
                    if (it.size < pageSize) {
                        (binding as ActivityRecyclerViewBinding?)?.refreshLayout?.setEnableLoadMore(false)
                    }
                }
            }
            refreshing = false
        }
    }

    override fun initView() {
        // Pull-to-refresh is disabled below, so the list fills from the initial loadResultPage
        // call and then from load-more.
        val recycler = (binding!! as ActivityRecyclerViewBinding).recycler
        (binding!! as ActivityRecyclerViewBinding).refreshLayout.setOnRefreshLoadMoreListener(refreshListener)
        (binding!! as ActivityRecyclerViewBinding).refreshLayout.setEnableRefresh(false)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(SpacingItemDecoration(20))
        recycler.adapter = adapter
        loadResultPage()
    }

    fun loadResultPage() {
        showLoading()
        // Incremented before the request is built, so pageNum names the page being requested. The
        // observer decrements it on failure or an empty page.
        pageNum++
        (viewModel as ResultListViewModel).run {
            model.run {
                val builder = ApiClient.Builder()
                builder.path("api/doufa/pkSocketGroup/get/list")
                builder.addParam("pageNum", pageNum.toString())
                builder.addParam("pageSize", pageSize.toString())
                enqueueListRequest("getResultList", builder.build(), PkResultListBean::class.java)
            }
        }
    }

    override fun initListener() {
        // Each tapped row opens QuestionActivity, passing the row's groupId in the bundle.
        adapter.callback = object : ResultCallback<PkResultListBean> {
            override fun accept(t: PkResultListBean) {
                val bundle = Bundle()
                // groupId is the key read by the question screen.
                bundle.putString("groupId", t.groupId)
                openActivity(QuestionActivity::class.java, bundle)
            }
        }
    }
}
