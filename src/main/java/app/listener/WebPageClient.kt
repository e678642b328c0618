package app.listener

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the page's links inside the fragment's web view and ends the loading state when a page
 * fails, which the progress callback would otherwise never do.
 */
class WebPageClient(val fragment: ReloadableFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            fragment.hideLoading()
            fragment.getSmartRefreshLayout()?.finishRefresh(false)
        }
    }
}
