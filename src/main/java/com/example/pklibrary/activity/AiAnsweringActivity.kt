/*
 * Hosts an AiAnsweringFragment in a plain root layout: parseIntent stores the "keyword" extra, and
 * initView then adds a fragment built from that keyword, with false as its second argument, into
 * the R.id.aaa_fl container; no view model class is supplied.
 */
package com.example.pklibrary.activity

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.fragment.AiAnsweringFragment
import app.base.BaseViewModel
import app.binding.LinearRootBinding

class AiAnsweringActivity : BaseActivity<ViewBinding, BaseViewModel>() {

    var keyword: String? = null

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // Stays null when the extra is absent, and that null is passed on to the fragment
        // unchanged.
        keyword = intent.getStringExtra("keyword")
    }

    override fun createBinding(): ViewBinding {
        return LinearRootBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val fragment = AiAnsweringFragment.newInstance(keyword, false)
        supportFragmentManager.beginTransaction().add(R.id.aaa_fl, fragment).commit()
    }

    override fun initModel() {
    }

    override fun initListener() {
    }

    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }
}
