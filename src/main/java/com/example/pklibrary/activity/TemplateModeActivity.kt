/*
 * Lets the user pick one of two template modes, held in mode as "1" or "2". setMode updates mode
 * and both check boxes together, so exactly one box is checked. Clicks on the two containers and
 * the label go to listener objects. A RESULT_OK returned from a launched screen is passed to this
 * screen's caller before it finishes.
 */
package com.example.pklibrary.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.viewbinding.ViewBinding
import app.binding.CheckableItemBinding
import com.example.pklibrary.base.BaseActivity
import app.listeners.ActivityClickListener
import app.listeners.ClickHandler
import app.listeners.NavClickListener
import app.viewmodel.BlankViewModel2

class TemplateModeActivity : BaseActivity<ViewBinding, BlankViewModel2>() {
    var mode = "1"  // Start with mode 1 as default

    override fun getViewModelClass(): Class<BlankViewModel2> {
        return BlankViewModel2::class.java
    }
    override fun initModel() {
    }

    override fun initView() {
        setTitleText("模版类型")
    }

    /**
     * A successful result is forwarded to the caller and this screen closes; any other result
     * leaves it open.
     */
    override fun onResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun createBinding(): ViewBinding {
        return CheckableItemBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        (binding!! as CheckableItemBinding).checkContainer.setOnClickListener(NavClickListener(this,3))

        (binding!! as CheckableItemBinding).secondContainer.setOnClickListener(ActivityClickListener(this, 5))
        (binding!! as CheckableItemBinding).label.setOnClickListener(ClickHandler(this, 1))
    }

    /**
     * true selects "1" and checks only the first box; false selects "2" and checks only the
     * second. The boxes are updated through ?. calls, so with a null binding only mode changes.
     */
    fun setMode(isOneMode: Boolean) {
        if (isOneMode) {
            mode = "1"
            (binding as CheckableItemBinding?)?.checkBox?.isChecked = true
            (binding as CheckableItemBinding?)?.secondCheckBox?.isChecked = false
        } else {
            mode = "2"
            (binding as CheckableItemBinding?)?.checkBox?.isChecked = false
            (binding as CheckableItemBinding?)?.secondCheckBox?.isChecked = true
        }
    }

    companion object {

        @JvmField
        val INITIAL_VALUE = 0
    }
}
