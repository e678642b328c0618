/*
 * Displays the screen titled 收藏本 by putting a CSFragment, created with the key "scb", into the
 * ac_fl container. It sets up no listeners or observers of its own.
 */
package com.example.pklibrary.activity

import app.binding.ActivityCtbBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.fragment.CSFragment
import app.base.BaseViewModel

class ScbActivity : BaseActivity<ActivityCtbBinding, BaseViewModel>() {
    override fun createBinding(): ActivityCtbBinding {
        return ActivityCtbBinding.inflate(layoutInflater)
    }

    override fun initListener() {

    }

    override fun initData() {
        setTitleText("收藏本")
        // Every run of initData adds another fragment instance to the container.
        val transaction = supportFragmentManager.beginTransaction()

        transaction.add(
            R.id.ac_fl, CSFragment.newInstance("scb")
        )

        transaction.commit()
    }

    override fun initModel() {

    }

    override fun getViewModelClass(): Class<BaseViewModel>? {
        // Returns null, so no view model class is supplied to the base.
        return null
    }

}
