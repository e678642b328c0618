/*
 * Shows one true-or-false practice question and its options. The question comes from the view
 * model's trueOrFalseDataObservable at the "index" argument, or from the public question property
 * when index stays -1, so a caller can set question directly. initViews fills the question text,
 * the analysis and the correct answer, then lists the options through OptionAdapter. OptionAdapter
 * styles each row by the question's isRight state, and option clicks go to ItemClickListener2 with
 * kind 2.
 */
package app.listener

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingAdapter
import app.base.BaseBindingAdapter.BaseViewHolder
import app.binding.TrueOrFalseBinding
import app.binding.TrueOrFalseOptionBinding
import app.listeners.ItemClickListener2
import app.ui.TopSpacingDecoration
import app.viewmodel.QuestionViewModel
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.TrueOrFalsePracticeEntity

class TrueOrFalseFragment : BaseFragment<TrueOrFalseBinding, QuestionViewModel>() {
    /**
     * -1 means no index was passed; readArguments keeps -1 when the key is missing.
     */
    private var index = -1
    var question: TrueOrFalsePracticeEntity.QtListBean? = null
    override fun isClassListPage(): Boolean {
        return true
    }

    override fun getModelClass(): Class<QuestionViewModel> {
        return QuestionViewModel::class.java
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrueOrFalseBinding {
        return TrueOrFalseBinding.inflate(inflater, container, false)
    }

    override fun bindEvents() {
    }

    override fun readArguments(args: Bundle) {
        index = args.getInt("index", -1)
    }

    override fun loadData() {
    }

    override fun initViews() {
        // A valid index overwrites any question set earlier. A null observable value or qtList
        // keeps the current property, and an index past the end of the list throws.
        if (index > -1) question =
            model.trueOrFalseDataObservable.value?.qtList?.get(index)
        // The local copy lets the null check below smart-cast, since the property is mutable.
        val question = this.question
        if (question == null) {
            showErrorView("暂无题目", null)
            return
        }
        binding!!.contentText.text = question.content
        binding!!.analyze.text = question.wzjx
        binding!!.realAnswerText.text = question.answer
        //绑定
        binding!!.answerList.layoutManager = LinearLayoutManager(requireContext())
        // 14dp is converted to pixels for the current density, e.g. 42px at density 3.0, then
        // truncated to Int for the spacing decoration.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            14f,
            requireContext().getResources().getDisplayMetrics()
        )
        binding!!.answerList.addItemDecoration(TopSpacingDecoration(px.toInt()))
        val adapter = OptionAdapter()
        binding!!.answerList.adapter = adapter
        // opList is asserted non-null, so a question without options throws here.
        adapter.setList(question.opList!!)
    }

    inner class OptionAdapter : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return TrueOrFalseOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
            val b = binding as TrueOrFalseOptionBinding
            b.root.setOnClickListener(
                ItemClickListener2(
                    this@TrueOrFalseFragment,
                    this,
                    holder,
                    2
                )
            )
        }

        /**
         * Styles are read from question at bind time, so they change only when rows are rebound.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val h = holder as BaseViewHolder
            val item = items[position] as TrueOrFalsePracticeEntity.QtListBean.OpListBean
            (h.binding as TrueOrFalseOptionBinding).label.text = item.xh + " : " + item.content
            // isRight is true, false or null. In both answered cases the option whose xh equals
            // answer gets bg_f2f8ff_radio_10. Other options get bg_f5f5f5_radio_10 when the answer
            // was right, and bg_fef4f4_radio_10 with #F15555 text when it was wrong.
            if (question!!.isRight == true) {
                if (item.xh == question!!.answer) {
                    (h.binding as TrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_f2f8ff_radio_10)
                    (h.binding as TrueOrFalseOptionBinding).label.setTextColor(Color.parseColor("#333333"))
                } else {
                    (h.binding as TrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                    (h.binding as TrueOrFalseOptionBinding).label.setTextColor(Color.parseColor("#333333"))
                }
            } else if (question!!.isRight == false) {
                if (item.xh == question!!.answer) {
                    (h.binding as TrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_f2f8ff_radio_10)
                    (h.binding as TrueOrFalseOptionBinding).label.setTextColor(Color.parseColor("#333333"))
                } else {
                    (h.binding as TrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_fef4f4_radio_10)
                    (h.binding as TrueOrFalseOptionBinding).label.setTextColor(Color.parseColor("#F15555"))
                }
            } else {
                (h.binding as TrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                (h.binding as TrueOrFalseOptionBinding).label.setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    companion object
}
