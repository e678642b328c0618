/*
 * Observer that confirms a successful operation on one of two screens: type 0 casts the target to
 * an article details activity, any other value to a forum pager fragment. Each branch hides the
 * loading indicator and shows the same toast, and neither uses the observed value.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.pklibrary.activity.ArticleDetailsActivity;
import com.example.pklibrary.fragment.ForumPagerFragment;

public final class OperationResultObserver implements Observer {
    public final int type;
    public final Object target;

    public OperationResultObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                // A target of the wrong type for the code throws ClassCastException on the first
                // change.
                onChanged0(o, (ArticleDetailsActivity) target);
                break;
            default:
                onChanged1(o, (ForumPagerFragment) target);
                break;
        }
    }

    private void onChanged0(Object value, ArticleDetailsActivity articleDetailsActivity) {
        ArticleDetailsActivity.Companion companion = ArticleDetailsActivity.Companion;
        articleDetailsActivity.hideLoading();
        articleDetailsActivity.showToast("操作成功");
    }

    private void onChanged1(Object value, ForumPagerFragment forumPagerFragment) {
        ForumPagerFragment.Companion factory = ForumPagerFragment.Companion;
        forumPagerFragment.hideLoading();
        forumPagerFragment.showToast("操作成功");
    }
}
