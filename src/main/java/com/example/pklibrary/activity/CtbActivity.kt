package com.example.pklibrary.activity

import androidx.viewbinding.ViewBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.fragment.CSFragment
import app.binding.ActivityCtbBinding
import mvvm.BaseViewModel

class CtbActivity : BaseActivity() {
    override fun initModel() {}

    /**
     * Returning null means this screen has no view model of its own; the content lives in the
     * fragment.
     */
    override fun getViewModelClass(): Class<BaseViewModel<BaseModel>>? {
        return null
    }

    override fun initView() {
        setToolbarTitle("错题本")
        supportFragmentManager.beginTransaction().apply {
            // The fragment is added with the "ctb" argument into the R.id.ac_fl container.
            add(R.id.ac_fl, CSFragment.newInstance("ctb"))
        }.commit()
    }

    override fun initListener() {

    }

    override fun inflateBinding(): ViewBinding = ActivityCtbBinding.inflate(layoutInflater)
}
