/*
 * Shows the user's templates in a vertical RecyclerView and lets the user switch the active one or
 * delete them. initView sets up the list, shows the loading view and asks the view model for the
 * list. The templateListResult observer then either fills the adapter or, on a null or empty list,
 * starts loadRunnable on a new thread. A successful switch, or a RESULT_OK returned from a
 * launched screen, reloads through that same observer. The nested confirm listeners open a radio
 * dialog and queue a request on the view model's model. The adapter holds the rows, the edit flag
 * and the selected positions that the title-bar edit action toggles.
 */
package com.example.pklibrary.activity

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.viewbinding.ViewBinding
import app.binding.LinearRecyclerBinding2
import binding.TemplateItemBinding
import app.callback.InputCallback
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.TempLateListBean
import com.example.pklibrary.utils.DialogUtil
import app.listeners.ActivityObserver
import app.listeners.BackgroundTaskRunnable
import app.listeners.GenericClickListener
import app.listeners.MultiActionClickListener
import app.listeners.ObserverDispatcher2
import app.listeners.StateObserver
import app.listeners.TemplateItemClickListener
import app.listeners.TemplateObserver
import app.net.ApiClient
import app.viewmodel.TemplateViewModel

class TemplateListActivity : BaseActivity<ViewBinding, TemplateViewModel>() {
    @JvmField
    var selectedIndex: Int = INITIAL_VALUE

    /**
     * Run on a fresh Thread each time the loaded list comes back null or empty, so that case does
     * not reach the adapter.
     */
    val loadRunnable = BackgroundTaskRunnable(this, 0)
    var adapter: TemplateAdapter? = null

    override fun getViewModelClass(): Class<TemplateViewModel> {
        return TemplateViewModel::class.java
    }

    override fun initModel() {
        // Also the path that dismisses the loading view shown by initView, onResult-triggered
        // reloads and switch requests, but only when the list has items.
        getViewModel(this).templateListResult.observe(this, TemplateObserver({
            it as List<TempLateListBean>?
            if (it.isNullOrEmpty()) {
                try {
                    Thread(loadRunnable).start()
                } catch (e: IllegalThreadStateException) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
            } else {
                dismissLoading()
                hideErrorView()
                // The adapter's list is cleared and refilled in place rather than replaced, so the
                // adapter keeps the same ArrayList instance.
                adapter?.templates?.clear()
                adapter?.templates?.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        }, 2))

        // On success the loading view stays up, because the reload it triggers dismisses it once a
        // non-empty list arrives; on failure it is dismissed here with a toast.
        getViewModel(this).templateSwitchResult.observe(this, StateObserver({
            if (it as Boolean) {
                getViewModel(this).loadTemplateList()
            } else {
                dismissLoading()
                showToast("模版切换失败")
            }
        }, 2))
        getViewModel(this).deleteTemplatesResult.observe(this, ObserverDispatcher2(this, 7))
        getViewModel(this).deleteAllResult.observe(this, ActivityObserver(this, 9))
    }

    override fun initView() {
        setTitleText("学习模版")
        // Toggles delete mode for the list; with exactly one template it only shows a toast and
        // leaves the mode unchanged.
        addRightAction("编辑", Color.parseColor("#217ff3")) {
            val adapter = adapter ?: return@addRightAction
            if (adapter.itemCount == 1) {
                showToast("模版数量为1，不能删除。")
                return@addRightAction
            }
            adapter.isEditing = !adapter.isEditing
            // Selected positions are cleared on every toggle, so no selection carries over between
            // edit sessions; the full rebind then shows or hides each row's check box.
            adapter.selectedIds.clear()
            adapter.notifyDataSetChanged()

            // The clicked view is the title bar's right text, so its label and the list title are
            // swapped together to match the new mode.
            val titleText = (binding as LinearRecyclerBinding2?)!!.titleText
            val tvDeleteTemplate = it as TextView
            if (adapter.isEditing) {
                titleText.text = "删除模版"
                tvDeleteTemplate.text = "取消"
            } else {
                titleText.text = "新增模版"
                tvDeleteTemplate.text = "编辑"
            }
        }
        (binding!! as LinearRecyclerBinding2).recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        (binding!! as LinearRecyclerBinding2).recyclerView.addItemDecoration(object :
            androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: android.graphics.Rect,
                view: android.view.View,
                parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State
            ) {
                // Every row except the first gets a 12dp top gap, converted to pixels for the
                // current display. For example, at a density of 2.0 the gap is 24px. Position 0
                // and a detached view (position -1) get no offset.
                val position = parent.getChildAdapterPosition(view)
                if (position > 0) {
                    outRect.top = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        this@TemplateListActivity.resources.displayMetrics
                    ).toInt()
                }
            }
        })
        // The adapter must exist before loadTemplateList runs, because the list observer writes
        // into it through ?. calls and would otherwise drop the result.
        adapter = TemplateAdapter()
        (binding!! as LinearRecyclerBinding2).recyclerView.adapter = adapter
        showLoading()
        getViewModel(this).loadTemplateList()
    }

    /**
     * The title bar's right text as a button in the given colour.
     */
    private fun addRightAction(text: String, color: Int, listener: View.OnClickListener) {
        // The text and listener are set first, then the colour is applied to the title bar's right
        // text; with a null title bar binding, the colour is skipped.
        setRightText(text, listener)
        titleBarBinding?.rightText?.setTextColor(color)
    }

    override fun initListener() {
        (binding!! as LinearRecyclerBinding2).titleText.setOnClickListener(GenericClickListener(this, 5))
    }

    override fun onResult(result: ActivityResult) {
        // A successful result from a launched screen is forwarded to this screen's caller and the
        // list is reloaded; any other result is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            getViewModel(this).loadTemplateList()
        }
    }

    override fun createBinding(): ViewBinding {
        return LinearRecyclerBinding2.inflate(layoutInflater)
    }

    companion object {
        /**
         * Gives the nested classes, which hold only an activity reference, access to the
         * activity's view model.
         */
        fun getViewModel(activity: TemplateListActivity): TemplateViewModel {
            return activity.viewModel
        }

        @JvmField
        val INITIAL_VALUE = 0
    }

    /**
     * Confirm step for deleting all templates: confirming opens a radio dialog over the holder's
     * discardOptions, and cancelling does nothing.
     */
    class DeleteAllConfirmListener(
        private val activity: TemplateListActivity,
        private val holder: TemplateAdapter.TemplateViewHolder,
    ) : DialogUtil.DialogCallback {
        override fun onConfirm() {
            DialogUtil.showRadioDialog(
                activity,
                "",
                holder.discardOptions,
                DeleteAllInputCallback(holder, activity)
            )
        }

        override fun cancel() {
        }

        class DeleteAllInputCallback(
            private val holder: TemplateAdapter.TemplateViewHolder,
            private val activity: TemplateListActivity
        ) : InputCallback {
            override fun onInput(input: String?) {
                val type =
                    if (input == holder.discardOptions.get(1)) "1" else "2"
                activity.showLoading()

                getViewModel(activity).model.enqueueRequest(
                    "deleteAllTemplates",
                    ApiClient.Builder().apply {
                        url("api/doufa/userTemplate/deleteAllTemplate")
                        addParam("type", type)
                    }.build(),
                    Any::class.java
                )
            }
        }
    }

    /**
     * Confirm step for switching to the given template: confirming opens a radio dialog over the
     * holder's keepOptions, and cancelling does nothing.
     */
    class TemplateSwitchConfirmListener(
        private val activity: TemplateListActivity,
        private val holder: TemplateAdapter.TemplateViewHolder,
        private val bean: TempLateListBean
    ) :
        DialogUtil.DialogCallback {
        override fun onConfirm() {
            DialogUtil.showRadioDialog(
                activity,
                "",
                holder.keepOptions,
                TemplateSwitchInputCallback(activity, holder, bean)
            )
        }

        override fun cancel() {
        }

        class TemplateSwitchInputCallback(
            private val activity: TemplateListActivity,
            private val holder: TemplateAdapter.TemplateViewHolder,
            private val bean: TempLateListBean
        ) : InputCallback {
            override fun onInput(input: String?) {

                activity.showLoading()
                // The second option maps to type "3"; the first option, or a null input, maps to
                // "2". The request also sends the chosen bean's id.
                val type = if (input == holder.keepOptions.get(1)) "3" else "2"

                val templateId = bean.id

                getViewModel(activity).model.enqueueRequest(
                    "templateSwitch",
                    ApiClient.Builder().apply {
                        url("api/doufa/userTemplate/templateSwitch")
                        addParam("type", type)
                        addParam("id", templateId)
                    }.build(),
                    Any::class.java
                )
            }
        }
    }

    inner class TemplateAdapter :
        androidx.recyclerview.widget.RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {
        @JvmField
        val templates = ArrayList<TempLateListBean>()
        var isEditing = false
        /**
         * Holds adapter positions, not template ids, kept in ascending order; onBindViewHolder
         * checks each row's position against it.
         */
        val selectedIds = sortedSetOf<Int>()

        /**
         * Maps each selected position to its template id and joins them with commas. For example,
         * with selected positions {0, 2} and ids "a", "c", it builds "a,c," and then cuts the last
         * character to give "a,c". With no selection, it returns "".
         */
        fun getSelectedIdsString(): String {
            return if (selectedIds.isEmpty()) {
                ""
            } else {
                selectedIds.joinToString(separator = "") {
                    templates[it].id.plus(",")
                }.let {
                    // drop the trailing separator
                    it.substring(0, it.length - 1)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: android.view.ViewGroup,
            viewType: Int
        ): TemplateViewHolder {
            val binding = TemplateItemBinding.inflate(
                android.view.LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TemplateViewHolder(binding)
        }

        inner class TemplateViewHolder(val binding: TemplateItemBinding) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

            /**
             * Click listeners are attached once when the holder is created and stay on it across
             * every rebind.
             */
            init {
                binding.root.setOnClickListener(MultiActionClickListener(this, this@TemplateAdapter, 0))
                val stateText = binding.stateText
                val activity = this@TemplateListActivity
                stateText.setOnClickListener(TemplateItemClickListener(this@TemplateAdapter, this, activity))
            }

            /**
             * Both lists share the same first entry; the input callbacks compare only against
             * index 1 to choose the request type.
             */
            val keepOptions = listOf("保留记录", "重新开始")
            val discardOptions = listOf("保留记录", "不保留记录")
        }

        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            val bean = templates[position]
            // In edit mode, only rows whose state is not "2" and whose templateId is empty get a
            // check box. Their stateText is made non-clickable so the state button is inactive
            // while selecting. Every other row keeps a clickable state button and no box.
            if (isEditing) {
                if (bean.state != "2" && bean.templateId.isEmpty()) {
                    holder.binding.selectBox.visibility = android.view.View.VISIBLE
                    holder.binding.selectBox.isChecked = selectedIds.contains(position)
                    holder.binding.stateText.isClickable = false
                } else {
                    holder.binding.selectBox.visibility = android.view.View.GONE
                    holder.binding.stateText.isClickable = true
                }
            } else {
                holder.binding.selectBox.visibility = android.view.View.GONE
                holder.binding.stateText.isClickable = true
            }
            // The row number is 1-based, so position 0 shows "1".
            holder.binding.numText.text = (position + 1).toString()
            holder.binding.titleText.text = bean.name
            holder.binding.stateText.apply {
                // State "2" gets the red label and background; every other state value gets the
                // blue one.
                if (bean.state == "2") {
                    text = "使用中"
                    setBackgroundResource(R.drawable.bg_ff2d2d_radio_20_store_1)
                    setTextColor(Color.parseColor("#ff2d2d"))
                } else {
                    text = "选择"
                    setBackgroundResource(R.drawable.bg_217ff3_radio_20_store_1)
                    setTextColor(Color.parseColor("#217ff3"))
                }
            }
            // Only veidoo "1" picks the first label; any other value, including empty, picks the
            // second.
            holder.binding.createTypeText.text =
                if (bean.veidoo == "1") "批次维度" else "年份维度"
            // Each bottom text stacks two levels on two lines.
            holder.binding.bottomTvTwo.text = "${bean.level1}\n${bean.level2}"
            holder.binding.bottomTvThree.text = "${bean.level3}\n${bean.level4}"
        }

        override fun getItemCount(): Int {
            return templates.size
        }
    }
}
