/*
 * Shows whether a payment succeeded, based on the paySuccess extra from the launching intent. When
 * WxPayViewModel holds a non-empty order number, initView also sends a payQuery request with it.
 * Errors passed to showError are ignored here. parseIntent has to run before initView, or the
 * default false shows the failure screen.
 */
package com.example.pklibrary.activity

import android.content.Intent
import app.binding.ActivityPayResultBinding
import app.listeners.ActivityClickListener3
import app.viewmodel.BlankViewModel
import com.example.pklibrary.R
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import app.net.ApiClient
import com.example.pklibrary.wxapi.WxPayViewModel

class PayResultActivity: BaseActivity<ViewBinding, BlankViewModel>() {

    companion object{

    }

    @JvmField
    var paySuccess = false

    override fun initModel() {

    }

    override fun initView() {
        (viewModel as BlankViewModel).model.let {
            val orderNo = WxPayViewModel.orderNo
            // A null or empty order number skips the query entirely.
            if (!orderNo.isNullOrEmpty()) {
                it.enqueueRequest("payQuery", ApiClient.Builder()
                    .url("api/doufa/pay/anon/v1/payquery")
                    .addParam("data", "{\"orderNo\":\"$orderNo\"}").build(), String::class.java)
            }
        }
        // The image and both texts depend only on the flag at this moment, so changing paySuccess
        // later does not redraw them.
        if (paySuccess) {
            (binding as ActivityPayResultBinding).imageView.setImageResource(R.mipmap.img_success)
            (binding as ActivityPayResultBinding).subtitleText.text = "支付成功"
            (binding as ActivityPayResultBinding).titleText.text = "开始学习"
        } else {
            (binding as ActivityPayResultBinding).imageView.setImageResource(R.mipmap.img_failed)
            (binding as ActivityPayResultBinding).subtitleText.text = "支付失败"
            (binding as ActivityPayResultBinding).titleText.text = "返回"
        }
    }

    override fun showError(bean: BaseErrorBean) {

    }

    override fun getViewModelClass() = BlankViewModel::class.java

    override fun createBinding() = ActivityPayResultBinding.inflate(layoutInflater)

    /**
     * titleText acts as the action button, and its label was set in initView.
     */
    override fun initListener() {
        (binding as ActivityPayResultBinding).titleText.setOnClickListener(ActivityClickListener3(this, 2))
    }

    override fun parseIntent(intent: Intent) {
        // A missing extra reads as false.
        paySuccess = intent.getBooleanExtra("paySuccess", false)
    }
}
