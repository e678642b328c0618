/*
 * Loads one product by the id passed in the intent and shows its image, name, list price and
 * discounted price. When the shared WeChat pay callback reports back, it opens the payment result
 * page. parseIntent must set productId before initView runs, because initView sends the request
 * with productId!!. initListener replaces WxPayViewModel.callback, so pay results reach whichever
 * activity assigned it last.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.wxapi.WxPayViewModel

import databinding.ProductBinding
import app.listeners.ClickHandler2

import app.viewmodel.ProductInformationViewModel

class ProductActivity : BaseActivity<ViewBinding, ProductInformationViewModel>() {

    companion object {
        /**
         * Builds the extras under the same "productId" key that parseIntent reads back.
         */
        fun createArguments(id: String) = Bundle().apply {
            putString("productId", id)
        }
    }

    @JvmField
    var productId: String? = null

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        productId = intent.getStringExtra("productId")
        // A missing extra and an empty string both end the screen after a toast.
        if (productId.isNullOrEmpty()) {
            showToast("获取商品信息失败")
            finish()
        }
    }

    override fun createBinding(): ViewBinding {
        return ProductBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ProductInformationViewModel> {
        return ProductInformationViewModel::class.java
    }

    override fun initModel() {
        (viewModel as ProductInformationViewModel).productInfoObservable.observe(this) {
            hideLoading()
            // A null product only shows a toast, and the views stay as they were inflated.
            if (it == null) {
                showToast("获取商品信息失败")
            } else {
                (binding as ProductBinding?)?.productImage?.let { it1 ->
                    Glide.with(this)
                        .load(it.productImg)
                        .into(it1)
                }
                (binding as ProductBinding?)?.productName?.text = it.name
                (binding as ProductBinding?)?.productPrice?.text = "${it.price}元"
                (binding as ProductBinding?)?.realPrice?.text = "${it.yhPrice}元"
            }
        }
    }

    override fun initView() {
        setTitleText("订单信息")
        showLoading()
        (viewModel as ProductInformationViewModel).getProductInformation(productId!!)
    }

    override fun initListener() {
        // 通过 binding 访问支付按钮并设置点击监听器
        //微信支付
        (binding as ProductBinding).payButton.setOnClickListener(ClickHandler2(this, 2))
        // Assigning the shared callback replaces any earlier one, including one left by another
        // screen.
        WxPayViewModel.callback = object : WxPayViewModel.PayCallback {
            override fun onFailure(returnCode: String?) {
                hideLoading()
                // returnCode may be null and is passed to showToast unchanged.
                showToast(returnCode)
                //支付失败
                openActivity(PayResultActivity::class.java, Bundle().apply {
                    // false marks failure, and the trailing true closes this activity, the same as
                    // in the success path.
                    putBoolean("paySuccess", false)
                }, true)
            }

            override fun onSuccess(returnCode: String?) {
                hideLoading()
                showToast(returnCode)
                // The result code 1023 is set before opening the result page; the true flag passed
                // to openActivity (finishSelf) closes this activity.
                setResult(1023)
                //支付成功
                openActivity(PayResultActivity::class.java, Bundle().apply {
                    putBoolean("paySuccess", true)
                }, true)
            }
        }
    }

}
