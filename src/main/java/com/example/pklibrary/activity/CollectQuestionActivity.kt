/*
 * Lists the user's collected question groups in one unpaged list and opens the detail list for a
 * tapped row. initView turns off both pull to refresh and load more, shows loading and calls
 * loadCollectList. The view model answers through collectListResult or errorLiveData, both
 * observed in initModel, and each nonempty response replaces all adapter rows. When a launched
 * activity returns RESULT_OK, onResult requests the list again.
 */
package com.example.pklibrary.activity

import questionui.CollectAdapter
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.QuestionCollectBean
import app.binding.ActivityRecyclerViewBinding
import app.ui.SpacingItemDecoration
import app.listeners.CollectQuestionRefreshListener
import app.net.ApiClient as ApiRequest
import app.viewmodel.CollectQuestionViewModel

class CollectQuestionActivity : BaseActivity<ViewBinding, CollectQuestionViewModel>() {

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * The one adapter instance is set on the recycler in initView, filled by the observer, and
     * given its click lambda in initListener.
     */
    var adapter = CollectAdapter()

    override fun initModel() {
        (viewModel as CollectQuestionViewModel).errorLiveData
            .observe(this) { error ->
                hideLoading()
                showToast(error.msg)
            }

        (viewModel as CollectQuestionViewModel).collectListResult
            .observe(this) { list ->
                hideLoading()

                // An empty response clears the current rows. The message depends on whether
                // anything is already shown: "none yet" for an empty list, otherwise "no more".
                if (list.isEmpty()) {
                    adapter.lawList.clear()
                    adapter.notifyDataSetChanged()
                    if (adapter.itemCount == 0) {
                        showToast("暂无收藏")
                    } else {
                        showToast("没有了")
                    }
                } else {
                    // toList makes a new list, so the adapter keeps its own copy and not the list
                    // object held by the LiveData.
                    val deepList = list.toList()
                    adapter.lawList.clear()
                    adapter.lawList.addAll(deepList)
                    adapter.notifyDataSetChanged()
                }

            }
    }

    override fun initView() {
        (binding!! as ActivityRecyclerViewBinding).refreshLayout.setEnableRefresh(false)
        (binding!! as ActivityRecyclerViewBinding).refreshLayout.setEnableLoadMore(false)
        (binding as ActivityRecyclerViewBinding?)?.recycler?.run {
            layoutManager = LinearLayoutManager(this@CollectQuestionActivity)
            addItemDecoration(SpacingItemDecoration(20))
            adapter = this@CollectQuestionActivity.adapter
        }

        showLoading()
        loadCollectList()
    }

    fun loadCollectList() {
        val model = (viewModel as CollectQuestionViewModel).model
        val builder = ApiRequest.Builder()
        builder.url("api/sys/khlx/collection/qt/tab/list")
        // No paging parameters are sent, so the whole list comes in one response, with
        // QuestionCollectBean as the item class.
        model.enqueueListRequest("getLawList", builder.build(), QuestionCollectBean::class.java)
    }

    override fun initListener() {
        (binding!! as ActivityRecyclerViewBinding).refreshLayout
            .setOnRefreshListener(CollectQuestionRefreshListener(this))

        // A tapped row opens the detail list with its lawId and qtType, the two extras that
        // CollectQuestionListActivity asserts are present before it requests data.
        adapter.itemClickListener = { lawId, qtType ->
            openActivity(
                CollectQuestionListActivity::class.java,
                Bundle().apply {
                    putString("title", "详情")
                    putString("lawId", lawId)
                    putString("qtType", qtType)
                }
            )
        }
    }

    override fun onResult(result: ActivityResult) {
        // Any other result code leaves the current rows unchanged.
        if(result.resultCode == Activity.RESULT_OK) {
            loadCollectList()
        }
    }

    override fun createBinding(): ViewBinding = ActivityRecyclerViewBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<CollectQuestionViewModel> = CollectQuestionViewModel::class.java
}
