/*
 * Shows a list of entries, each a pkName with its question count, fetched in one unpaged request.
 * loadPkTypes queues the request through the view model's model, and initModel observes
 * errorCountResult and errorLiveData, hides the loading indicator and redraws. The adapter keeps
 * no data of its own: every size or bind call copies the view model's latest errorCountResult into
 * its items list, so notifyDataSetChanged is enough to show a new result.
 */
package com.example.pklibrary.activity

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ErrorCountBean
import app.binding.ActivityRecyclerViewBinding
import app.binding.ItemExtendSecondBinding
import app.listeners.ErrorCountClickListener
import app.net.ApiClient
import app.ui.SpacingItemDecoration
import app.viewmodel.ErrorCountViewModel

class ErrorQuestionActivity : BaseActivity<ActivityRecyclerViewBinding, ErrorCountViewModel>() {
    
    val adapter = ErrorCountAdapter()
    
    override fun createBinding(): ActivityRecyclerViewBinding {
        return ActivityRecyclerViewBinding.inflate(layoutInflater)
    }
    
    override fun getViewModelClass(): Class<ErrorCountViewModel> {
        return ErrorCountViewModel::class.java
    }
    
    override fun initView() {
        // Pull-to-refresh and load-more are both off because the list arrives whole in one
        // request; the only reloads come from onResult.
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.refreshLayout.setEnableLoadMore(false)
        binding!!.recycler.layoutManager = LinearLayoutManager(this)
        binding!!.recycler.addItemDecoration(SpacingItemDecoration(20))
        binding!!.recycler.adapter = adapter
        // The title comes from the launching intent's "title" extra, which may be null.
        setTitleText(intent.getStringExtra("title"))
        loadPkTypes()
    }
    
    override fun initModel() {
        viewModel.errorLiveData.observe(this) { error ->
            hideLoading()
            showToast(error.msg)
        }
        // For an empty result, the toast depends on whether the adapter currently reports any
        // rows, and the adapter re-reads errorCountResult to count them.
        viewModel.errorCountResult.observe(this) { beans ->
            hideLoading()
            if (beans.isEmpty()) {
                if (adapter.itemCount == 0) {
                    showToast("暂无内容")
                } else {
                    showToast("没有了")
                }
            }
            // Redraws in every case, including an empty result, because the adapter's rows come
            // straight from errorCountResult.
            adapter.notifyDataSetChanged()
        }
    }
    
    /**
     * A RESULT_OK coming back to this activity reloads the whole list; any other result code
     * leaves the list as it is.
     */
    override fun onResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            loadPkTypes()
        }
    }
    
    /**
     * Builds a request with a URL and no parameters and queues it on the view model's model with
     * ErrorCountBean as the element type; initModel handles what arrives on errorCountResult and
     * errorLiveData.
     */
    fun loadPkTypes() {
        val model = viewModel.model
        val builder = ApiClient.Builder()
        builder.url("api/doufa/wrongQuestionBook/get/pkTypes")
        model.enqueueListRequest("getLawList", builder.build(), ErrorCountBean::class.java)
    }
    
    /**
     * Adapter whose rows mirror errorCountResult; items is rewritten on every read rather than
     * filled by the activity.
     */
    inner class ErrorCountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: ArrayList<ErrorCountBean> = ArrayList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder = ErrorCountViewHolder(ItemExtendSecondBinding.inflate(layoutInflater, parent))
            // The listener gets the adapter, the holder and the activity, and it is attached once
            // per holder at creation, not on each bind.
            viewHolder.itemView.setOnClickListener(ErrorCountClickListener(this, viewHolder, this@ErrorQuestionActivity))
            return viewHolder
        }

        inner class ErrorCountViewHolder(val binding: ItemExtendSecondBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ErrorCountViewHolder
            /**
             * Indexes a freshly copied list, so position matches the size last reported by
             * getItemCount only while errorCountResult is unchanged in between.
             */
            val item = refreshItems()[position]
            viewHolder.binding.itemName.text = item.pkName
            /**
             * The count is placed in a fixed template, so a count of 12 is shown as 共12题.
             */
            viewHolder.binding.itemCount.text = "共${item.count}题"
        }

        // Reloads the items from the view model's latest result
        fun refreshItems(): List<ErrorCountBean> {
            items.clear()
            // A null value, before any result has arrived, gives zero rows.
            items.addAll(viewModel.errorCountResult.value ?: listOf())
            return items
        }

        /**
         * Also rebuilds items, so the reported size always equals the current errorCountResult
         * size.
         */
        override fun getItemCount(): Int {
            return refreshItems().size
        }
    }
    override fun initData() {

    }
}
