package com.example.pklibrary.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.HomeBinding
import app.listener.BannerSetupRunnable
import app.listener.FragmentClickHandler
import app.listener.FragmentClickListener
import app.listener.HomeMediaMineObserver
import app.listener.HomeMineClickListener
import app.listener.HomeMineObserver
import app.listener.NavigationClickListener
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ItemClickListener3
import app.listeners.LiveDataObserver
import app.listeners.MenuClickListener
import app.listeners.ResultObserver
import app.listeners.TypedObserver
import app.net.ApiClient
import app.ui.DateUtils
import app.ui.PreferenceStore
import app.viewmodel.HomeViewModel
import com.bumptech.glide.Glide
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.utils.DialogUtil
import com.youth.banner.loader.ImageLoader

/**
 * Home tab, page 0 of HomeActivity: the knowledge point being studied and its shortcuts, a prompt
 * (choose a template, renew, switch to the new points), the carousel, the news list and, below,
 * the law subjects (KnowledgeLawFragment). Most clicks are handled by the shared listeners.
 */
class HomeFragment : BaseFragment<HomeBinding, HomeViewModel>() {

    companion object {
        /**
         * Set before the login screen opens from home, so the home data are loaded again when the
         * user comes back (onResume).
         */
        @JvmField
        var shouldRefresh = false
    }

    /**
     * The entries behind the banner images, in banner order; CarouselClickListener reads the
     * tapped one.
     */
    @JvmField
    val carouselList = ArrayList<HomeBean.Carousel>()

    /**
     * Holds this fragment for its row click listener.
     */
    private val newsAdapter = CarouselAdapter(this)

    override fun getModelClass() = HomeViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeBinding {
        // Inflated unattached; the fragment's container adds it.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // As a generated binding does: a missing view fails with its resource name.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Arguments must follow HomeBinding's constructor order; swapping two ids of the same view
        // type still compiles but binds the wrong views.
        return HomeBinding(
            view as LinearLayout, find(R.id.fh_banner), find(R.id.fh_top_title), find(R.id.fh_section_study),
            find(R.id.fh_section_name), find(R.id.fh_home_tips_bg), find(R.id.fh_section_directory),
            find(R.id.fh_home_tips), find(R.id.fh_news_rv), find(R.id.fh_section_room), find(R.id.fh_section_notice),
            find(R.id.fh_tips), find(R.id.fh_middle_title), find(R.id.fh_section_root), find(R.id.fh_news_more),
            find(R.id.fh_news_tips), find(R.id.fh_count_day)
        )
    }

    override fun initViews() {
        binding!!.listRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.listRecycler.adapter = newsAdapter
        // The law subjects list sits under the home content; it loads itself when resumed.
        if (childFragmentManager.findFragmentById(R.id.fh_fragment) == null) {
            childFragmentManager.beginTransaction().add(R.id.fh_fragment, KnowledgeLawFragment()).commit()
        }
    }

    override fun bindEvents() {
        binding!!.run {
            // continue studying the current point
            priceText.setOnClickListener(ActionClickListener2(this@HomeFragment, 8))
            // the knowledge points of the current law
            descriptionText.setOnClickListener(ActionClickListener3(this@HomeFragment, 7))
            // the classes of the current law
            countText.setOnClickListener(FragmentClickListener(this@HomeFragment, 2))
            // the study notice page
            iconImage.setOnClickListener(NavigationClickListener(this@HomeFragment, 2))
            // the news list page
            bottomRow.setOnClickListener(FragmentClickHandler(this@HomeFragment, 2))
            // the prompt: template, renewal or new points
            hintText.setOnClickListener(MenuClickListener(this@HomeFragment, 6))
        }
        // Observed with viewLifecycleOwner, so observers end with the view and are not doubled
        // when it is recreated.
        model.homeDataLive.observe(viewLifecycleOwner, HomeMineObserver({ bean: HomeBean? -> showHomeData(bean) }, 0))
        model.newsListLive.observe(viewLifecycleOwner, HomeMediaMineObserver({ list: List<HomeBean.Carousel>? -> showNews(list) }, 0))
        model.tipsDataLive.observe(viewLifecycleOwner, LiveDataObserver({ tips: String? -> showTips(tips) }, 7))
        model.yearCheckDataLive.observe(viewLifecycleOwner, TypedObserver({ msg: String? ->
            // A message from the year check means the bought course has run out: the prompt
            // offers the renewal (MenuClickListener clears the flag when it asks).
            if (!msg.isNullOrEmpty()) {
                PkApplication.isReady = true
                updatePrompt()
            }
        }, 5))
        // The prompt is recomputed on this flag as well as on home data and the year check.
        model.newTemplateCheckedLive.observe(viewLifecycleOwner) { updatePrompt() }
        // Once the templates are dropped, the home data are those of the new points.
        model.deleteAllResultLive.observe(viewLifecycleOwner, ResultObserver(this, 1))
    }

    /**
     * Loads the home data and the news; a logged-in user also gets the year check, the unlock
     * count, the new-template check and today's tip.
     */
    override fun loadData() {
        // Set before the requests; cleared by showHomeData or a getHomeData error.
        model.loading.value = true
        val api = model.model
        api.enqueueRequest("getHomeData", ApiClient.Builder().path("api/doufa/userTemplate/home").build(), HomeBean::class.java)
        api.enqueueListRequest("getNews", ApiClient.Builder().path("api/sys/article/anon/news/list").build(), HomeBean.Carousel::class.java)
        if (PkApplication.isLoggedIn) {
            api.enqueueRequest("checkYear", ApiClient.Builder().path("api/doufa/pkUserYear/checkYear").build(), String::class.java)
            // javaObjectType gives the boxed Integer and Boolean classes rather than the primitive
            // ones.
            api.enqueueRequest("getUnLockCount", ApiClient.Builder().path("api/doufa/unlock/count").build(), Int::class.javaObjectType)
            api.enqueueRequest("checkedNewTemplate", ApiClient.Builder().path("api/doufa/userTemplate/checkNewTemplate").build(), Boolean::class.javaObjectType)
            model.loadTips()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared before loading, so one return from login triggers one reload.
        if (shouldRefresh) {
            shouldRefresh = false
            loadData()
        }
    }

    /**
     * Without any home data the page gives way to the error view, whose retry loads again.
     */
    override fun showRequestError(bean: BaseErrorBean) {
        // Only a getHomeData error ends the loading state here.
        if (bean.tag == "getHomeData") model.loading.value = false
        // When earlier home data are still shown, a failed refresh is only reported and the page
        // stays.
        if (bean.tag == "getHomeData" && model.homeDataLive.value == null) {
            showErrorView(bean.msg, HomeMineClickListener(this, 0))
        } else {
            super.showRequestError(bean)
        }
    }

    private fun showHomeData(bean: HomeBean?) {
        // Cleared before the binding check, so loading ends even without a view.
        model.loading.value = false
        hideLoading()
        val vb = binding ?: return
        val current = bean?.currentLearn
        // No point to study means no template yet; MenuClickListener reads this text as that state.
        vb.oldPriceText.text = if (current == null) "请选择模板，选择模板后才能生成对应的知识点练习~" else current.zhishiName ?: ""
        // Refilled in place: CarouselClickListener reads this list, so its index n matches banner
        // image n.
        carouselList.clear()
        bean?.carouselList?.let { carouselList.addAll(it) }
        val images = ArrayList<String?>()
        // mapTo keeps null URLs, so the image list stays as long as carouselList.
        carouselList.mapTo(images) { it.imgUrl }
        // After layout: the banner's height follows its width.
        vb.banner.post(BannerSetupRunnable(this, images, vb.banner))
        updatePrompt()
    }

    private fun showNews(list: List<HomeBean.Carousel>?) {
        // A null list empties the news; the footer then shows.
        newsAdapter.carousels.clear()
        list?.let { newsAdapter.carousels.addAll(it) }
        // The whole list is replaced, so the whole adapter is refreshed.
        newsAdapter.notifyDataSetChanged()
        binding?.footerText?.visibility = if (newsAdapter.carousels.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showTips(tips: String?) {
        val vb = binding ?: return
        // No tip hides the line and leaves the day unrecorded.
        if (tips.isNullOrEmpty()) {
            vb.timeText.visibility = View.GONE
            return
        }
        vb.timeText.text = tips
        vb.timeText.visibility = View.VISIBLE
        // Shown once a day: HomeViewModel.loadTips asks no more today.
        PreferenceStore.setLastShowDay(requireContext(), DateUtils.currentDate())
    }

    /**
     * The prompt and its frame, in MenuClickListener's order: no template, renewal, new points;
     * hidden when none applies or before the home data are in.
     */
    private fun updatePrompt() {
        val vb = binding ?: return
        val home = model.homeDataLive.value
        // First match wins: with isReady and a new template both set, the renewal shows.
        val text = when {
            home == null -> null
            home.currentLearn == null -> "去选择模板"
            PkApplication.isReady -> "续费课程"
            model.newTemplateCheckedLive.value == true -> "切换最新知识点"
            else -> null
        }
        vb.hintText.text = text ?: ""
        vb.hintText.visibility = if (text == null) View.GONE else View.VISIBLE
        // The frame shows and hides with the prompt.
        vb.badgeFrame.visibility = vb.hintText.visibility
    }

    /**
     * The renewal question: "前往购买" goes to the shop tab.
     */
    class RenewDialogCallback(private val fragment: HomeFragment) : DialogUtil.DialogCallback {
        override fun onConfirm() {
            (fragment.activity as? HomeActivity)?.switchTab(2, false)
        }

        override fun cancel() {
        }
    }

    /**
     * The new points question: "确定" drops the user's templates so the latest points apply; the
     * result reloads home (ResultObserver).
     */
    class NewTemplateDialogCallback(private val fragment: HomeFragment) : DialogUtil.DialogCallback {
        override fun onConfirm() {
            fragment.model.deleteAllTemplates("1")
        }

        override fun cancel() {
        }
    }

    /**
     * Banner pages: each image loaded with Glide.
     */
    class MyImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
            // Glide.with(context) ties the load to that context's lifecycle.
            Glide.with(context).load(path).into(imageView)
        }
    }

    /**
     * The news rows; a tap opens the article (ItemClickListener3).
     */
    class CarouselAdapter(private val fragment: HomeFragment) : RecyclerView.Adapter<CarouselAdapter.CarouselHolder>() {

        @JvmField
        val carousels = ArrayList<HomeBean.Carousel>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselHolder {
            val holder = CarouselHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_rv, parent, false))
            // Set once per holder, not per bind; the holder, not a position, is passed since
            // holders are reused for other rows.
            holder.itemView.setOnClickListener(ItemClickListener3(this, holder, fragment, 1))
            return holder
        }

        override fun onBindViewHolder(holder: CarouselHolder, position: Int) {
            val item = carousels[position]
            holder.title.text = item.title
            holder.date.text = item.createTime
            // Glide replaces any earlier load into this view, so a reused row never keeps another
            // row's image.
            Glide.with(holder.itemView).load(item.imgUrl).into(holder.image)
        }

        override fun getItemCount() = carousels.size

        class CarouselHolder(view: View) : RecyclerView.ViewHolder(view) {
            companion object {
                const val DEFAULT_VALUE = 0
            }

            val image: ImageView = view.findViewById(R.id.ihr_iv)
            val title: TextView = view.findViewById(R.id.ihr_title)
            val date: TextView = view.findViewById(R.id.ihr_date)
        }
    }
}
