/*
 * Shows a paged list of shop products with pull-to-refresh and load-more, driven by a
 * SmartRefreshLayout. loadData(Boolean) advances pageNo and queues the request through the view
 * model's BaseModel. Results arrive through homeShops in bindEvents, and failures arrive through
 * showRequestError. Both paths roll pageNo back when nothing new arrives, and a failed refresh
 * restores the page reached before it, so the next load-more asks for the right page. hideLoading
 * closes whichever refresh or load-more animation is running.
 */
package com.example.pklibrary.fragment

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseBindingAdapter
import binding.ItemHomeShopBinding
import app.binding.RefreshListBinding
import app.listener.FragmentClickHandler
import app.listener.MultiTargetClickListener
import app.listeners.ActionClickListener3
import app.listeners.ObserverDispatcher
import app.net.ApiClient as ApiRequest
import app.ui.ImageLoader
import app.ui.TopSpacingDecoration
import app.viewmodel.HomeShopViewModel
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeShopBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ShopFragment : BaseFragment<ViewBinding, HomeShopViewModel>() {

    /**
     * Holds the last page requested; loadData increments it before sending, so it equals the page
     * of the request in flight.
     */
    private var pageNo: Int = INITIAL_PAGE
    private val pageSize = 20
    /**
     * Created once and used by every load; a refresh replaces its items and a load-more appends to
     * them.
     */
    private val adapter: ShopAdapter by lazy { ShopAdapter() }
    /**
     * Mode of the latest request. It is read when the result or error arrives, to choose between
     * replace and append and to decide how to roll back.
     */
    private var isRefresh = true
    /**
     * The page reached before the current refresh; it is put back if that refresh brings nothing.
     */
    private var pageBeforeRefresh = INITIAL_PAGE

    fun loadData(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        // A refresh asks for page 1 again; the page reached so far comes back if it fails.
        if (isRefresh) {
            pageBeforeRefresh = pageNo
            pageNo = INITIAL_PAGE
        }
        // Trace: after pages 1 to 3 have loaded, pageNo is 3. A refresh saves 3, resets to 0 and
        // sends page 1, while a load-more sends page 4.
        pageNo++
        val model: BaseModel = (model as HomeShopViewModel).model
        val page: Int? = pageNo
        val size: Int? = pageSize
        val builder = ApiRequest.Builder()
        builder.url("api/doufa/role/anon/product/list")
        // Paging goes as a JSON string in the data parameter, for example
        // {"pageNo":4,"pageSize":20}.
        builder.addParam("data", "{\"pageNo\":${page ?: 1},\"pageSize\":${size ?: 10}}")
        model.enqueueListRequest("", builder.build(), HomeShopBean::class.java)
    }

    override fun showRequestError(bean: BaseErrorBean) {
        super.showRequestError(bean)

        // Undoes the increment from loadData. A failed load-more of page 4 goes back to 3, and a
        // failed refresh drops from 1 to 0 and then returns to the saved page, for example 3.
        pageNo--
        if (isRefresh) pageNo = pageBeforeRefresh

        // The error view is shown only when the list is empty; rows already on screen stay after a
        // failed request.
        if (adapter.itemCount == 0) {
            showErrorView("点击重试", ActionClickListener3(this, 9))

        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_shop, container, false)
        var id = R.id.fs_rv
        val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
        if (recycler != null) {
            id = R.id.fs_srl
            val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(rootView, id)
            if (refreshLayout != null) {
                return RefreshListBinding(
                    rootView as LinearLayout,
                    recycler,
                    refreshLayout
                )
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each finish call runs only when the layout is in the matching state, so calling this while
     * neither animation runs changes nothing in the layout.
     */
    override fun hideLoading() {
        super.hideLoading()

        (binding as RefreshListBinding?)?.refreshLayout?.takeIf { it.state == RefreshState.Refreshing }?.finishRefresh()
        (binding as RefreshListBinding?)?.refreshLayout?.takeIf { it.state == RefreshState.Loading }?.finishLoadMore()
    }

    /**
     * Only registers the paging listeners; initViews sends the first request itself.
     */
    override fun loadData() {
        (binding as RefreshListBinding?)?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(isRefresh = true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(isRefresh = false)
            }
        })
    }

    override fun bindEvents() {
        (model as HomeShopViewModel).homeShops.observe(this, ObserverDispatcher({
            it as List<HomeShopBean>?
            hideLoading()

            // A null or empty result counts as no new data, and the page is rolled back just as in
            // showRequestError.
            if (it == null || it.isEmpty()) {
                pageNo--
                if (isRefresh) pageNo = pageBeforeRefresh

                if (adapter.itemCount == 0) {
                    showErrorView("点击重试", FragmentClickHandler(this, 1))
                } else {
                    showToast("暂无商品。")
                }
                // Load-more is turned off only for a real empty list; a null result leaves the
                // setting as it was.
                if(it != null) (binding as RefreshListBinding?)?.refreshLayout?.setEnableLoadMore(false)
                return@ObserverDispatcher Unit
            }

            // A refresh replaces all rows and a load-more appends. After that, load-more stays on
            // only for a full page: 20 items keep it on, while 13 turn it off.
            if (isRefresh) {
                adapter.setList(it)
            } else {
                adapter.addData(it)
            }

            (binding as RefreshListBinding?)?.refreshLayout?.setEnableLoadMore(it.size >= pageSize)
        }, 2))
    }

    override fun initViews() {
        (binding!! as RefreshListBinding).recycler.layoutManager = LinearLayoutManager(requireContext())
        (binding!! as RefreshListBinding).recycler.addItemDecoration(TopSpacingDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, requireContext().resources.displayMetrics).toInt()))
        (binding!! as RefreshListBinding).recycler.adapter = adapter
        // The loading view is shown before the first request, and hideLoading in the homeShops
        // observer removes it.
        showLoading()
        loadData(isRefresh = true)
    }

    override fun getModelClass(): Class<HomeShopViewModel> {
        return HomeShopViewModel::class.java
    }

    /**
     * It is an inner class so that bindClick can pass the outer fragment to the click listener.
     */
    inner class ShopAdapter : BaseBindingAdapter() {

        override fun createBinding(parent: ViewGroup): ViewBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_shop, parent, false)
            var id = R.id.ihs_iv
            val ihsIv = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ihsIv != null) {
                id = R.id.ihs_name
                val ihsName = ViewBindings.findChildViewById<TextView>(view, id)
                if (ihsName != null) {
                    id = R.id.ihs_pay
                    val ihsPay = ViewBindings.findChildViewById<TextView>(view, id)
                    if (ihsPay != null) {
                        id = R.id.ihs_price
                        val ihsPrice = ViewBindings.findChildViewById<TextView>(view, id)
                        if (ihsPrice != null) {
                            return ItemHomeShopBinding(
                                view as ConstraintLayout,
                                ihsIv,
                                ihsName,
                                ihsPay,
                                ihsPrice
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val viewHolder = holder as BaseBindingAdapter.BaseViewHolder
            (items[position] as HomeShopBean?)?.let {
                val b = viewHolder.binding as ItemHomeShopBinding
                val context = b.root.context
                ImageLoader.loadUrl(context, it.productImg, b.ihsIv)
                b.ihsName.text = it.name
                // The price follows a full-width yen sign in its own string form, so a price of 25
                // shows as ￥25.
                b.ihsPrice.text = buildString {
                    append('￥')
                    append(it.price)
                }
            }
        }

        override fun bindClick(binding: ViewBinding, holder: BaseBindingAdapter.BaseViewHolder) {
            binding as ItemHomeShopBinding
            // Only the pay view takes clicks; its listener receives the adapter, the row holder
            // and the fragment.
            binding.ihsPay.setOnClickListener(MultiTargetClickListener(this, holder, this@ShopFragment, 2))
        }
    }

    companion object {

        /**
         * The value is zero because loadData increments before it requests, so the first page sent
         * is 1.
         */
        const val INITIAL_PAGE = 0
    }
}
