/*
 * Shows each option of one question as a row, reading the question from the QuestionViewModel
 * again on every count and bind, so rows follow the model's current state. Each row's option text
 * gets an OptionClickListener when its holder is created, not on each bind. That listener is built
 * from this adapter, the holder and the value 1. Binding picks one of four background and text
 * colour pairs from three facts: whether the option is in userAnswer, whether it is marked right,
 * and isCollected.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemQuestionSelectBinding
import app.listeners.OptionClickListener
import app.viewmodel.QuestionViewModel
import com.example.pklibrary.R

/**
 * Options of the practice question at questionIndex in the shared view model. A tap toggles the
 * option in the question's userAnswer (OptionClickListener); once the answer is shown, right
 * options and wrongly chosen ones are coloured.
 */
class QuestionOptionAdapter(
    @JvmField val questions: QuestionViewModel,
    @JvmField val questionIndex: Int
) : RecyclerView.Adapter<QuestionOptionAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemQuestionSelectBinding.inflate(LayoutInflater.from(parent.context), parent)
        val holder = OptionViewHolder(binding)
        binding.optionText.setOnClickListener(OptionClickListener(this, holder, 1))
        return holder
    }

    /**
     * A question that is not found gives zero rows, not an error.
     */
    override fun getItemCount(): Int = questions.getQuestion(questionIndex)?.tkXxList?.size ?: 0

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // If the question is gone, the row keeps whatever a previous bind set on it.
        val question = questions.getQuestion(questionIndex) ?: return
        val option = question.tkXxList[position]
        val optionText = holder.binding.optionText
        optionText.text = option.content
        val chosen = question.userAnswer.contains(option.xh)
        val bg: Int
        val textColor: Int
        // The order of checks matters: after isCollected, the right option (sfda "1") takes the
        // select look whether chosen or not, and only chosen options that are not right fall to
        // error. For example, with A right and B chosen, A shows as select and B as error.
        if (questions.isCollected(questionIndex) && option.sfda == "1") {
            bg = R.drawable.bg_item_question_options_select
            textColor = R.color.item_question_option_select
        } else if (questions.isCollected(questionIndex) && chosen) {
            bg = R.drawable.bg_item_question_options_error
            textColor = R.color.item_question_option_error
        } else if (chosen) {
            bg = R.drawable.bg_item_question_options_select
            textColor = R.color.item_question_option_select
        } else {
            bg = R.drawable.bg_item_question_options_unselect
            textColor = R.color.question_text_color
        }
        optionText.setBackgroundResource(bg)
        optionText.setTextColor(optionText.resources.getColor(textColor, null))
    }

    class OptionViewHolder(val binding: ItemQuestionSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
