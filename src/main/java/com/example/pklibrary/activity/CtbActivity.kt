/*
 * Hosts a CSFragment created with the key ctb inside the ac_fl container, under its own title.
 */
package com.example.pklibrary.activity

import androidx.viewbinding.ViewBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.fragment.CSFragment
import app.binding.ActivityCtbBinding
import app.base.BaseViewModel

class CtbActivity : BaseActivity<ViewBinding, BaseViewModel>() {
    override fun initModel() {}

    override fun getViewModelClass(): Class<BaseViewModel>? {
        // Returning null means this activity runs without its own view model, which is why
        // initModel is empty.
        return null
    }

    override fun initView() {
        setTitleText("错题本")
        supportFragmentManager.beginTransaction().apply {
            add(R.id.ac_fl, CSFragment.newInstance("ctb"))
        }.commit()
    }

    override fun initListener() {

    }

    override fun createBinding(): ViewBinding = ActivityCtbBinding.inflate(layoutInflater)
}
