/*
 * Pages through the collected questions of one law and question type, ten per request. initView
 * shows loading and fetches page one through loadNextPage. Each collectInfoResult either appends a
 * page or, after refreshData, replaces the rows, and a page shorter than ten turns load more off.
 * pageNum and refreshing are shared between the request side and the observers: loadNextPage
 * raises pageNum before sending, and the error observer lowers it again. A RESULT_OK from a
 * launched screen reloads from page one and also sets RESULT_OK on this activity.
 */
package com.example.pklibrary.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.CollectQuestionInfoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.binding.ActivityRecyclerViewBinding
import app.binding.ItemExtendSecondBinding
import app.ui.SpacingItemDecoration
import listener.QuestionClickListener
import app.net.ApiClient as ApiRequest
import org.json.JSONObject
import app.viewmodel.QuestionRecordViewModel

class CollectQuestionListActivity : BaseActivity<ViewBinding, QuestionRecordViewModel>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Set by refreshData and cleared by the next successful response, which then replaces the rows
     * instead of appending them.
     */
    var refreshing = false

    /**
     * Number of the last requested page; 0 means none yet, so the first loadNextPage asks for page
     * 1.
     */
    var pageNum = 0

    var lawId: String? = null

    var qtType: String? = null

    val adapter = QuestionAdapter()

    /**
     * Refresh is disabled in initView, so from the layout only load more reaches this listener;
     * refreshData is also called from onResult.
     */
    val refreshListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refreshData()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            loadNextPage()
        }
    }

    override fun parseIntent(intent: Intent) {
        // Both extras must be present, since loadNextPage asserts them non-null before building
        // the request.
        qtType = intent.getStringExtra("qtType")
        lawId = intent.getStringExtra("lawId")
    }

    override fun initModel() {
        (viewModel as QuestionRecordViewModel)
            .errorLiveData
            .observe(this) { value ->
                hideLoading()
                (binding as ActivityRecyclerViewBinding?)?.refreshLayout?.finishRefresh()
                (binding as ActivityRecyclerViewBinding?)?.refreshLayout?.finishLoadMore()
                // Undoes the increment from loadNextPage: a failed request for page 3 leaves
                // pageNum at 2, so the next load asks for page 3 again.
                pageNum -= 1
                showToast(value.msg)
            }

        (viewModel as QuestionRecordViewModel).collectInfoResult
            .observe(this) { value ->
                hideLoading()
                (binding as ActivityRecyclerViewBinding?)?.refreshLayout?.finishRefresh()
                (binding as ActivityRecyclerViewBinding?)?.refreshLayout?.finishLoadMore()

                // An empty page while rows exist falls through: during a refresh it clears the
                // list, otherwise it appends nothing.
                if (value.qtList.isEmpty() && adapter.itemCount == 0) {
                    showToast("暂无收藏")
                    return@observe
                }

                if (refreshing) {
                    // a refreshed first page replaces the list once; later pages append again
                    refreshing = false
                    val firstPage = value.qtList
                    adapter.items.clear()
                    adapter.items.addAll(firstPage)
                    adapter.notifyDataSetChanged()
                } else {
                    val next = value.qtList
                    adapter.items.addAll(next)
                    // The inserted range starts at the old size, e.g. 20 rows plus a 10-row page
                    // notifies positions 20 to 29.
                    adapter.notifyItemRangeInserted(adapter.items.size - next.size, next.size)
                }

                // A page shorter than the requested pageSize of 10 is taken as the last page, so
                // load more stays off until refreshData turns it back on.
                if (value.qtList.size < 10) {
                    (binding as ActivityRecyclerViewBinding?)?.refreshLayout?.setEnableLoadMore(false)
                }
            }
    }

    override fun initView() {
        (binding!! as ActivityRecyclerViewBinding).run {
            refreshLayout.setOnRefreshLoadMoreListener(refreshListener)
            refreshLayout.setEnableRefresh(false)
            recycler.layoutManager = LinearLayoutManager(this@CollectQuestionListActivity)
            recycler.addItemDecoration(SpacingItemDecoration(10))
            recycler.adapter = adapter
        }

        showLoading()
        loadNextPage()
    }

    fun refreshData() {
        refreshing = true
        pageNum = 0
        // Load more is enabled again only after the request is queued; if the first page comes
        // back short, the observer turns it off again.
        loadNextPage()
        (binding!! as ActivityRecyclerViewBinding).refreshLayout.setEnableLoadMore(true)
    }

    fun loadNextPage() {
        // Raised before the request so that the error observer can roll back exactly this one
        // step.
        pageNum += 1
        val lawId = this.lawId!!
        val qtType = this.qtType!!
        val model = (viewModel as QuestionRecordViewModel).model
        val builder = ApiRequest.Builder()
        builder.url("api/sys/khlx/collection/qt/page/list")
        builder.addParam(
            "data",
            JSONObject()
                .put("lawId", lawId)
                .put("qtType", qtType)
                .put("pageNum", pageNum)
                .put("pageSize", 10)
                .toString()
        )
        model.enqueueRequest("getCollectContentList", builder.build(), CollectQuestionInfoBean::class.java)
    }

    override fun onResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK) {
            refreshData()
            // Also marks this activity's own result as OK for whoever launched it.
            setResult(Activity.RESULT_OK)
        }
    }

    override fun createBinding(): ViewBinding = ActivityRecyclerViewBinding.inflate(layoutInflater)

    override fun initListener() {

    }

    override fun getViewModelClass(): Class<QuestionRecordViewModel> = QuestionRecordViewModel::class.java

    inner class QuestionAdapter : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

        /**
         * Rows filled by the collectInfoResult observer; they are replaced on a refresh and
         * appended to on later pages.
         */
        var items = ArrayList<CollectQuestionInfoBean.Qt>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
            QuestionViewHolder(ItemExtendSecondBinding.inflate(layoutInflater, parent))

        override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
            val item = items[position]

            holder.binding.itemName.text = item.content
        }

        override fun getItemCount(): Int = items.size

        inner class QuestionViewHolder(val binding: ItemExtendSecondBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener(QuestionClickListener(
                    this@QuestionAdapter,
                    this,
                    this@CollectQuestionListActivity,
                    0
                ))
            }
        }
    }
}
