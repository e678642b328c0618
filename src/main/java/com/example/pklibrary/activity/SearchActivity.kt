/*
 * Hosts a search screen: a ForumPagerFragment created in "typeSearch" mode is placed in the
 * layout's as_srl container. Keyboard search actions on the input field push the keyword into that
 * fragment and start the search. The cancel button gets a shared click listener.
 */
package com.example.pklibrary.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.fragment.ForumPagerFragment
import databinding.ActivitySearchBinding
import app.listeners.ActionClickListener2
import app.viewmodel.PlaceholderViewModel

class SearchActivity : BaseActivity<ViewBinding, PlaceholderViewModel>() {
    companion object { const val UNSET_VALUE = 0 }

    /**
     * Reading the lazy value at once means the fragment is built together with the activity, so
     * the editor listener can use it right away.
     */
    val fragment: ForumPagerFragment = lazy { ForumPagerFragment.newInstance("typeSearch") }.value
    override fun getViewModelClass(): Class<PlaceholderViewModel> = PlaceholderViewModel::class.java
    override fun createBinding(): ViewBinding {
        return ActivitySearchBinding.inflate(layoutInflater, null, false)
    }
    override fun initModel() = Unit
    /**
     * The transaction replaces whatever is in the as_srl container with the search fragment.
     */
    override fun initData() { supportFragmentManager.beginTransaction().apply { replace(R.id.as_srl, fragment) }.commit() }
    override fun initListener() {
        (binding!! as ActivitySearchBinding).apply {
            asTvSearch.setOnEditorActionListener(SearchEditorActionListener())
            asCancel.setOnClickListener(ActionClickListener2(this@SearchActivity, 5))
        }
    }
    inner class SearchEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the IME search action is consumed. Any other action returns false, which leaves
            // it to the default handling.
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val keyword = v?.text?.toString()
                    // Blank input only shows a toast. Otherwise the keyword is stored on the
                    // fragment before startSearch runs.
                    if (keyword.isNullOrEmpty()) showToast("请输入内容") else fragment.apply {
                        searchKeyword = keyword
                        startSearch()
                    }
                    return true
                }
                else -> return false
            }
        }
    }
}
