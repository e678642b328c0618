package listener

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.activity.CollectQuestionListActivity
import com.example.pklibrary.activity.QuestionActivity

/**
 * Opens the tapped collected question in QuestionActivity, which fetches it by id with the law id
 * and shows it as collected. Kind 0 is the only kind its caller uses.
 */
class QuestionClickListener(
    private val adapter: CollectQuestionListActivity.QuestionAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val activity: CollectQuestionListActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // layoutPosition is read at click time, so the row's present item opens even after the
        // list has shifted.
        val item = adapter.items[holder.layoutPosition]
        val bundle = Bundle()
        bundle.putString("questionId", item.questionId)
        // The law id comes from the activity, which is the same for every row.
        bundle.putString("lawId", activity.lawId)
        activity.openActivity(QuestionActivity::class.java, bundle)
    }
}
