/*
 * One click handler serves three lists, and kind decides how the three untyped constructor
 * arguments are cast. Kind 0 toggles a forum article's like, kind 1 opens a law's class list, and
 * any other value opens a shop item's page. The roles shift with kind: for 0, owner is the
 * fragment and target is the view holder; for the others, owner is the adapter, adapter is the
 * holder and target is the fragment. A kind that does not match its arguments fails with a
 * ClassCastException at click time.
 */
package app.listener

import android.view.View
import app.analytics.EventTracker
import app.base.BaseBindingAdapter.BaseViewHolder
import app.viewmodel.ForumViewModel
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.bean.ForumArticleBean
import com.example.pklibrary.bean.HomeShopBean
import com.example.pklibrary.bean.KnowledgeLawBean
import com.example.pklibrary.fragment.ForumPagerFragment
import com.example.pklibrary.fragment.ForumPagerFragment.ArticleAdapter
import com.example.pklibrary.fragment.KnowledgeLawFragment
import com.example.pklibrary.fragment.KnowledgeLawFragment.OldKnowledgeLawAdapter
import com.example.pklibrary.fragment.ShopFragment
import com.example.pklibrary.fragment.ShopFragment.ShopAdapter

class MultiTargetClickListener(
    private val owner: Any,
    private val adapter: Any,
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            val fragment = owner as ForumPagerFragment
            val adapter = this.adapter as ArticleAdapter
            val viewHolder = target as ArticleAdapter.ArticleViewHolder
            // A logged-out user gets a toast and the login screen, and the like state stays
            // unchanged.
            if (!PkApplication.isLoggedIn) {
                fragment.showToast("请先登录后再进行操作")
                fragment.openActivity(LoginActivity::class.java, null)
            } else {
                val item: ForumArticleBean = adapter.articles[viewHolder.layoutPosition]
                // The like is toggled locally first. A null likeNum counts as 1 when unliking and
                // 0 when liking, so it becomes 0 or 1 respectively.
                if ("1" == item.isLike) {
                    item.isLike = "0"
                    item.likeNum = (item.likeNum ?: 1) - 1
                } else {
                    item.isLike = "1"
                    item.likeNum = (item.likeNum ?: 0) + 1
                }
                // The row is refreshed with the toggled state before likeArticle is sent with the
                // article id.
                adapter.notifyItemChanged(viewHolder.layoutPosition, false)
                (fragment.model as ForumViewModel).likeArticle(item.id)
            }
        } else if (kind == 1) {
            val adapter = owner as OldKnowledgeLawAdapter
            val viewHolder = this.adapter as BaseViewHolder
            val fragment = target as KnowledgeLawFragment
            val bean = adapter.items[viewHolder.layoutPosition] as KnowledgeLawBean
            // The analytics event fires only when the fragment is hosted by HomeActivity; the
            // class list opens either way.
            if (fragment.requireActivity() is HomeActivity) {
                EventTracker.trackEvent("home", "home_law_class", bean.lawId)
            }
            KnowledgeLawFragment.openClassList(fragment, bean)
        } else {
            val adapter = owner as ShopAdapter
            val viewHolder = this.adapter as BaseViewHolder
            val fragment = target as ShopFragment
            // The entry is cast as nullable, so a null entry opens nothing.
            val bean = adapter.items[viewHolder.layoutPosition] as HomeShopBean?
            bean?.let {
                fragment.openWebPage(
                    "http://shop.example/site/hd/resources/app/pk/pk_detail.html?id=" + it.id
                )
            }
        }
    }
}
