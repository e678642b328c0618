/*
 * Base fragment that builds its ViewModel in onCreate and wraps the inflated view binding in a
 * full-size FrameLayout in onCreateView, along with a loading dialog and a status view. It then
 * runs the subclass hooks in a fixed order in onViewCreated. Subclasses supply the binding, the
 * ViewModel class and the hooks, and the final lifecycle overrides cannot be replaced. Navigation
 * and message dialogs go to the host when it is a BaseActivity; otherwise they do nothing. Errors
 * posted by the ViewModel hide the loading state and go to showRequestError.
 */
package com.example.pklibrary.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.fragment.ClassListFragment
import app.ui.LoadingDialog
import app.ui.StatusView
import app.ui.ToastUtil
import app.base.BaseViewModel

/**
 * FragmentBase类
 *
 */
abstract class BaseFragment<VB: ViewBinding, VM: ViewModel> : Fragment() {
    /**
     * Set in onCreate. If building the ViewModel throws, the exception is only printed and the
     * property stays uninitialized, so reading it later throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: VM
    /**
     * Non-null only from onCreateView until onDestroyView clears it. Helpers that post through its
     * root silently do nothing while it is null.
     */
    @JvmField
    var binding: VB? = null

    lateinit var mRootView: FrameLayout

    val loadingUtil by lazy { LoadingDialog() }

    fun showLoading(){
        loadingUtil.show()
    }

    /**
     * Also restores the original view through statusHelper, which is asserted non-null, so this
     * must not run before onCreateView.
     */
    open fun hideLoading(){
        loadingUtil.dismiss()
        hideErrorView()
    }

    // 类列表页的ViewModel挂在Activity上，与其他页面共享
    open fun isClassListPage():Boolean = this is ClassListFragment

    open fun showRequestError(bean: BaseErrorBean) {
        showToast(bean.msg)
    }

    fun showToast(msg:String?){
        context?.let {
            ToastUtil.showToast(it,msg)
        }
    }

    /**
     * Does nothing for a null msg. The dialog is posted to the binding root, so it shows after the
     * current main-thread work, and it is skipped once the view is destroyed.
     */
    fun showMessageDialog(msg:String?,isCancelable:Boolean = false,title : String = ""){
        msg?.let {
            loadingUtil.dismiss()
            binding?.root?.post { (activity as? BaseActivity<*, *>)?.showMessageDialog(it,isCancelable,title) }
        }
    }


    @JvmOverloads
    fun openActivity(clz: Class<*>, bundle: Bundle? = null, finishSelf: Boolean = false, resetTask: Boolean = false) {
        binding?.root?.post{ (activity as? BaseActivity<*, *>)?.openActivity(clz, bundle,finishSelf,resetTask) }
    }

    @JvmOverloads
    fun openWebPage(url: String?, showToolBar: Boolean = true) {
        (activity as? BaseActivity<*, *>)?.openWebPage(url, showToolBar)
    }

    open fun onResult(result: ActivityResult){

    }

    open fun readArguments(bundle: Bundle){

    }

    private var statusHelper: StatusView? = null
    /**
     * Needs binding to be set, so it runs only after createBinding in onCreateView.
     */
    private fun addStatusView(){
        statusHelper = StatusView(binding!!.root)
    }

    fun showErrorView(msg: String?,retry:View.OnClickListener? = null) {
        val view = binding!!.root
        statusHelper!!.showStatus(view,msg,retry)
    }


    fun showStatusView(view: View, msg: String?, retry:View.OnClickListener? = null) {
        statusHelper!!.showStatus(view,msg,retry)
    }

    fun hideErrorView() {
        statusHelper!!.restoreOriginalView()
    }



    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        try {
            // Class-list pages scope the ViewModel to the host activity so other pages can share
            // it; every other page scopes it to this fragment.
            model = ViewModelProvider(if (isClassListPage()) activity as FragmentActivity else this, createViewModelFactory())[getModelClass()]
        }catch (e: Exception){
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }
    }



    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // -1 is MATCH_PARENT, so the wrapper fills its parent in both directions.
        mRootView = FrameLayout(requireContext()).also { it.layoutParams = FrameLayout.LayoutParams(-1, -1) }
        loadingUtil.create(requireContext())
        binding = createBinding(inflater, container)
        mRootView.addView(binding!!.root)
        addStatusView()
        return mRootView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order is arguments, views, error observer, events, then data. Any exception stops
        // the remaining steps and is only printed.
        try{
            arguments?.let(::readArguments)
            initViews()

            // A missing model is caught here. A model that is not a BaseViewModel throws
            // ClassCastException instead, which the outer catch takes, so bindEvents and loadData
            // are skipped.
            try {
                (model as BaseViewModel).errorLiveData.observe(viewLifecycleOwner) {
                    hideLoading()
                    showRequestError(it)
                }
            }catch (e: UninitializedPropertyAccessException){
                e.printStackTrace()
            }
            bindEvents()
            loadData()
        }catch (e: Exception){
            println("################################################")
            println("错了就慢慢找，为了健壮度没办法")
            println("################################################")
            e.printStackTrace()
            println("################################################")
            println("错了就慢慢找，为了健壮度没办法")
            println("################################################")
        }
    }

    override fun onDestroyView() {
        hideLoading()
        // Dropping the status view's listener and view references, and then the binding, releases
        // the destroyed view hierarchy before super runs.
        statusHelper?.let {
            it.retryListener = null
            it.originalView2 = null
            it.originalView = null
        }
        binding = null
        super.onDestroyView()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The cast throws if the context is not an Activity; onCreate's catch absorbs that.
        return ViewModelProvider.AndroidViewModelFactory((context as Activity).application)
    }

    abstract fun loadData()

    abstract fun getModelClass(): Class<VM>
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun bindEvents()
    abstract fun initViews()

    companion object{
        const val DEFAULT_VALUE = 0

        /**
         * openActivity for Java callers, in the $default form of BaseActivity.launch.
         */
        @JvmStatic
        fun launch(fragment: BaseFragment<*, *>, clz: Class<*>, bundle: Bundle?, finishSelf: Boolean, resetTask: Boolean, mask: Int, marker: Any?) {
            fragment.openActivity(clz, bundle, finishSelf, resetTask)
        }
    }


}
