/*
 * Shows a preview of a template as a two-level list. The template taken from the intent is sent to
 * the view model, and the list the view model publishes fills an outer adapter of laws, each row
 * holding a nested child list. parseIntent must store templateBean before initView runs, because
 * initView starts the request only when the bean is present. The observer in initModel hides the
 * loader, then either reports failure on a null or empty result or hands the list to LawAdapter.
 * LawAdapter refills each row's ChildAdapter and shows or hides it from the row's isShowChild
 * flag.
 */
package com.example.pklibrary.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.PreviewTemplateBean
import com.example.pklibrary.bean.TemplateAddBean

import app.binding.PlainListBinding
import app.binding.TextPairItemBinding
import app.binding.TextListBinding

import app.ui.TopSpacingDecoration

import app.viewmodel.PreviewTemplateViewModel

class PreviewTemplateActivity : BaseActivity<ViewBinding, PreviewTemplateViewModel>() {

    companion object

    /**
     * Stays null when the intent has no "jsonBean" extra, and then initView shows a toast instead
     * of loading.
     */
    @JvmField
    var templateBean: TemplateAddBean? = null

    /**
     * Created on first access, so the observer in initModel and the setup in initView share one
     * instance.
     */
    private val adapter: LawAdapter by lazy { LawAdapter() }

    @SuppressLint("MissingInflatedId")
    override fun createBinding(): ViewBinding {
        val inflate: PlainListBinding =
            PlainListBinding.inflate(layoutInflater)!!
        return inflate
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // The nullable cast accepts null from a missing extra, but an extra of another type throws
        // ClassCastException.
        templateBean = intent.getSerializableExtra("jsonBean") as TemplateAddBean?
    }

    override fun getViewModelClass(): Class<PreviewTemplateViewModel> {
        return PreviewTemplateViewModel::class.java
    }

    override fun initModel() {
        (viewModel as PreviewTemplateViewModel).templates.observe(this) {
            // Each emission ends the loading state that initView started, before the result is
            // checked.
            hideLoading()
            // A null list and an empty list both count as failure, so the adapter keeps whatever
            // rows it already showed.
            if (it.isNullOrEmpty()) {
                showToast("预览生成失败，请稍候再试")
            } else {
                //默认展开第一项
                it[0].isShowChild = true
                // The flag is flipped before the list is handed over, so the first row binds
                // already expanded.
                adapter.setItems(it)
            }
        }
    }

    override fun initView() {
        setTitleText("模板预览")
        // With no bean, the list is never set up and no request goes out, which leaves an empty
        // screen under the toast.
        if (templateBean == null) showToast("暂时无法预览") else {
            (binding as PlainListBinding).recyclerView.layoutManager =
                LinearLayoutManager(this)
            (binding as PlainListBinding).recyclerView.addItemDecoration(
                TopSpacingDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12F,
                        resources.displayMetrics
                    ).toInt()
                )
            )
            (binding as PlainListBinding).recyclerView.adapter = adapter
            // The loader stays until the templates observer fires. templateBean!! cannot throw
            // here because the null case took the other branch.
            showLoading()
            (viewModel as PreviewTemplateViewModel).addTemplate(templateBean!!)
        }
    }

    override fun showError(bean: BaseErrorBean) {
        super.showError(bean)
        // Tapping the error view reruns initView, which adds another spacing decoration to aptRv on
        // every retry, so gaps grow with each attempt.
        showErrorView(
            bean.msg ?: "网络错误请稍候点击重试",
            View.OnClickListener { initView() }
        )
    }

    override fun initListener() {}

    /**
     * Outer list with one row per PreviewTemplateBean; tapping a row's title flips that bean's
     * isShowChild and rebinds only that row.
     */
    class LawAdapter : RecyclerView.Adapter<LawAdapter.ViewHolder>() {

        @JvmField
        var items: ArrayList<PreviewTemplateBean> = arrayListOf()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<PreviewTemplateBean>?) {
            this.items.clear()
            // A null argument clears the list, which leaves zero rows.
            this.items.addAll(items.orEmpty())
            notifyDataSetChanged()
        }

        inner class ViewHolder(val binding: TextListBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Each holder owns one child adapter and reuses it for whichever row it is bound to,
             * with onBindViewHolder refilling it.
             */
            val childAdapter: ChildAdapter = ChildAdapter()

            init {
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                binding.recyclerView.addItemDecoration(
                    TopSpacingDecoration(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12F,
                            itemView.context.resources.displayMetrics
                        ).toInt()
                    )
                )
                binding.recyclerView.adapter = childAdapter
                // 点击法规名称展开或收起子列表
                binding.textView.setOnClickListener {
                    // NO_ID converted to Int is -1, the same value bindingAdapterPosition gives
                    // for a holder with no position, so taps during removal or rebinding are
                    // ignored.
                    if (bindingAdapterPosition != RecyclerView.NO_ID.toInt()) {
                        items[bindingAdapterPosition].isShowChild =
                            !items[bindingAdapterPosition].isShowChild
                        // Rebinding this row reapplies the visibility in onBindViewHolder. For
                        // example, a row at position 2 with isShowChild false becomes true and its
                        // child list turns VISIBLE.
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                TextListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.textView.text = items[position].getLawName()
            // The child list is replaced on every bind, because a recycled holder may still hold
            // another row's children.
            holder.childAdapter.setItems(items[position].list)
            if (items[position].isShowChild) {
                holder.binding.recyclerView.visibility = View.VISIBLE
            } else {
                holder.binding.recyclerView.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    class ChildAdapter : RecyclerView.Adapter<ChildAdapter.ChildViewHolder>() {

        private val items: ArrayList<PreviewTemplateBean.ChildBean> = arrayListOf()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<PreviewTemplateBean.ChildBean>) {
            this.items.clear()
            this.items.addAll(list)
            notifyDataSetChanged()
        }

        class ChildViewHolder(val binding: TextPairItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            return ChildViewHolder(
                TextPairItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
            // The labels are prefixed here in code, so every bind rewrites both texts from the
            // current item.
            holder.binding.secondText.text = "重要度：" + this.items[position].weight
            holder.binding.firstText.text = "数量：" + this.items[position].knowCount
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

}
