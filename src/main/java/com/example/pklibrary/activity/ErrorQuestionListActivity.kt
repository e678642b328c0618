/*
 * Shows a paged list of question texts for one pkType taken from the launching intent, 10 per
 * page. pageNum counts the pages already requested: loadPage bumps it before queueing a request,
 * the errorLiveData observer rolls it back on failure, and refresh resets it to 0 so the next
 * request is page 1. The refreshing flag tells the errorListResult observer whether to replace the
 * adapter's items or append to them. Load-more is turned off once a page returns fewer than 10
 * items and turned back on by refresh.
 */
package com.example.pklibrary.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.ErrorQuestionInfoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.binding.ActivityRecyclerViewBinding
import app.binding.ItemExtendSecondBinding
import app.listeners.ErrorQuestionClickListener
import app.net.ApiClient
import app.ui.SpacingItemDecoration
import app.viewmodel.QuestionRecordViewModel

class ErrorQuestionListActivity : BaseActivity<ActivityRecyclerViewBinding,QuestionRecordViewModel>(){
    
    /**
     * Set only by refresh and cleared by the next result that reaches the replace-or-append
     * branch; an empty result while the adapter is empty leaves it set.
     */
    var refreshing = false

    /**
     * Last requested page number; pages start at 1 because loadPage increments before sending.
     */
    var pageNum = 0
    var pkType: String? = null
    val adapter = ErrorQuestionAdapter()
    val refreshListener = RefreshListener()

    override fun createBinding(): ActivityRecyclerViewBinding {
        return ActivityRecyclerViewBinding.inflate(
            layoutInflater
        )
    }

    override fun getViewModelClass(): Class<QuestionRecordViewModel> {
        return QuestionRecordViewModel::class.java
    }

    override fun initView() {
        // Pull-to-refresh is disabled right after the listener is attached, so a pull never calls
        // onRefresh, while load-more still calls loadPage.
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(refreshListener)
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.recycler.layoutManager = LinearLayoutManager(this)
        binding!!.recycler.addItemDecoration(SpacingItemDecoration(10))
        binding!!.recycler.adapter = adapter
        setTitleText(intent.getStringExtra("title"))
        // The first page is loaded here, which needs pkType to have been set by parseIntent
        // already.
        loadPage()
    }
    
    override fun initModel() {
        // A failure undoes loadPage's increment so the same page is requested next time: pageNum 2
        // fails, drops to 1, and the next load-more asks for 2 again. This observer also receives
        // the missing-pkType error that loadPage posts itself.
        viewModel.errorLiveData.observe(this) { error ->
            pageNum--
            hideLoading()
            binding?.refreshLayout?.finishLoadMore()
            showToast(error.msg)
        }
        viewModel.errorListResult.observe(this) { beans ->
            hideLoading()
            binding?.refreshLayout?.finishLoadMore()
            binding?.recycler?.adapter?.notifyDataSetChanged()
            // An empty result while the adapter is empty only shows an empty-list toast; it
            // neither changes items nor disables load-more.
            if (beans.isEmpty() && adapter.itemCount == 0) {
                showToast("暂无收藏")
            } else {
                // After refresh the page replaces all rows; otherwise it is appended.
                if (refreshing) {
                    refreshing = false
                    adapter.items.clear()
                    adapter.items.addAll(beans)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.items.addAll(beans)
                    // Insertion starts at the old size: 10 existing rows plus 10 new ones give
                    // items.size 20, so rows 10 to 19 are reported as inserted.
                    adapter.notifyItemRangeInserted(adapter.items.size - beans.size, beans.size)
                }
                // A page shorter than the 10 requested is taken as the last one; for example, 7
                // rows stop further load-more until refresh turns it back on.
                if (beans.size < 10) {
                    binding?.refreshLayout?.setEnableLoadMore(false)
                }
            }
        }
    }

    /**
     * After a RESULT_OK the list reloads from page 1, and this activity also sets RESULT_OK so the
     * screen that started it sees a result too.
     */
    override fun onResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            refresh()
            setResult(Activity.RESULT_OK)
        }
    }
    
    /**
     * Resetting pageNum to 0 makes loadPage request page 1, and load-more is re-enabled because a
     * short earlier page may have turned it off.
     */
    fun refresh() {
        refreshing = true
        pageNum = 0
        loadPage()
        binding!!.refreshLayout.setEnableLoadMore(true)
    }
    
    fun loadPage() {
        // The increment happens before the pkType check, so a missing pkType also bumps pageNum,
        // which the errorLiveData observer then rolls back.
        pageNum++
        val type = pkType
        // Without a pkType no request goes out; an error is posted to the view model's
        // errorLiveData instead.
        if (type.isNullOrEmpty()) {
            viewModel.errorLiveData.postValue(BaseErrorBean("", "", "页面错误，请退出重进"))
            return
        }
        val model = viewModel.model
        val builder = ApiClient.Builder()
        builder.url("api/doufa/wrongQuestionBook/get/getTg")
        builder.addParam("pkType", type)
        builder.addParam("pageNum", pageNum.toString())
        // This page size has to stay in step with the beans.size < 10 check in initModel.
        builder.addParam("pageSize", 10.toString())
        model.enqueueListRequest("getErrorContentList", builder.build(), ErrorQuestionInfoBean::class.java)
    }

    /**
     * Reads the pkType extra; a null or empty value makes every loadPage post an error instead of
     * sending a request.
     */
    override fun parseIntent(intent: Intent) {
        pkType = intent.getStringExtra("pkType")
    }
    
    inner class ErrorQuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Exposed as a plain field and filled only by the errorListResult observer in initModel.
         */
        @JvmField
        val items = ArrayList<ErrorQuestionInfoBean>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder = ErrorQuestionViewHolder(ItemExtendSecondBinding.inflate(layoutInflater, parent))
            // The listener gets the adapter, the holder and the activity, and it is attached once
            // per holder at creation, not on each bind.
            viewHolder.itemView.setOnClickListener(ErrorQuestionClickListener(this, viewHolder, this@ErrorQuestionListActivity))
            return viewHolder
        }

        inner class ErrorQuestionViewHolder(val binding: ItemExtendSecondBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ErrorQuestionViewHolder
            val item = items[position]
            viewHolder.binding.itemName.text = item.content
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
    override fun initData() {

    }
    
    /**
     * Bridges the refresh layout's callbacks: onRefresh restarts from page 1 and onLoadMore
     * fetches the next page.
     */
    inner class RefreshListener : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            loadPage()
        }
    }
}
