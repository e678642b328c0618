package app.listener

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the fragment's web pages inside its own WebView, and ends the loading state and the
 * pull-to-refresh once a page has finished.
 */
class WebPageClient(private val fragment: ReloadableFragment) : WebViewClient() {
    /**
     * False keeps every link loading inside this WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        fragment.hideLoading()
        // Null when the fragment has no refresh layout; then nothing ends.
        fragment.getSmartRefreshLayout()?.finishRefresh()
    }
}
