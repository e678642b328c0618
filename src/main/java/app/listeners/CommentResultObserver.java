/*
 * Observer for LiveData results that updates a screen after a successful action, chosen by type
 * code: 0 for an article details activity, any other value for a forum pager fragment. Both
 * branches hide the loading indicator and show a toast. The article branch then reloads the
 * article, and the fragment branch removes the selected row from its adapter.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.pklibrary.activity.ArticleDetailsActivity;
import com.example.pklibrary.fragment.ForumPagerFragment;

public final class CommentResultObserver implements Observer {
    public final int type;
    public final Object target;

    public CommentResultObserver(Object target, int type) {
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
                onChanged1(value, (ForumPagerFragment) target);
                break;
            }
        }
    }

    private void onChanged0(Object value, ArticleDetailsActivity articleDetailsActivity) {
        ArticleDetailsActivity.Companion companion = ArticleDetailsActivity.Companion;
        articleDetailsActivity.hideLoading();
        articleDetailsActivity.showToast("评论成功");
        articleDetailsActivity.loadArticle();
    }

    private void onChanged1(Object value, ForumPagerFragment forumPagerFragment) {
        ForumPagerFragment.Companion factory = ForumPagerFragment.Companion;
        forumPagerFragment.hideLoading();
        forumPagerFragment.showToast("删除成功");
        ForumPagerFragment.ArticleAdapter articleAdapter = forumPagerFragment.getAdapter();
        int position = articleAdapter.selectedPosition;
        // A selectedPosition of -1 means no row is waiting for removal. Resetting it to -1
        // afterwards stops a repeated event from removing a second row.
        if (position >= 0) {
            articleAdapter.articles.remove(position);
            // selectedPosition has not been reset yet, so it still equals the index just removed.
            articleAdapter.notifyItemRemoved(articleAdapter.selectedPosition);
            articleAdapter.selectedPosition = -1;
        }
    }
}
