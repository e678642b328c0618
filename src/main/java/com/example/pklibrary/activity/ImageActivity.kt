/*
 * Shows one image whose URL comes from the "imgUrl" intent extra, loading it into aiIv and then
 * posting OrientationRunnable2 to that view.
 */
package com.example.pklibrary.activity

import android.content.Intent
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.databinding.ActivityImageBinding
import app.base.BaseViewModel
import app.listeners.OrientationRunnable2
import app.ui.ImageLoader

class ImageActivity : BaseActivity<ActivityImageBinding, BaseViewModel>() {
    var imageUrl: String? = null
    override fun createBinding() = ActivityImageBinding.inflate(layoutInflater)
    override fun getViewModelClass(): Class<BaseViewModel>? = null

    override fun initListener() {

    }

    override fun initModel() {

    }
    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        imageUrl = intent.getStringExtra("imgUrl")
    }
    override fun initView() {
        val url = imageUrl
        // A null or empty URL, as when the extra is absent, shows a toast and skips both the
        // loader and the runnable.
        if (url.isNullOrEmpty()) {
            showToast("图片地址为空")
            return
        }
        ImageLoader.loadUrl(this, url, binding!!.aiIv)
        // post queues the runnable to run after the current UI work instead of inside initView.
        binding!!.aiIv.post ( OrientationRunnable2(this))
    }

    companion object
}
