/*
 * Observer that reacts to a finished request on one of two screens, chosen by type code. Code 0
 * removes the selected comment from an article details activity after a delete. Any other value
 * reloads a home fragment's data.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.pklibrary.activity.ArticleDetailsActivity;
import com.example.pklibrary.fragment.HomeFragment;

public final class ResultObserver implements Observer {
    public final int type;
    public final Object target;

    public ResultObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                onChanged0(value, (ArticleDetailsActivity) target);
                break;
            }
            default: {
                onChanged1(value, (HomeFragment) target);
                break;
            }
        }
    }

    private void onChanged0(Object value, ArticleDetailsActivity articleDetailsActivity) {
        ArticleDetailsActivity.Companion companion = ArticleDetailsActivity.Companion;
        articleDetailsActivity.hideLoading();
        articleDetailsActivity.showToast("删除成功");
        ArticleDetailsActivity.CommentAdapter commentAdapter = articleDetailsActivity.commentAdapter;
        int position = commentAdapter.selectedPosition;
        // -1 means no comment is waiting for removal. Resetting it after removal stops a repeated
        // event from deleting a second comment. notifyItemRemoved reads selectedPosition before
        // the reset, so it still equals the removed index.
        if (position >= 0) {
            commentAdapter.comments.remove(position);
            commentAdapter.notifyItemRemoved(commentAdapter.selectedPosition);
            commentAdapter.selectedPosition = -1;
        }
    }

    private void onChanged1(Object value, HomeFragment homeFragment) {
        boolean flag = HomeFragment.shouldRefresh;
        homeFragment.loadData();
    }
}
