/*
 * Lists the laws and regulations for one law id in a RecyclerView. parseIntent stores the "lawId"
 * extra. initView shows an error and stops if that id is missing or empty; otherwise it sets up
 * the list, shows loading and asks LawListViewModel to load by that id. initModel observes the
 * view model's laws, hides loading, and either fills LawsAdapter or shows an empty-data message,
 * while showError adds an error view carrying the failure's message.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ItemCsTwoBinding
import app.binding.RecyclerListBinding
import app.listeners.LawListClickListener
import app.listeners.NavigationObserver
import app.ui.TopSpacingDecoration
import app.viewmodel.LawListViewModel
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.LawsAndRegulationsBean
import app.base.BaseBindingAdapter

class LawsAndRegulationsActivity : BaseActivity<RecyclerListBinding, LawListViewModel>() {

    companion object {
        /**
         * The extras this screen reads: the law whose laws and regulations are listed.
         */
        fun createArguments(lawId: String): Bundle = Bundle().apply { putString("lawId", lawId) }
    }

    /**
     * Created on first access, which is initView's assignment to the RecyclerView when lawId is
     * present.
     */
    private val adapter: LawsAdapter by lazy { LawsAdapter() }
    private var lawId: String? = null

    /**
     * Runs the base error handling first, then shows an error view with bean.msg.
     */
    override fun showError(bean: BaseErrorBean) {
        super.showError(bean)
        showErrorView(bean.msg, null)
    }

    override fun getViewModelClass(): Class<LawListViewModel>? = LawListViewModel::class.java

    override fun createBinding(): RecyclerListBinding {
        val view = layoutInflater.inflate(R.layout.activity_laws_and_regulations, null, false)
        // Only one child view is required here, so a single id feeds the error message.
        val id = R.id.alar_rv
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return RecyclerListBinding(view as LinearLayout, recyclerView)
    }

    override fun initListener() {
    }

    override fun parseIntent(intent: Intent) {
        lawId = intent.getStringExtra("lawId")
    }

    override fun initModel() {
        // Loading is hidden on every emission; a null list and an empty list both lead to the
        // empty-data message rather than setList.
        viewModel.laws.observe(this, NavigationObserver({
            hideLoading()
            if ((it as List<*>?).isNullOrEmpty()) {
                showErrorView("暂无数据")
            } else adapter.setList(it)
        }, 1))
    }

    override fun initView() {
        setTitleText("法律法规新增\\修订详情")
        // Checked before lawId!! below; returning here skips the list setup, the loading state and
        // the load request.
        if (lawId.isNullOrEmpty()) {
            showErrorView("出错啦，请退出稍候再试~")
            return
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        // Converts 1dp to whole pixels for the spacing, e.g. density 3.0 gives 3px; toInt
        // truncates, so a density below 1 gives 0.
        binding!!.recyclerView.addItemDecoration(TopSpacingDecoration(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                this.resources.displayMetrics
            ).toInt()
        ))
        binding!!.recyclerView.adapter = adapter
        // Shown before the request so that the observer's hideLoading closes it when data arrives.
        showLoading()
        viewModel.loadLawsByLawId(lawId!!)

    }

    /**
     * Declared inner so bindClick can pass the enclosing activity instance to the click listener.
     */
    inner class LawsAdapter : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return ItemCsTwoBinding.inflate(LayoutInflater.from(parent.context), parent)
        }

        override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
            viewHolder as BaseViewHolder
            // Assumes every item set through setList is a LawsAndRegulationsBean; any other type
            // fails the cast here.
            val item = items[position] as LawsAndRegulationsBean
            val binding = viewHolder.binding as ItemCsTwoBinding
            binding.icoLawName.text = item.name
        }

        /**
         * Each row's root view gets its own listener instance, built from the activity, this
         * adapter and that row's holder.
         */
        override fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
            (binding as ItemCsTwoBinding).root.setOnClickListener(LawListClickListener(this@LawsAndRegulationsActivity, this, holder, 1))
        }

    }

}
