/*
 * Shows a screen whose content is a KnowledgeLawFragment inside the akl_fl container. On each
 * initData it sets the title, removes any KnowledgeLawFragment already in that container (whether
 * held in the field or found through the fragment manager), and adds a new one. The container
 * therefore gets a fresh instance each time. Listener and model hooks are empty, and the showError
 * override does nothing.
 */
package com.example.pklibrary.activity

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.LinearPanelBinding
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.fragment.KnowledgeLawFragment
import app.viewmodel.KnowledgeLawViewModel

class KnowledgeLawActivity : BaseActivity<LinearPanelBinding, KnowledgeLawViewModel>() {
    private var lawFragment: KnowledgeLawFragment? = null
    override fun initListener() {

    }

    override fun initModel() {
    }

    override fun initData() {
        setTitleText("法别")
        // If the field is null, the fragment manager is asked for whatever already sits in akl_fl.
        // The as? cast yields null for any other fragment type, which is then left in place.
        if (lawFragment == null) lawFragment = supportFragmentManager.findFragmentById(R.id.akl_fl) as? KnowledgeLawFragment
        if (lawFragment!=null){
            //获取FragmentManager对象
            val fm = supportFragmentManager
            //获取FragmentTransaction对象
            val ft = fm.beginTransaction()
            ft.remove(lawFragment!!)
            ft.commit()
        }
        // The remove above and this add are committed as two separate transactions, in that order.
        lawFragment = KnowledgeLawFragment()
        //获取FragmentManager对象
        val fm = supportFragmentManager
        //获取FragmentTransaction对象
        val ft = fm.beginTransaction()
        ft.add(R.id.akl_fl, lawFragment!!, null)
        ft.commit()
    }

    override fun createBinding(): LinearPanelBinding {
        val view = layoutInflater.inflate(R.layout.activity_knowledge_law, null, false)
        val id = R.id.akl_fl
        if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return LinearPanelBinding(view as LinearLayout)
    }

    override fun getViewModelClass(): Class<KnowledgeLawViewModel> = KnowledgeLawViewModel::class.java

    /**
     * The base showError is not called, so errors produce no feedback on this screen.
     */
    override fun showError(bean: BaseErrorBean) {

    }
}
