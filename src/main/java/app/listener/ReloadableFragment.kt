/*
 * Hosts a WebView inside a pull-to-refresh layout and links the loaded page to native screens.
 * newInstance packs a url and a flag into the arguments, readArguments reads the url back, and
 * initViews configures the WebView, registers JsBridge, and loads either a remote page or an
 * inline HTML fragment. Page JavaScript then calls JsBridge to open activities, fetch orders and
 * open further pages. The chrome client ends loading and refreshing once progress reaches 100.
 */
package app.listener

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.viewbinding.ViewBinding
import app.api.ApplicationViewModel
import app.binding.WebRefreshBinding
import app.ui.ToastUtil
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.CollectQuestionActivity
import com.example.pklibrary.activity.ErrorQuestionActivity
import com.example.pklibrary.activity.ImageActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.activity.PkResultActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.wxapi.WxPayViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ReloadableFragment : BaseFragment<ViewBinding, ApplicationViewModel>() {

    lateinit var url: String
    var detVisible = false
    var toolBarVisible = false

    var lastTouchPoint = Point()
    /**
     * The non-null assertion throws while binding is null. The cast relies on createBinding having
     * produced a WebRefreshBinding.
     */
    fun getWebView(): WebView = (binding!! as WebRefreshBinding).webView
    /**
     * Unlike getWebView, this yields null instead of throwing when binding is null.
     */
    fun getSmartRefreshLayout(): SmartRefreshLayout? = (binding as WebRefreshBinding?)?.rootView

    val mSelectedMedia = ArrayList<LocalMedia>()

    companion object {

        // The flag is stored under the key showToolBar, the same key readArguments looks up.
        fun newInstance(url: String, detVisible: Boolean): ReloadableFragment {
            return ReloadableFragment().apply {
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putBoolean("showToolBar", detVisible)
                arguments = bundle
            }
        }
    }

    override fun readArguments(arguments : Bundle) {
        arguments.getBoolean("showToolBar", false)
        // A missing url falls back to the index page; initViews applies the same fallback for an
        // empty string.
        url = arguments.getString("url") ?:"http://pk.quizsite.example/site/hd/resources/app/pk/pk_index.html"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return WebRefreshBinding.inflate(inflater, container, false)
    }

    override fun initViews() {  //初始化组件
        showLoading()
        if(url.isEmpty())url="http://pk.quizsite.example/site/hd/resources/app/pk/pk_index.html"
        with(getWebView()) {
            settings.javaScriptEnabled = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            settings.defaultTextEncodingName = "UTF-8"
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.builtInZoomControls = false
            settings.setSupportMultipleWindows(true)
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            // Exposes JsBridge to page scripts as window.android; calls from the page arrive on a
            // WebView thread, not the UI thread.
            addJavascriptInterface(JsBridge(), "android")
            setWebChromeClient(chromeClient)
            setWebViewClient(WebPageClient(this@ReloadableFragment))
        }
        // Any argument beginning with http, including https, is loaded as a URL; anything else is
        // treated as HTML markup.
        if (url.startsWith("http")) {
            getWebView().loadUrl(url)
        } else {
            // Not a URL: the argument holds HTML content, so pull-to-refresh is disabled and images are scaled to fit
            getSmartRefreshLayout()!!.setEnableRefresh(false)
            // Each <img tag gets an inline max-width so wide images fit, e.g. <img src='a'>
            // becomes <img style='max-width:100%;height:auto;' src='a'>.
            val html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" +
                    url.replace("<img", "<img style='max-width:100%;height:auto;'") + "</body></html>"
            getWebView().loadDataWithBaseURL("about:blank", html, "text/html", "UTF-8", null)
        }
        getWebView().setOnTouchListener(PageTouchListener(this))
    }

    override fun loadData() {
        // Pull-to-refresh reloads the current page, and chromeClient stops the refresh indicator
        // at progress 100; the assertion requires binding to exist when loadData runs.
        getSmartRefreshLayout()!!.setOnRefreshListener {
            getWebView().reload()
        }
    }

    override fun bindEvents() {

    }

    override fun onResult(result: ActivityResult) {
        // Result code 1023 from a launched activity closes the hosting activity; any other code is
        // ignored.
        if(result.resultCode == 1023){
            val activity = requireContext() as Activity?
            activity!!.finish() //退出当前activity
        }
    }

    override fun getModelClass() = ApplicationViewModel::class.java

    inner class JsBridge {
        /**
         * Shared by both postMessage forms; starting at -1 lets the first call through, since the
         * current time far exceeds 1000 ms past it.
         */
        var lastPostTime: Long = -1L  //上次Html5跳转时间 用于控制时间间隔
        @JavascriptInterface
        fun JumpToTianmao(orderNumber: String?) {
            if (orderNumber.isNullOrEmpty()) {
                showToast("当前商品暂无售卖")
                return
            }

            WxPayViewModel.getOrder(orderNumber)   //获取订单详情
            // This replaces any callback set by an earlier call. Both branches hide the loading
            // dialog, and failure hands the order number to ScrollOffsetTask on the UI thread.
            WxPayViewModel.callback = object : WxPayViewModel.PayCallback {
                override fun onSuccess(message: String?) {
                    hideLoading() //隐藏进度对话框
                    showToast(message)
                }

                override fun onFailure(message: String?) {
                    hideLoading() //隐藏进度对话框
                    requireActivity().runOnUiThread(ScrollOffsetTask(this@ReloadableFragment, orderNumber, 1))
                }
            }
        }
        @JavascriptInterface
        fun getDetailAction(url: String?) {
            // The page passes a path that is appended to the fixed base; a null url is appended as
            // the text null.
            val imgUrl = "http://zb.quizsite.example:8088/site/hd/resources/app/pk" + url
            val bundle = Bundle()
            bundle.putString("imgUrl", imgUrl)
            openActivity(ImageActivity::class.java, bundle)
        }

        @JavascriptInterface
        fun postMessage(tag: String?) {
            // Forwards with a null id, so the single-argument form shares the throttle and login
            // check.
            postMessage(tag, null)
        }

        @JavascriptInterface
        @Synchronized
        fun postMessage(tag: String?, id: String?) {
            // @Synchronized makes concurrent bridge calls read and write lastPostTime one at a
            // time.
            val currentTime = System.currentTimeMillis()
            // A call within 1000 ms of the previous one is dropped but still moves lastPostTime.
            // With calls every 600 ms, the one at 0 runs, while those at 600 and 1200 are both
            // dropped.
            if (currentTime - lastPostTime < 1000) {
                lastPostTime = currentTime
                return
            }
            lastPostTime = currentTime
            // A logged-out user is sent to login and the tag is not handled, so the page action
            // must be repeated afterwards.
            if (!PkApplication.isLoggedIn) {
                ToastUtil.showToast(requireContext(), "请先登录")
                openActivity(LoginActivity::class.java, null)
                return
            }
            val bundle = Bundle()
            // Tags 1 to 7 pick a target; any other tag, including null, does nothing beyond
            // updating lastPostTime.
            when (tag) {
                "1" -> {
                    bundle.putString("lawId", id)
                    // View.post runs the task on the UI thread, which view work needs because
                    // bridge calls arrive elsewhere; nothing is posted while binding is null.
                    getSmartRefreshLayout()?.post(ScrollToOffsetTask(this@ReloadableFragment, bundle, 1))
                }
                "2" -> openWebPage("http://pk.quizsite.example/site/hd/resources/app/pk/pk_total.html")
                "3" -> getSmartRefreshLayout()?.post(FragmentDeferredTask(this@ReloadableFragment, 1))
                "4" -> openWebPage("http://www.quizsite.example/site/hd/resources/app/pk/pk_newsList.html")
                "5" -> {
                    bundle.putString("title", "收藏本")
                    openActivity(CollectQuestionActivity::class.java, bundle)
                }
                "6" -> {
                    bundle.putString("title", "错题本")
                    openActivity(ErrorQuestionActivity::class.java, bundle)
                }
                "7" -> {
                    bundle.putString("title", "PK记录")
                    openActivity(PkResultActivity::class.java, bundle)
                }
            }
        }

        @JavascriptInterface
        fun startWebView(url:String){
            openWebPage(url, true)
        }
    }

    val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress 100 ends both the loading dialog shown in initViews and any pull-to-refresh
            // started through loadData.
            if (newProgress == 100) {
                hideLoading()
                getSmartRefreshLayout()?.finishRefresh()
            }
        }
    }

    override fun isClassListPage() = false  //是否类课程列表页
}
