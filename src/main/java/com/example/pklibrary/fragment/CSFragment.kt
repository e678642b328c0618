/*
 * Shows a two-level expandable list of question groups, each with child points, for the mode given
 * by the "type" argument ("ctb" or "scb"). Each onResume calls loadData2, which enqueues a list
 * request on the view model's BaseModel; the URL depends on the type, and the list arrives through
 * csQuestionsData to fill the outer adapter. Tapping a child row asks the view model for that
 * point's questions through getDataList. A non-empty questionDataListData result is turned into
 * JSON and passed to ObjectQuestionActivity. loadData2 reads type with !!, so it relies on
 * readArguments having stored the argument first.
 */
package com.example.pklibrary.fragment

import app.base.BaseBindingAdapter
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.R
import com.example.pklibrary.activity.ObjectQuestionActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.CSQuestionBean
import com.example.pklibrary.bean.Zhshi
import databinding.ItemCsOneBinding
import app.binding.ItemCsTwoBinding
import app.binding.RelativeRecyclerBinding
import app.net.ApiClient
import app.ui.JsonUtils
import app.ui.TopSpacingDecoration
import app.viewmodel.QuestionDataViewModel

class CSFragment : BaseFragment<ViewBinding, QuestionDataViewModel>() {


    /**
     * Created on first use, which is when initViews attaches it to the RecyclerView.
     */
    private val csAdapter by lazy {
        CSAdapter()
    }

    /**
     * Chooses the endpoint in loadData2 and is passed as the question type by CSChildAdapter
     * clicks.
     */
    private var type: String? = null

    /**
     * Requests run from here rather than from loadData, which is empty.
     */
    override fun onResume() {
        super.onResume()
        loadData2()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return RelativeRecyclerBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        // With a missing or empty type, the list never gets a layout manager, decoration or
        // adapter.
        if (type.isNullOrEmpty()) {
            showToast("参数错误")
            return
        }

        with(binding!! as RelativeRecyclerBinding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Top spacing of 12dp turned into pixels for the screen density; at a density of 3.0
            // this gives 36px.
            recyclerView.addItemDecoration(
                TopSpacingDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12F,
                        requireContext().resources.displayMetrics
                    ).toInt()
                )
            )
            recyclerView.adapter = csAdapter
        }
    }

    override fun loadData() {

    }

    fun loadData2() {
        // Both branches ask for CSQuestionBean items and differ only in URL and request name; any
        // other type enqueues nothing.
        when (type!!) {
            "ctb" -> {
                val questionModel: BaseModel = (model as QuestionDataViewModel).model
                val builder = ApiClient.Builder()
                builder.url("api/doufa/aiUserErrorQt/tab/list")
                questionModel.enqueueListRequest("getCtbData", builder.build(), CSQuestionBean::class.java)
            }
            "scb" -> {
                val questionModel: BaseModel = (model as QuestionDataViewModel).model
                val builder = ApiClient.Builder()
                builder.url("api/doufa/aiUserCollectionsQt/tab/list")
                questionModel.enqueueListRequest("getScbData", builder.build(), CSQuestionBean::class.java)
            }
        }

    }

    /**
     * The group list is observed with the view's lifecycle, while the question list uses the
     * fragment itself as owner.
     */
    override fun bindEvents() {
        (model as QuestionDataViewModel).csQuestionsData.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                showErrorView("暂无内容")
            } else {
                // Replaces the whole group list, so each refresh from onResume rebuilds the rows
                // from the new beans.
                csAdapter.setList(list)
            }
        }

        (model as QuestionDataViewModel).questionDataListData.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                showErrorView("暂无内容", null)
            } else {
                // The questions are serialized with a raw List adapter, and the JSON string is
                // handed over in the activity's bundle.
                openActivity(
                    ObjectQuestionActivity::class.java,
                    ObjectQuestionActivity.createJsonBundle(
                        JsonUtils.toJson(JsonUtils.moshi.adapter(List::class.java), list)
                    )
                )
            }
        }
    }

    override fun showRequestError(bean: BaseErrorBean) {
        // The retry action runs loadData2 again with the same type.
        showErrorView(bean.msg) {
            //重新加载
            loadData2()
        }
    }

    override fun getModelClass(): Class<QuestionDataViewModel> {
        return QuestionDataViewModel::class.java
    }

    override fun readArguments(bundle: Bundle) {
        type = bundle.getString("type")
    }

    companion object {
        /**
         * Only the "type" key is stored; readArguments reads it back under the same name.
         */
        fun newInstance(type: String): CSFragment {
            return CSFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    /**
     * 一级适配器
     */
    inner class CSAdapter : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return ItemCsOneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Expanded state lives on the bean (showChild), so a recycled holder gets its arrow
            // and child visibility back from the data.
            val data = items[position] as CSQuestionBean
            val binding = holder.binding as ItemCsOneBinding
            binding.icoLawName.text = data.lawName
            binding.icoQtNum.text = data.qtNum.toString()

            if (data.showChild) {
                binding.icoIv.setImageResource(R.mipmap.icon_top_arrow)
                binding.icoRv.visibility = View.VISIBLE
            } else {
                binding.icoIv.setImageResource(R.mipmap.icon_down_arrow)
                binding.icoRv.visibility = View.GONE
            }

            // A child adapter exists only after a row in this holder was expanded once. Its list
            // is replaced only when the item counts differ: a holder reused for a row with 3
            // points whose adapter holds 5 gets setList.
            if (binding.icoRv.adapter != null) {
                //说明已经有数据
                if (binding.icoRv.adapter!!.itemCount != data.zhshiList.size) {
                    (binding.icoRv.adapter as CSChildAdapter).setList(data.zhshiList)
                }
            }
        }

        override fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
            (binding as ItemCsOneBinding).icoLawParent.setOnClickListener {
                // The position is read at click time, so it matches the row's current place after
                // list changes.
                val data = items[holder.adapterPosition] as CSQuestionBean

                // The bean's showChild is flipped as well as the views, so the next
                // onBindViewHolder shows the same state.
                if (data.showChild) {
                    data.showChild = false
                    binding.icoIv.setImageResource(R.mipmap.icon_down_arrow)
                    binding.icoRv.visibility = View.GONE
                } else {
                    data.showChild = true

                    // A new child adapter is made on every expand, filled with the row's points.
                    binding.icoRv.layoutManager = LinearLayoutManager(requireContext())
                    binding.icoRv.adapter = CSChildAdapter(data.lawId).apply { setList(data.zhshiList) }

                    binding.icoIv.setImageResource(R.mipmap.icon_top_arrow)
                    binding.icoRv.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Keeps the parent row's lawId, which every child click sends with the point's own
     * identifiers.
     */
    inner class CSChildAdapter(private val lawId: String) : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return ItemCsTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val data = items[position] as Zhshi
            val binding = holder.binding as ItemCsTwoBinding
            binding.icoLawName.text = data.zhshiName
            binding.icoQtNum.text = data.qtNum.toString()
        }

        override fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
            (binding as ItemCsTwoBinding).root.setOnClickListener {
                // The point's zhshiType becomes a string before it is passed on.
                val zhshi = items[holder.adapterPosition] as Zhshi
                val zhshiType = zhshi.zhshiType.toString()
                // If the fragment's type is null the click does nothing. Otherwise getDataList
                // gets the point type, mode, lawId and point id, and its result comes back through
                // questionDataListData.
                val qT = type ?: return@setOnClickListener

                (model as QuestionDataViewModel).getDataList(zhshiType, qT, lawId, zhshi.zhshiId)
            }
        }
    }
}
