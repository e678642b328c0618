/*
 * Click listener for the delete buttons of two lists, switched on kind. Kind 0 is a comment row on
 * the article details screen: it shows a two-button confirmation dialog whose callback receives
 * the activity, the comment adapter and the row's holder. Any other kind is a post row in the
 * forum pager. A logged-out user gets a toast and is sent to LoginActivity, and only a logged-in
 * user sees the confirmation, which the holder's DeleteConfirmListener handles.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.PkApplication;
import com.example.pklibrary.activity.ArticleDetailsActivity;
import com.example.pklibrary.activity.DeleteCommentCallback;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.ForumPagerFragment;
import com.example.pklibrary.utils.DialogUtil;

public final class ItemDeleteClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter<?> adapter;
    /**
     * holder and owner swap roles by kind. For kind 0, holder is the comment view holder and owner
     * is the activity. Otherwise holder is the fragment and owner is the post view holder.
     */
    public final Object holder;
    public final int kind;
    public final Object owner;

    public ItemDeleteClickListener(Object obj, Object otherObj, RecyclerView.Adapter<?> adapter, int kind) {
        this.kind = kind;
        this.holder = obj;
        this.owner = otherObj;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ArticleDetailsActivity.CommentAdapter.CommentViewHolder viewHolder =
                        (ArticleDetailsActivity.CommentAdapter.CommentViewHolder) this.holder;
                ArticleDetailsActivity activity = (ArticleDetailsActivity) this.owner;
                ArticleDetailsActivity.CommentAdapter commentAdapter = (ArticleDetailsActivity.CommentAdapter) this.adapter;
                // The dialog uses the row view's context rather than the activity object.
                Context context = viewHolder.itemView.getContext();
                DialogUtil.INSTANCE.showTwoButtonDialog(context, "确定删除此评论吗?", null, null,
                        new DeleteCommentCallback(
                                activity, commentAdapter, viewHolder));
                return;
            }
            default: {
                ForumPagerFragment fragment = (ForumPagerFragment) this.holder;
                ForumPagerFragment.ArticleAdapter.ArticleViewHolder viewHolder =
                        (ForumPagerFragment.ArticleAdapter.ArticleViewHolder) this.owner;
                ForumPagerFragment.ArticleAdapter articleAdapter = (ForumPagerFragment.ArticleAdapter) this.adapter;
                // Only post deletion checks the login flag; comment deletion above shows its
                // dialog without checking it.
                if (!PkApplication.isLoggedIn) {
                    fragment.showToast("请先登录后再进行操作");
                    BaseFragment.launch(fragment, LoginActivity.class, null, false, false, 12, null);
                } else {
                    Context context = viewHolder.itemView.getContext();
                    DialogUtil.INSTANCE.showTwoButtonDialog(context, "确定删除此帖子吗?", null, null,
                            viewHolder.new DeleteConfirmListener());
                }
                return;
            }
        }
    }
}
