package callback

import android.view.View
import androidx.core.os.bundleOf
import com.example.pklibrary.activity.ArticleDetailsActivity
import com.example.pklibrary.fragment.ForumPagerFragment

/**
 * Kind 1 (the forum list's row): opens the article's details and remembers the row, so the like
 * state the details page returns (result 1002) is applied to it.
 */
class ItemClickListener(private val holder: Any, private val owner: Any, private val adapter: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The Any parameters are cast on each click. A wrong holder, owner or adapter type throws
        // ClassCastException here, not at construction.
        val viewHolder = holder as ForumPagerFragment.ArticleAdapter.ArticleViewHolder
        val fragment = owner as ForumPagerFragment
        val articleAdapter = adapter as ForumPagerFragment.ArticleAdapter
        // Set before opening, so the returned result finds this row.
        articleAdapter.lastPosition = viewHolder.layoutPosition
        fragment.openActivity(
            ArticleDetailsActivity::class.java,
            bundleOf("articleId" to articleAdapter.articles[viewHolder.layoutPosition].id)
        )
    }
}
