/*
 * Shows one article with its images, counts and comments, and lets the user like it, comment on it
 * and delete their own comments. parseIntent takes the article id, initView sets up a horizontal
 * image list and a vertical comment list and calls loadArticle, and the articleDetailsObservable
 * observer fills every view from the ArticleViewModel result. toggleLike flips the loaded bean's
 * like state and count and records the new state in the companion's likeState, which finish
 * returns to the caller with result code 1002. Deleting a comment goes through a confirmation
 * dialog and DeleteCommentCallback, which records the adapter's selectedPosition before asking the
 * view model to delete.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ArticleDetailsBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.utils.DialogUtil
import app.binding.DetailBinding
import app.binding.ItemArticleDetailsBinding
import questionui.PhotoPicker
import app.ui.DateUtils
import app.ui.PreferenceStore
import app.viewmodel.ArticleViewModel
import app.listener.ReloadableFragment
import app.listeners.ActionClickListener3
import app.listeners.ItemClickListener2
import app.listeners.OperationResultObserver
import app.listeners.ResultObserver
import app.ui.ImageLoader

class ArticleDetailsActivity : BaseActivity<ViewBinding, ArticleViewModel>() {

    /**
     * Null or empty makes initView show an error view and skip loading, and loadArticle asserts it
     * is non-null.
     */
    var articleId: String? = null
    @JvmField
    val commentAdapter = CommentAdapter()
    /**
     * Backs the horizontal image row and is filled from the article's imageList.
     */
    val imageAdapter = PhotoPicker()

    companion object {
        // Kept in the companion, so it is shared by every instance and outlives this screen; it
        // stays null until toggleLike runs and is reset in finish once returned.
        var likeState: String? = null
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        articleId = intent.getStringExtra("articleId")
    }

    override fun createBinding(): ViewBinding {
        return DetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitleText("详情")

        // Returning here leaves both lists without adapters and never calls loadArticle, so the
        // error view is all that is shown.
        if (articleId == null || articleId!!.isEmpty()) {
            showErrorView("文章不存在或已经删除")
            return
        }

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        (binding as DetailBinding).listRecycler.layoutManager = manager

        // 12dp converted to pixels for the current screen, e.g. 36 px at a density of 3.0.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics
        ).toInt()
        (binding as DetailBinding).listRecycler.addItemDecoration(SpacingDecoration(spacing))
        (binding as DetailBinding).listRecycler.adapter = imageAdapter

        (binding as DetailBinding).gridRecycler.layoutManager = LinearLayoutManager(this)
        (binding as DetailBinding).gridRecycler.adapter = commentAdapter

        loadArticle()
    }

    override fun initModel() {
        val viewModel = viewModel as ArticleViewModel

        // A null value means the request failed, and the error view then offers a retry that shows
        // loading and requests the article again.
        viewModel.articleDetailsObservable.observe(this) {
            hideLoading()
            if (it == null){
                showErrorView("请求失败，请稍候再试") { v ->
                    showLoading()
                    loadArticle()
                }
                return@observe
            }

            (binding as DetailBinding).footerText.text = it.title
            (binding as DetailBinding).labelText.text = it.ncName
            (binding as DetailBinding).subtitleText.text = DateUtils.formatDateString(it.publishDate)
            (binding as DetailBinding?)?.avatarImage?.let { it1 ->
                ImageLoader.loadUrlOrDefault(
                    this,
                    it.loadImage,
                    it1
                )
            }
            // Only the liked state sets the icon here; an unliked article keeps whatever icon the
            // view already shows, including after a reload.
            if (it.isLiked) {
                (binding as DetailBinding?)?.iconImage?.setImageResource(R.mipmap.dianzan_yes_big)
            }
            // Compared as the string "1", so any other value, null included, takes the user-post
            // branch.
            if (it.isOfficial == "1") {
                // 官方文章
                (binding as DetailBinding?)?.frameContainer?.visibility = View.VISIBLE
                (binding as DetailBinding?)?.nameText?.visibility = View.GONE
                (binding as DetailBinding?)?.listRecycler?.visibility = View.GONE

                val fragmentManger = supportFragmentManager
                val fragmentTransaction = fragmentManger.beginTransaction()
                // Turns each data-src="http attribute into src="http, so images in the HTML handed
                // to the fragment sit in a plain src attribute.
                val content = it.content.replace(
                    "data-src=\"http",
                    "src=\"http"
                )
                // Each reload replaces the fragment in the same container, removing the
                // earlier one.
                fragmentTransaction.replace(R.id.aad_content_fl, ReloadableFragment.newInstance(content, false))
                fragmentTransaction.commit()
            } else {
                // 普通自己发文章
                (binding as DetailBinding?)?.frameContainer?.visibility = View.GONE
                (binding as DetailBinding?)?.nameText?.visibility = View.VISIBLE
                (binding as DetailBinding?)?.listRecycler?.visibility = View.VISIBLE
                (binding as DetailBinding?)?.nameText?.text = it.content
                imageAdapter.setPaths(it.imageList)
            }

            // The comment and like counts below show 0 when the bean's value is null.
            imageAdapter.setPaths(it.imageList)
            (binding as DetailBinding).titleText.text = (it.commentNum?.toInt() ?: 0).toString()
            (binding as DetailBinding).valueText.text = (it.likeNum?.toInt() ?: 0).toString()

            //处理评论内容
            if (it.commentList.isNullOrEmpty()) {
                (binding as DetailBinding?)?.gridRecycler?.let { it1 -> showStatusView(it1, "暂无评论") }
            } else {
                // The list is replaced wholesale on each load, so the reload after adding a
                // comment does not duplicate entries.
                commentAdapter.comments.clear()
                commentAdapter.comments.addAll(it.commentList)
                commentAdapter.notifyDataSetChanged()
                hideErrorView()
            }
        }

        viewModel.deleteCommentResultObservable.observe(this, ResultObserver(this, 0))

        // The like was already shown when tapped; a failure toggles it back in showError.
        viewModel.commentLikeResultObservable.observe(this, OperationResultObserver(this, 0))

        // A successful comment raises the displayed count by one at once and then reloads, so the
        // list and counts come from a fresh getArticleDetails request.
        viewModel.addCommentResultObservable.observe(this) {
            hideLoading()
            // Parsing titleText relies on it holding the integer written by the details observer,
            // e.g. "4" becomes "5".
            if (it) {
                (binding as DetailBinding?)?.titleText?.text =
                    ((binding as DetailBinding?)?.titleText?.text.toString().toInt() + 1).toString()
                loadArticle()
            }
        }
    }

    override fun initListener() {
        // Liking needs login.
        (binding as DetailBinding).bottomRow.setOnClickListener(ActionClickListener3(this, 0))
        (binding as DetailBinding).topRow.setOnClickListener { }
    }

    /**
     * Only when a like was toggled is the new state, "0" or "1", put on this activity's intent
     * under "state" and returned with code 1002; likeState is then reset to null so a later
     * instance does not return a stale state.
     */
    override fun finish() {
        if (likeState == null || likeState!!.isEmpty()) {
            //不需要返回
        } else {
            val bundle = Bundle()
            bundle.putString("state", likeState)
            intent.putExtras(bundle)
            setResult(1002, intent)
            likeState = null
        }
        super.finish()
    }

    override fun getViewModelClass(): Class<ArticleViewModel> {
        return ArticleViewModel::class.java
    }

    override fun showError(bean: BaseErrorBean) {
        // Only this tag is intercepted; every other error goes to BaseActivity's handling.
        if (bean.tag == "commentLikeState") {
            toggleLike()
        } else {
            super.showError(bean)
        }
    }

    // 切换点赞状态
    fun toggleLike() {
        // Requires a loaded article; calling this before the first successful load throws a
        // NullPointerException.
        val articleDetails = (viewModel as ArticleViewModel).articleDetailsObservable.value!!

        // Mutates the bean held by the LiveData in place, so the observer does not run again and
        // the views are updated by hand; e.g. liked with likeNum 5 becomes isLike "0" and shows
        // "4", while a null likeNum stays null and shows 0.
        if (articleDetails.isLiked) {
            articleDetails.isLike = "0"
            articleDetails.likeNum?.let { articleDetails.likeNum = it - 1 }
            (binding as DetailBinding).valueText.text = (articleDetails.likeNum?.toInt() ?: 0).toString()
            (binding as DetailBinding?)?.iconImage?.setImageResource(R.mipmap.dianzan_no_big)
        } else {
            articleDetails.isLike = "1"
            articleDetails.likeNum?.let { articleDetails.likeNum = it + 1 }
            (binding as DetailBinding).valueText.text = (articleDetails.likeNum?.toInt() ?: 0).toString()
            (binding as DetailBinding?)?.iconImage?.setImageResource(R.mipmap.dianzan_yes_big)
        }
        likeState = articleDetails.isLike
    }

    // 加载文章详情
    fun loadArticle() {
        // showLoading pairs with the hideLoading at the start of the details observer.
        showLoading()
        (viewModel as ArticleViewModel).getArticleDetails(articleId!!)
    }

    // 评论适配器
    inner class CommentAdapter : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

        /**
         * -1 until a comment's delete is confirmed; the delete observer reads it afterwards.
         */
        @JvmField
        var selectedPosition = -1
        /**
         * Owned by the adapter and rewritten in full by the details observer;
         * DeleteCommentCallback indexes it by the holder's layout position.
         */
        @JvmField
        val comments = ArrayList<ArticleDetailsBean.Comment>()

        // 加载选项适配
        private val options = RequestOptions().placeholder(R.mipmap.mine_notice_icon)
            .error(R.mipmap.mine_notice_icon)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        /**
         * Listeners are attached once per holder rather than per bind, so they work out the
         * position when clicked instead of capturing a comment.
         */
        inner class CommentViewHolder(val binding: ItemArticleDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.deleteText.setOnClickListener {
                    // The comment is looked up only when the user confirms, using the holder's
                    // position at that moment.
                    DialogUtil.showTwoButtonDialog(
                        this@ArticleDetailsActivity, "确定删除此评论吗?", null, null,
                        DeleteCommentCallback(this@ArticleDetailsActivity, this@CommentAdapter, this@CommentViewHolder)
                    )
                }
                binding.supportLayout.setOnClickListener(
                    ItemClickListener2(this@CommentAdapter, this, this@ArticleDetailsActivity, 0)
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            val binding = ItemArticleDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CommentViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            val binding = holder.binding
            val comment = comments[position]

            ImageLoader.loadUrlOrDefault(binding.root.context, comment.loadImage, binding.headImage)

            binding.contentText.text = comment.content
            binding.nameText.text = comment.ncName
            binding.dateText.text = DateUtils.formatDateString(comment.createDate)

            val num = (comment.likeNum?.toInt() ?: 0).toString()
            // Zero likes show the word 喜欢 in place of a number, while likeNum 3 shows "3".
            binding.supportText.text = if (num == "0") "喜欢" else num

            binding.supportImage.setImageResource(
                if (comment.isLiked) R.mipmap.dianzan_topic_yes else R.mipmap.dianzan_topic_no
            )

            // The delete button appears only on the logged-in user's own comments; an empty userId
            // or no stored user hides it.
            val showDelete = if (comment.userId.isNotEmpty()) {
                val user = PreferenceStore.getUserInfo(binding.root.context)
                user?.id == comment.userId
            } else {
                false
            }
            binding.deleteText.visibility = if (showDelete) View.VISIBLE else View.GONE
        }

        override fun getItemCount(): Int {
            return comments.size
        }
    }
}
