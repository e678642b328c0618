/*
 * Shows the user's orders in a vertical list. Each onResume shows a loading indicator and asks the
 * view model's model to fetch page 1 with up to 50 orders. The observer set up in initModel then
 * hides the indicator and either handles an empty result or replaces every row. The single adapter
 * owns the row list, and only that observer changes it. Each row shows an OrderBean's name, order
 * number, prices, creation time and status label.
 */
package com.example.pklibrary.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRecyclerBinding
import app.binding.ItemOrderBinding
import app.listeners.ActivityObserver
import app.listeners.ItemClickListener3
import app.viewmodel.OrderViewModel
import app.api.OrderListModel
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.OrderBean
import app.net.ApiClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OrderListActivity: BaseActivity<ViewBinding, OrderViewModel>() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * One adapter instance is both attached to the RecyclerView in initView and filled by the
     * observer, so both must keep using this same object.
     */
    private val adapter = OrderAdapter()


    override fun initModel() {
        (viewModel as OrderViewModel).orders.observe(this, ActivityObserver({ orders: List<OrderBean>? ->
            hideLoading()
            // An empty or null result shows a toast only when no rows are displayed yet; if rows
            // are already shown, it shows the error view and the old rows stay in the adapter.
            if (orders.isNullOrEmpty()) {
                if (adapter.itemCount == 0) showToast("暂无订单") else showErrorView("数据错误")
                return@ActivityObserver
            }
            // Clearing and then adding replaces the whole list, and notifyDataSetChanged redraws
            // every row because no per-item changes are computed.
            adapter.data.clear()
            adapter.data.addAll(orders)
            adapter.notifyDataSetChanged()
        }, 3))
    }

    override fun initView() {
        setTitleText("我的订单")
        (binding as LinearRecyclerBinding).recyclerView.layoutManager = LinearLayoutManager(this)
        (binding as LinearRecyclerBinding).recyclerView.adapter = adapter
    }

    override fun initListener() {}

    /**
     * Fetching on every resume reloads the list whenever the screen comes back to the foreground;
     * the loading shown here is hidden by the observer in initModel.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        (viewModel as OrderViewModel).model.let {
            it.enqueueListRequest(
                "", ApiClient.Builder()
                    .url("api/doufa/order/anon/list")
                    .addParam("data", "{\"pageNo\":1,\"pageSize\":50}").build(),
                OrderBean::class.java
            )
        }
    }

    override fun createBinding() = LinearRecyclerBinding.inflate(layoutInflater)

    override fun getViewModelClass() = OrderViewModel::class.java

    inner class OrderAdapter : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

        val data = ArrayList<OrderBean>()

        inner class OrderViewHolder(val binding: ItemOrderBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // The click listener is attached once when the holder is created, not on each
                // bind, so it must work out the row from the holder it is given.
                itemView.setOnClickListener(ItemClickListener3(
                    this@OrderAdapter,
                    this,
                    this@OrderListActivity,
                    0
                ))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OrderViewHolder(
                ItemOrderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

        override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
            val order = data[position]
            holder.binding.run {
                name.text = order.roleName
                orderNum.text = "订单号: ${order.tid}"
                price.text = "￥${order.rolePrice}"
                realPrice.text = "￥${order.sfMoney}"
                // createDate is treated as epoch milliseconds and formatted in the device's
                // default time zone; for example, 0 displays as 1970.01.01 00:00:00 on a UTC
                // device.
                val time = Calendar.getInstance()
                time.timeInMillis = order.createDate
                orderDate.text = "下单时间：${SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(time.time)}"
                // Only status strings "1" to "4" set the state label; any other value leaves the
                // label's current text unchanged.
                when (order.status) {
                    "1" -> state.text = "待付款"
                    "2" -> state.text = "已付款"
                    "3" -> state.text = "取消"
                    "4" -> state.text = "退款"
                }
            }
        }

        override fun getItemCount() = data.size
    }

}
