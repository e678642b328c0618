/*
 * Handles confirmation of the delete-comment dialog: it shows loading, stores the holder's current
 * layout position in selectedPosition and asks the ArticleViewModel to delete that comment.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.utils.DialogUtil
import app.viewmodel.ArticleViewModel

class DeleteCommentCallback(
    private val activity: ArticleDetailsActivity,
    private val adapter: ArticleDetailsActivity.CommentAdapter,
    private val holder: ArticleDetailsActivity.CommentAdapter.CommentViewHolder
) : DialogUtil.DialogCallback {

    override fun onConfirm() {
        activity.showLoading()
        adapter.selectedPosition = holder.layoutPosition
        val commentId = adapter.comments[adapter.selectedPosition].id
        (activity.viewModel as ArticleViewModel).deleteComment(commentId)
    }

    override fun cancel() {
    }
}
