/*
 * Click listener shared through one static instance; its click handler only reads the
 * article-details companion object and starts no other action.
 */
package app.listeners;

import android.view.View;

import com.example.pklibrary.activity.ArticleDetailsActivity;

public final class ArticleDetailsClickListener implements View.OnClickListener {
    public static final ArticleDetailsClickListener INSTANCE = new ArticleDetailsClickListener();

    @Override
    public final void onClick(View view) {
        ArticleDetailsActivity.Companion companion = ArticleDetailsActivity.Companion;
    }
}
