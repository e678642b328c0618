/*
 * Handles row clicks in three lists, where `action` decides what the three untyped constructor
 * arguments are. For action 0 they are a comment adapter, its holder and the activity, and for
 * action 1 a result adapter, its holder and the fragment. For any other action the order changes
 * to fragment, option adapter, holder. The row is found from `holder.layoutPosition` at click
 * time, so it follows the item now shown in that slot.
 */
package app.listeners

import android.view.View
import app.base.BaseBindingAdapter
import app.binding.TrueOrFalseBinding
import app.listener.TrueOrFalseFragment
import app.viewmodel.ArticleViewModel
import com.example.pklibrary.activity.AiAnswerDetailsActivity
import com.example.pklibrary.activity.ArticleDetailsActivity
import com.example.pklibrary.bean.AiDetailsBean
import com.example.pklibrary.bean.ArticleDetailsBean
import com.example.pklibrary.bean.TrueOrFalsePracticeEntity
import com.example.pklibrary.fragment.AiAnsweringFragment

// Item click listener for list rows; [action] selects which adapter/holder pair is handled.
class ItemClickListener2(
    val owner: Any,
    val self: Any,
    val summary: Any, val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val adapter = owner as ArticleDetailsActivity.CommentAdapter
                val holder = self as ArticleDetailsActivity.CommentAdapter.CommentViewHolder
                val activity = summary as ArticleDetailsActivity
                val item = adapter.comments[holder.layoutPosition] as ArticleDetailsBean.Comment
                // Toggles the like locally: a liked comment with `likeNum` 5 becomes `isLike` "0"
                // with 4, and an unliked one with 5 becomes "1" with 6. A null count is left null.
                val isLike = item.isLiked
                if (isLike) {
                    item.isLike = "0"
                    val likeNum = item.likeNum
                    if (likeNum != null) {
                        item.likeNum = likeNum.toInt() - 1
                    }

                } else {
                    item.isLike = "1"
                    val likeNum = item.likeNum
                    if (likeNum != null) {
                        item.likeNum = likeNum.toInt() + 1
                    }
                }
                // The row is redrawn with a `false` payload, and only after that is the like
                // toggle sent through the view model, so the screen changes before any server
                // reply.
                adapter.notifyItemChanged(holder.layoutPosition, false)
                (activity.viewModel as ArticleViewModel).toggleCommentLike("2", item.id)
            }
            1 -> {
                val adapter = owner as AiAnsweringFragment.ResultAdapter
                val holder = self as AiAnsweringFragment.ResultAdapter.ResultViewHolder
                val fragment = summary as AiAnsweringFragment
                (adapter.items[holder.layoutPosition] as AiDetailsBean).apply {
                    fragment.openActivity(
                        AiAnswerDetailsActivity::class.java,
                        AiAnswerDetailsActivity.createIntent(source.id, source.answner)
                    )
                }
            }
            else -> {
                val fragment = owner as TrueOrFalseFragment
                val adapter = self as TrueOrFalseFragment.OptionAdapter
                val holder = summary as BaseBindingAdapter.BaseViewHolder
                val options = fragment.question
                // The question is answered only once: after `isRight` is set, further taps on
                // options do nothing.
                if (options!!.isRight == null) {
                    val option = adapter.items[holder.layoutPosition] as TrueOrFalsePracticeEntity.QtListBean.OpListBean
                    // For example, picking an option whose `xh` is "A" when `answer` is "A" sets
                    // `isRight` to true, and any other `xh` sets it to false.
                    fragment.question!!.isRight = (option.xh == fragment.question!!.answer)
                    (fragment.binding as TrueOrFalseBinding?)!!.optionText.text = option.xh
                    // All options are rebound so each can show its result state, then both marks
                    // are made visible.
                    adapter.notifyDataSetChanged()
                    (fragment.binding as TrueOrFalseBinding?)?.correctMark?.visibility = View.VISIBLE
                    (fragment.binding as TrueOrFalseBinding?)?.wrongMark?.visibility = View.VISIBLE
                }
            }
        }
    }
}
