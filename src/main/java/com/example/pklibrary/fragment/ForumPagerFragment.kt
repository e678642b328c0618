/*
 * Shows a paged, pull-to-refresh list of forum articles, either for one article type (looked up
 * from fragmentTag in typeMap) or for a search keyword when the tag is "typeSearch". loadData3
 * advances pageIndex and enqueues a "getDataList" request through the view model's repository. The
 * articleList and errorLiveData observers in bindEvents then either replace or append adapter
 * rows, depending on the refreshing flag, or roll pageIndex back and show an error view or toast.
 * The refresh and load-more callbacks, startSearch and the error-view retry all funnel into
 * loadData3. Row clicks, likes and deletes go to listener objects given the fragment, adapter and
 * holder, and onResult patches the like state of the row at adapter.lastPosition.
 */
package com.example.pklibrary.fragment

import questionui.PhotoPicker
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.listeners.CommentResultObserver
import callback.ItemClickListener
import app.listeners.ItemDeleteClickListener
import app.listeners.OperationResultObserver
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.ForumArticleBean
import com.example.pklibrary.bean.RequestForumPagerDataBean
import com.example.pklibrary.utils.DialogUtil
import com.google.android.material.imageview.ShapeableImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.binding.ImageGridRefreshBinding
import app.binding.ItemForumBinding
import app.listener.ForumAnimateClickListener
import app.listener.ForumClickHandler
import app.listener.ForumPublishClickListener
import app.listener.MultiTargetClickListener
import app.net.ApiClient as ApiRequest
import app.ui.DateUtils
import app.ui.ImageLoader
import app.ui.JsonUtils
import app.ui.PreferenceStore
import app.ui.RightSpacingDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.viewmodel.ForumViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ForumPagerFragment : BaseFragment<ViewBinding, ForumViewModel>() {
    var fragmentTag: String? = null
    var searchKeyword: String? = null
    /**
     * When true, the next non-empty page replaces the list instead of being appended; it is
     * cleared once such a page arrives.
     */
    private var refreshing = false
    /**
     * Number of the last requested page, starting at 0 so the first request asks for page 1;
     * raised before each list request and lowered again when that request fails or returns
     * nothing.
     */
    private var pageIndex = 0
    val adapter = ArticleAdapter()

    /**
     * 获取刷新布局
     */
    val refreshLayout: SmartRefreshLayout?
        get() {
            // Only an ImageGridRefreshBinding carries a refresh layout, so this is null before
            // createBinding has run or for any other binding type.
            val binding = binding
            if (binding is ImageGridRefreshBinding) {
                return binding.refreshLayout
            }
            return null
        }

    override fun getModelClass(): Class<ForumViewModel> {
        return ForumViewModel::class.java
    }

    override fun readArguments(args: Bundle) {
        fragmentTag = args.getString("fragmentTag")
    }

    /**
     * Looks the five child views up in a fixed order while id tracks the view being looked up, so
     * when one is missing the loop falls through with id still naming that view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_forum_pager, container, false)
        var id = R.id.ffp_add_article
        val ffpAddArticle = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
        if (ffpAddArticle != null) {
            id = R.id.ffp_add_article_wz
            val ffpAddArticleWz = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
            if (ffpAddArticleWz != null) {
                id = R.id.ffp_add_article_xq
                val ffpAddArticleXq = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                if (ffpAddArticleXq != null) {
                    id = R.id.ffp_rv
                    val ffpRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (ffpRv != null) {
                        id = R.id.ffp_srl
                        val ffpSrl = ViewBindings.findChildViewById<SmartRefreshLayout>(view, id)
                        if (ffpSrl != null) {
                            return ImageGridRefreshBinding(
                                view as ConstraintLayout,
                                ffpAddArticle,
                                ffpAddArticleWz,
                                ffpAddArticleXq,
                                ffpRv,
                                ffpSrl
                            )
                        }
                    }
                }
            }
        }
        // id here is the first required view that was not found, which puts its resource name in
        // the exception text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both spinners are stopped because the observers call this without knowing whether a refresh
     * or a load-more started the request.
     */
    override fun hideLoading() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        hideErrorView()
        super.hideLoading()
    }

    override fun bindEvents() {
        (model as ForumViewModel).errorLiveData.observe(this) { baseErrorBean: BaseErrorBean ->
            hideLoading()
            // Only failures of the list request touch paging; like and delete failures just show
            // their message.
            if ("getDataList" == baseErrorBean.tag) {
                // Undoes the increment made in loadData3 so the next attempt repeats the same
                // page, e.g. a failure on page 3 leaves pageIndex at 2 and load-more asks for page
                // 3 again.
                pageIndex--
                if (adapter.itemCount == 0) {
                    // With no rows there is nothing to keep on screen, so a full error view with a
                    // retry replaces the list; with rows present the list stays and only a toast
                    // appears.
                    showErrorView(baseErrorBean.msg ?: "数据错误，请稍候点击重试") {
                        loadData3()
                    }
                } else {
                    showToast(baseErrorBean.msg)
                }
            } else {
                showToast(baseErrorBean.msg)
            }
        }
        (model as ForumViewModel).articleList.observe(this) { datas ->
            hideLoading()
            // An empty or null page is handled like a failed one: the page number is taken back so
            // it can be requested again.
            if (datas.isNullOrEmpty()) {
                pageIndex--
                if (adapter.itemCount == 0) {
                    // Search tabs and type tabs show different empty messages; the tag decides which.
                    val message = if ("typeSearch" != fragmentTag) "暂无内容，请稍候点击重试" else "未搜索到相关文章、心情"
                    showErrorView(message) {
                        loadData3()
                    }
                } else {
                    showToast(if (refreshing) "刷新失败" else "加载失败")
                }
                return@observe
            }
            if (refreshing) {
                refreshing = false
                adapter.setData(datas)
            } else {
                adapter.addData(datas)
            }
            // Pages are requested 10 at a time, so a shorter page means the end was reached, e.g.
            // 7 articles disables load-more while 10 keeps it on.
            refreshLayout?.setEnableLoadMore(datas.size >= 10)
        }

        (model as ForumViewModel).commentLike.observe(this, OperationResultObserver(this, 1))

        (model as ForumViewModel).deleteArticle.observe(this, CommentResultObserver(this, 1))
    }

    override fun initViews() {
        // Load-more stays off until a first page of at least 10 articles has arrived.
        refreshLayout!!.setEnableLoadMore(false)
        //设置布局管理器
        val binding = binding as ImageGridRefreshBinding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // The adapter is a field of the fragment, not of the view, so a recreated view keeps its
        // rows and skips the initial fetch.
        if (adapter.itemCount == 0) {
            loadData3()
        }

        // The three publish buttons show only when the tag maps to "2", "3" or "4"; for
        // "typeSearch" or an unmapped tag the lookup gives null and they are hidden.
        if ("2" != typeMap[fragmentTag] && "3" != typeMap[fragmentTag] && "4" != typeMap[fragmentTag]) {
            binding.imageOne.visibility = View.GONE
            binding.imageThree.visibility = View.GONE
            binding.imageTwo.visibility = View.GONE
        } else {
            binding.imageOne.visibility = View.VISIBLE
            binding.imageThree.visibility = View.VISIBLE
            binding.imageTwo.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        //上拉加载/下拉刷新
        refreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 0 makes loadData3 ask for page 1, and refreshing makes the result
                // replace the current rows.
                this@ForumPagerFragment.refreshing = true
                this@ForumPagerFragment.pageIndex = 0
                this@ForumPagerFragment.loadData3()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex is left as it is, so loadData3 asks for the following page and the
                // result is appended.
                this@ForumPagerFragment.refreshing = false
                this@ForumPagerFragment.loadData3()
            }
        })

        //发帖按钮
        val binding = binding as ImageGridRefreshBinding
        binding.imageOne.setOnClickListener(ForumAnimateClickListener(this))
        binding.imageTwo.setOnClickListener(ForumClickHandler(this, 0))
        binding.imageThree.setOnClickListener(ForumPublishClickListener(this))
    }

    /**
     * A new keyword starts again from the first page and replaces the list.
     */
    fun startSearch() {
        // Same effect as a pull-down refresh: page 1 is requested next and the result replaces the
        // list.
        refreshing = true
        pageIndex = 0
        // The last keyword's articles go at once, so a keyword with none shows the empty view.
        adapter.setData(emptyList())
        loadData3()
    }

    /**
     * Both branches send a RequestForumPagerDataBean with pageSize 10, serialized by Moshi into
     * the "data" parameter, under the tag "getDataList", so the results always come back through
     * the articleList or errorLiveData observers.
     */
    fun loadData3() {
        showLoading()
        if ("typeSearch" == fragmentTag) {
            // Without a keyword nothing is requested and pageIndex is left unchanged; a status
            // view asking for a search is placed over the refresh layout instead.
            if (!searchKeyword.isNullOrEmpty()) {
                pageIndex++
                val repository = (model as ForumViewModel).model
                val requestBean = RequestForumPagerDataBean(keyword = searchKeyword!!, pageNum = pageIndex, pageSize = 10)
                val json = JsonUtils.toJson(JsonUtils.moshi.adapter(RequestForumPagerDataBean::class.java), requestBean)
                val builder = ApiRequest.Builder()
                builder.url("api/sys/article/anon/search")
                builder.addParam("data", json)
                repository.enqueueListRequest("getDataList", builder.build(), ForumArticleBean::class.java)
            } else {
                hideLoading()
                refreshLayout?.let {
                    showStatusView(it, "搜索文章/心情")
                }
            }
        } else {
            pageIndex++
            val type = typeMap[fragmentTag]!!
            val repository = (model as ForumViewModel).model
            val requestBean = RequestForumPagerDataBean(type = type, pageNum = pageIndex, pageSize = 10)
            val json = JsonUtils.toJson(JsonUtils.moshi.adapter(RequestForumPagerDataBean::class.java), requestBean)
            val builder = ApiRequest.Builder()
            builder.url("api/sys/article/anon/list")
            builder.addParam("data", json)
            repository.enqueueListRequest("getDataList", builder.build(), ForumArticleBean::class.java)
        }
    }

    /**
     * Only result code 1002 is handled; its "state" extra is applied to the row at lastPosition
     * only when it differs from that row's isLike, so a repeated result does not change the count
     * twice.
     */
    override fun onResult(result: ActivityResult) {
        if (result.resultCode == 1002) {
            val returnData = result.data
            val returnState = returnData?.getStringExtra("state")
            if (adapter.lastPosition > -1) {
                if (!returnState.isNullOrEmpty() && returnState != adapter.articles[adapter.lastPosition].isLike) {
                    val bean = adapter.articles[adapter.lastPosition]
                    if ("0" == returnState) {
                        bean.isLike = "0"
                        // A missing count is treated as 1 when unliking and as 0 when liking, so
                        // either way it ends at 0 or 1; e.g. likeNum 5 with state "0" becomes 4.
                        bean.likeNum = (bean.likeNum ?: 1) - 1
                    } else {
                        bean.isLike = "1"
                        bean.likeNum = (bean.likeNum ?: 0) + 1
                    }
                    // Redraws just that row with a payload, then clears lastPosition so a later
                    // result cannot touch the same row again.
                    adapter.notifyItemChanged(adapter.lastPosition, false)
                    adapter.lastPosition = -1
                }
            }
        }
    }

    //view执行动画
    var animationPending = false
    var firstAnimator: ObjectAnimator? = null
    var secondAnimator: ObjectAnimator? = null
    /**
     * Both slide animators are built lazily by their getters and then reused for later runs.
     */
    private var translationXAnimator: ObjectAnimator? = null
    private var translationYAnimator: ObjectAnimator? = null

    /**
     * Plays the pending slide-ins at most once for each time animationPending is set, because the
     * flag is cleared before anything starts; any exception is printed rather than thrown.
     */
    @Synchronized
    fun startPendingAnimations() {
        try {
            if (!animationPending) return
            animationPending = false

            if ((binding as ImageGridRefreshBinding?)?.imageTwo != null) getTranslationXAnimator()?.start()
            if ((binding as ImageGridRefreshBinding?)?.imageThree != null) getTranslationYAnimator()?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取横向起始位移动画
     */
    fun getTranslationXAnimator(): ObjectAnimator? {
        // Built on first use and cached, so the start offset is fixed from the button's width at
        // that moment, e.g. a 48 px button starts at -96 px and slides to 0 in 200 ms.
        if (translationXAnimator == null) {
            val binding = binding as ImageGridRefreshBinding?
            if (binding != null && binding.imageTwo != null) {
                val firstButton = binding.imageTwo
                translationXAnimator = ObjectAnimator.ofFloat(
                    firstButton, "translationX",
                    -(firstButton.width * 2).toFloat(), 0f
                ).apply {
                    duration = 200
                }
            }
        }
        return translationXAnimator
    }

    /**
     * 获取纵向起始位移动画
     */
    fun getTranslationYAnimator(): ObjectAnimator? {
        if (translationYAnimator == null) {
            val binding = binding as ImageGridRefreshBinding?
            if (binding != null && binding.imageThree != null) {
                val firstButton = binding.imageThree
                // The vertical slide also takes its distance from the button's width, not its
                // height.
                translationYAnimator = ObjectAnimator.ofFloat(
                    firstButton, "translationY",
                    -(firstButton.width * 2).toFloat(), 0f
                ).apply {
                    duration = 200 // 设置动画时长
                }
            }
        }
        return translationYAnimator
    }

    /**
     * Starting here lets animations requested while the fragment was paused play once it is
     * visible again.
     */
    override fun onResume() {
        super.onResume()
        startPendingAnimations()
    }

    /**
     * 文章列表适配器
     */
    inner class ArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Backing list for the rows; position in this list equals adapter position.
         */
        @JvmField
        val articles = ArrayList<ForumArticleBean>()
        @JvmField
        var selectedPosition: Int = -1
        /**
         * Row awaiting a like update from onResult; -1 means there is none.
         */
        var lastPosition = -1

        /**
         * Replaces every row and redraws the whole list, as used by refreshes and new searches.
         */
        fun setData(list: List<ForumArticleBean>) {
            articles.clear()
            articles.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Notifies only the appended range starting at the old size, e.g. 10 existing rows plus 10
         * new ones are inserted at position 10 with count 10.
         */
        fun addData(list: List<ForumArticleBean>) {
            val size = articles.size
            articles.addAll(list)
            notifyItemRangeInserted(size, list.size)
        }

        override fun getItemCount(): Int {
            return articles.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ArticleViewHolder(ItemForumBinding.inflate(LayoutInflater.from(parent.context), parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ArticleViewHolder

            val binding = viewHolder.binding
            val bean = articles[position]
            binding.nameText.text = bean.ncName
            ImageLoader.loadUrlOrDefault(viewHolder.itemView.context, bean.loadImage, binding.headImage)
            // Articles of type "1" show their title and all other types show their short content.
            binding.titleText.text = if ("1" == bean.type) bean.title else bean.shortContent
            binding.dateText.text = DateUtils.formatDateString(bean.publishDate)
            // A null like count is shown as 0, and a zero like or comment count is replaced by a
            // label; the comment count is compared as text.
            binding.likeText.text = (bean.likeNum ?: 0).toString().let {
                if ("0" == it) "喜欢" else it
            }
            binding.commentsCount.text = bean.commentNum.let {
                if ("0" == it) "评论" else it
            }
            //展示图片
            viewHolder.imageAdapter.setPaths(bean.getImageList())
            //设置删除按钮是否显示
            binding.deleteButton.visibility = if (bean.userId.isNotEmpty() && PreferenceStore.getUserInfo(binding.root.context)?.id.equals(bean.userId)
            ) View.VISIBLE else View.GONE
            //文章是否已点赞
            if ("1" == bean.isLike) {
                binding.likeIcon.setImageResource(R.mipmap.dianzan_yes_big)
            } else {
                binding.likeIcon.setImageResource(R.mipmap.dianzan_no_big)
            }
        }

        /**
         * Each holder wires its click listeners once at creation, passing itself and the adapter
         * so the listeners can look up the current row, and sets up a horizontal image strip with
         * its own PhotoPicker adapter.
         */
        inner class ArticleViewHolder(val binding: ItemForumBinding) : RecyclerView.ViewHolder(binding.root) {
            val imageAdapter: PhotoPicker

            init {
                binding.root.setOnClickListener(ItemClickListener(
                    this,
                    this@ForumPagerFragment,
                    this@ArticleAdapter,
                    1
                ))
                binding.likeParent.setOnClickListener(MultiTargetClickListener(
                    this@ForumPagerFragment,
                    this@ArticleAdapter,
                    this,
                    0
                ))

                //删除动态
                binding.deleteButton.setOnClickListener(ItemDeleteClickListener(
                    this@ForumPagerFragment, this, this@ArticleAdapter, 1
                ))

                imageAdapter = PhotoPicker()

                // 设置RecyclerView的布局管理
                binding.userImageList.setLayoutManager(
                    LinearLayoutManager(binding.root.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    })
                // 12 dp is converted to pixels for the current screen density before being used as
                // the right spacing between images.
                binding.userImageList.addItemDecoration(
                    RightSpacingDecoration(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f, binding.root.context.getResources().getDisplayMetrics()
                        ).toInt()
                    )
                )
                binding.userImageList.setAdapter(imageAdapter)
            }

            /**
             * On confirm, this records the holder's current layoutPosition as selectedPosition,
             * then enqueues a "deleteArticle" request whose JSON carries that row's article id;
             * the result comes back through the deleteArticle observer.
             */
            inner class DeleteConfirmListener : DialogUtil.DialogCallback {
                override fun onConfirm() {
                    this@ForumPagerFragment.showLoading()
                    val adapter = this@ArticleAdapter
                    adapter.selectedPosition = this@ArticleViewHolder.layoutPosition
                    val repository = (model as ForumViewModel).model
                    val id = adapter.articles[adapter.selectedPosition].id
                    val builder = ApiRequest.Builder()
                    builder.url("api/sys/article/anon/delete")
                    builder.addParam("data", "{\"id\":\"" + id + "\"}")
                    repository.enqueueRequest("deleteArticle", builder.build(), Any::class.java)
                }

                /**
                 * Cancelling leaves the list and selectedPosition unchanged.
                 */
                override fun cancel() {

                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance through the companion object, it maps each tag to the type code
         * sent with list requests.
         */
        var typeMap = HashMap<String?, String?>()

        /**
         * The tag goes into the arguments bundle so readArguments can restore it when the system
         * recreates the fragment.
         */
        fun newInstance(fragmentTag: String): ForumPagerFragment {
            val fragment = ForumPagerFragment()
            val bundle = Bundle()
            bundle.putString("fragmentTag", fragmentTag)
            fragment.arguments = bundle
            return fragment
        }
    }
}
