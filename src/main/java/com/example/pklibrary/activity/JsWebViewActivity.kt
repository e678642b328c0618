/*
 * Hosts a ReloadableFragment inside the ajw_fl container. parseIntent reads a toolbar flag and a
 * URL, and initData then sets the toolbar's visibility and adds the fragment, or shows a toast and
 * stops if the URL is empty. The back key moves back through the web view's history before normal
 * back handling. An activity result with code 1023 closes the screen. The lifecycle hooks are
 * final, so subclasses cannot change this flow.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.viewbinding.ViewBindings
import app.binding.LinearRootBinding2
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import app.listener.ReloadableFragment
import app.api.ApplicationViewModel
import app.ui.ToastUtil

open class JsWebViewActivity : BaseActivity<LinearRootBinding2, ApplicationViewModel>(){
    private var showToolBar = false
    private var webFragment: ReloadableFragment? = null
    companion object {
        const val BUNDLE_KEY_SHOW_TOOL_BAR = "showToolBar"
        const val BUNDLE_KEY_URL = "url"
    }

    final override fun initListener() {}

    final override fun initModel() {}
    private var url: String? = null

    final override fun parseIntent(intent: Intent) {
        showToolBar = intent.getBooleanExtra(BUNDLE_KEY_SHOW_TOOL_BAR, false)
        // The default is used only when the extra is absent. An extra that is present but empty
        // stays empty and is caught by the check in initData.
        url = intent.getStringExtra(BUNDLE_KEY_URL) ?:"http://www.site.example/site/hd/resources/app/pk/pk_index.html";
    }
    final override fun initData() {
        titleBarBinding?.toolBar?.visibility = if (showToolBar) View.VISIBLE else View.GONE
        if (url.isNullOrEmpty()){
            ToastUtil.showToast(this, "数据错误，请重试", Toast.LENGTH_LONG)
            return
        }
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The url!! is non-null here because the empty check above returned for null or empty
        // values.
        webFragment = ReloadableFragment.newInstance(url!!, showToolBar)
        ft.add(R.id.ajw_fl, webFragment!!, null)
        ft.commit()
    }
    final override fun onResult(result: ActivityResult) {
        // Any other result code is ignored.
        if (result.resultCode==1023){
            finish()
        }
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment = webFragment
            // Back steps through the page history first. Only when there is no fragment, or
            // nothing to go back to, does the default back behaviour run.
            if (fragment != null && fragment.getWebView().canGoBack()) {
                fragment.getWebView().goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only ajw_fl is checked, and the root must be a LinearLayout for the cast to work.
     */
    final override fun createBinding(): LinearRootBinding2 {
        val view = layoutInflater.inflate(R.layout.activity_js_web_view, null, false)
        val id = R.id.ajw_fl
        if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return LinearRootBinding2(view as LinearLayout)
    }

    final override fun getViewModelClass(): Class<ApplicationViewModel> = ApplicationViewModel::class.java
}
