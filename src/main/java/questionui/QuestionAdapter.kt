/*
 * Shows answered questions in a RecyclerView, each row with its text, type label, the user's and
 * correct answers, an explanation and a nested list of options. QuestionViewHolder creates one
 * OptionAdapter per row and wires the collect and delete buttons to click listeners that receive
 * the adapter and the holder. OptionAdapter reads its parent row's bean through the outer holder's
 * bindingAdapterPosition to color each option. Callers fill the public questions list directly,
 * and editable must be set before holders are created for delete clicks to be attached.
 */
package questionui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingAdapter
import app.binding.ItemQuestionInfoBinding
import app.binding.ItemQuestionSelectBinding
import app.listeners.ActionClickListener
import app.listeners.MultiActionClickListener
import app.ui.SpacingItemDecoration
import com.example.pklibrary.R
import com.example.pklibrary.bean.QuestionBean
import com.example.pklibrary.bean.TkXx

class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var listener: ItemActionListener? = null
    /**
     * Read in two places: once per holder at creation to attach the delete click, and on every
     * bind to show the delete button.
     */
    var editable = false
    @JvmField
    val questions = ArrayList<QuestionBean>()

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemQuestionInfoBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_question_info, parent, false)
        )
        return QuestionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QuestionViewHolder
        val binding = viewHolder.binding
        val bean = questions[position]
        if (editable) {
            binding.questionDelete.visibility = View.VISIBLE
        }
        // A collection value of 0 shows the uncollected icon; any other value shows the collected
        // one.
        if (bean.collection == 0) {
            binding.questionCollect.setImageResource(R.mipmap.question_uncollect)
        } else {
            binding.questionCollect.setImageResource(R.mipmap.question_collect)
        }
        // xzms codes 1, 2 and 3 map to a bracketed type label; any other value, including null,
        // gives an empty string that hides the label.
        val type = when (bean.xzms) {
            "1" -> "[单选题]"
            "2" -> "[多选题]"
            "3" -> "[不定项]"
            else -> ""
        }
        if (type.isEmpty()) {
            binding.questionType.visibility = View.GONE
        } else {
            // a recycled holder may still have the label hidden
            binding.questionType.visibility = View.VISIBLE
            binding.questionType.text = type
        }
        // The nested adapter gets this row's options; its own bind looks up this same bean again
        // to compare answers.
        viewHolder.optionAdapter.setList(bean.tkXxList)
        binding.questionContent.text = bean.content
        binding.questionUserAnswer.text = "你的答案：${bean.answer}"
        binding.questionRealAnswer.text = "正确答案：${bean.questAnswer}"
        binding.questionWzjx.text = bean.wzjx
    }

    inner class QuestionViewHolder(val binding: ItemQuestionInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one option adapter, so a recycled row keeps its instance and only swaps
         * the list on bind.
         */
        val optionAdapter = OptionAdapter()

        init {
            binding.questionOptions.layoutManager = LinearLayoutManager(binding.questionOptions.context)
            binding.questionOptions.adapter = optionAdapter;
            binding.questionOptions.addItemDecoration(SpacingItemDecoration(10))
            binding.questionCollect.setOnClickListener(
                ActionClickListener(this@QuestionAdapter, this, 2)
            )
            // Checked only when the holder is built, so switching editable on later leaves
            // existing holders without a delete click.
            if (editable) {
                binding.questionDelete.setOnClickListener(
                    MultiActionClickListener(this@QuestionAdapter, this, 1)
                )
            }
        }

        inner class OptionAdapter : BaseBindingAdapter() {

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                val viewHolder = holder
                val binding = viewHolder.binding as ItemQuestionSelectBinding
                val option = items[position] as TkXx
                // Requires the outer holder to be bound to a row; the outer bindingAdapterPosition
                // picks the question whose answers color these options.
                val bean = questions[bindingAdapterPosition]
                val optionText = binding.optionText
                optionText.setBackgroundResource(R.color.white)
                optionText.text = option.content
                val realAnswer = bean.questAnswer ?: ""
                val userAnswer = bean.answer ?: ""
                var strBg: Int;
                var strTextColor: Int;
                // Answers are matched as substrings. With userAnswer "AC" and realAnswer "AB", an
                // option whose xh text is A gets the select style, C gets the error style, B also
                // gets the select style as the right answer not chosen, and D stays unselected.
                if (userAnswer.contains(option.xh.toString())) {
                    if (realAnswer.contains(option.xh.toString())) {
                        strBg = R.drawable.bg_item_question_options_select
                        strTextColor = R.color.item_question_option_select;
                    } else {
                        strBg = R.drawable.bg_item_question_options_error
                        strTextColor = R.color.item_question_option_error;
                    }
                } else if (realAnswer.contains(option.xh.toString())) {
                    strBg = R.drawable.bg_item_question_options_select
                    strTextColor = R.color.item_question_option_select;
                } else {
                    strBg = R.drawable.bg_item_question_options_unselect
                    strTextColor = R.color.question_text_color;
                }
                optionText.setBackgroundResource(strBg)
                optionText.setTextColor(optionText.resources.getColor(strTextColor, null))

            }

            override fun createBinding(parent: ViewGroup): ViewBinding {
                return ItemQuestionSelectBinding.inflate(LayoutInflater.from(parent.context), parent)
            }

            /**
             * Option rows get no click handling.
             */
            override fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
            }
        }
    }

    /**
     * Callbacks a host implements and assigns to listener; each one receives a row position and a
     * question id.
     */
    interface ItemActionListener {
        fun onDeleteRequested(position: Int, questionId: String)
        fun onOptionClicked(position: Int, questionId: String, selectId: String)
        fun onAnswerSubmitted(position: Int, questionId: String, userAnswer: String, answerLetter: String)
    }
}
