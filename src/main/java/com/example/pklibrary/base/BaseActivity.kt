package com.example.pklibrary.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.binding.TitleBarBinding
import app.ui.LoadingDialog
import app.ui.StatusView
import app.ui.ToastUtil
import com.example.pklibrary.R
import com.example.pklibrary.bean.BaseErrorBean

/**
 * ActivityBase类
 *
 * onCreate calls the hooks in this order: parseIntent, createBinding (set as content view),
 * initView, initModel, initListener, initData. The view model's errors reach showError from
 * initModel on.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Null until onCreate calls createBinding; the helpers below use binding!! from then on.
     */
    @JvmField
    var binding: VB? = null

    /**
     * Left unset when getViewModelClass returns null.
     */
    lateinit var viewModel: VM

    /**
     * Set only when the layout includes the common toolbar (R.id.toolBar).
     */
    var titleBarBinding: TitleBarBinding? = null

    val loadingUtil by lazy { LoadingDialog() }

    private var statusHelper: StatusView? = null

    /**
     * Every page opened through openActivity is started for a result, which arrives in onResult.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before parseIntent, so every hook may use viewModel when the page has one.
        // Scoped to this activity, it survives configuration changes.
        getViewModelClass()?.let {
            viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[it]
        }
        // Extras are read before the views so the views can be set up from them.
        intent?.let(::parseIntent)
        binding = createBinding()
        setContentView(binding!!.root)
        // Ties the dialog to this activity before any hook can call showLoading.
        loadingUtil.create(this)
        statusHelper = StatusView(binding!!.root)
        // Without the common toolbar titleBarBinding stays null, and setTitleText and setRightText
        // do nothing.
        if (binding!!.root.findViewById<View>(R.id.toolBar) != null) {
            titleBarBinding = TitleBarBinding.bind(binding!!.root)
            titleBarBinding!!.back.setOnClickListener { finish() }
        }
        initView()
        // Pages whose getViewModelClass returns null never set viewModel; reading it then would
        // throw.
        if (this::viewModel.isInitialized) {
            // Bound to this activity's lifecycle, so errors arrive only while it is started.
            viewModel.errorLiveData.observe(this) {
                // A request error ends any loading state before the message is shown.
                hideLoading()
                showError(it)
            }
        }
        initModel()
        // Listeners are set before loading so early results find them in place.
        initListener()
        initData()
    }

    /**
     * Called once in onCreate, after parseIntent; its root becomes the content view.
     */
    abstract fun createBinding(): VB

    /**
     * Null for pages without a view model.
     */
    abstract fun getViewModelClass(): Class<VM>?

    open fun parseIntent(intent: Intent) {
    }

    open fun initView() {
    }

    open fun initModel() {
    }

    open fun initListener() {
    }

    open fun initData() {
    }

    /**
     * Runs after hideLoading for view model errors, so an override need not close the dialog.
     */
    open fun showError(bean: BaseErrorBean) {
        showToast(bean.msg)
    }

    /**
     * One override gets the results of both openActivity and openWebPage.
     */
    open fun onResult(result: ActivityResult) {
    }

    fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Closes the loading dialog only; hideLoading also restores the view from an error view.
     */
    fun dismissLoading() {
        loadingUtil.dismiss()
    }

    /**
     * Also restores the original view if an error view is showing (a retry starts here).
     */
    fun showLoading() {
        hideErrorView()
        loadingUtil.show()
    }

    /**
     * Leaves an error view shown before it in place.
     */
    open fun hideLoading() {
        loadingUtil.dismiss()
    }

    @JvmOverloads
    fun showErrorView(msg: String?, retry: View.OnClickListener? = null) {
        // Does nothing before onCreate creates statusHelper; binding is set by then.
        statusHelper?.showStatus(binding!!.root, msg, retry)
    }

    /**
     * Shows the status page in place of one view of the page, as BaseFragment does.
     */
    @JvmOverloads
    fun showStatusView(view: View, msg: String?, retry: View.OnClickListener? = null) {
        statusHelper?.showStatus(view, msg, retry)
    }

    fun hideErrorView() {
        statusHelper?.restoreOriginalView()
    }

    fun setTitleText(title: String?) {
        titleBarBinding?.toolBarTitle?.text = title
    }

    /**
     * A page's own title (Activity.setTitle) shows in the common title bar too.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        setTitleText(title?.toString())
    }

    fun setRightText(text: String?, listener: View.OnClickListener?) {
        titleBarBinding?.rightText?.let {
            it.text = text
            it.visibility = View.VISIBLE
            it.setOnClickListener(listener)
        }
    }

    @JvmOverloads
    fun showMessageDialog(msg: String?, isCancelable: Boolean = false, title: String = "") {
        // Nothing is shown while finishing, since the window may be gone when the dialog appears.
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(isCancelable)
            .setPositiveButton("确定", null)
            .show()
    }

    /**
     * finishSelf closes this page after starting the next one; resetTask makes the next page the
     * only one in a new task.
     */
    @JvmOverloads
    fun openActivity(clz: Class<*>, bundle: Bundle? = null, finishSelf: Boolean = false, resetTask: Boolean = false) {
        val intent = Intent(this, clz)
        bundle?.let { intent.putExtras(it) }
        if (resetTask) {
            // CLEAR_TASK acts only with NEW_TASK: every page of the current task is removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        launcher.launch(intent)
        if (finishSelf) {
            finish()
        }
    }

    /**
     * Opens the in-app web page (JsWebViewActivity, by name so this base class does not depend on
     * a screen).
     */
    @JvmOverloads
    fun openWebPage(url: String?, showToolBar: Boolean = true) {
        // Resolved by name at run time: renaming or moving that class breaks this only when it is
        // launched.
        val intent = Intent().setClassName(this, "com.example.pklibrary.activity.JsWebViewActivity")
        intent.putExtra("url", url)
        intent.putExtra("showToolBar", showToolBar)
        launcher.launch(intent)
    }

    /**
     * Grants already held go straight to the callback; otherwise the rationale is shown first and
     * the request starts on 确定. The callback gets each permission with whether it is granted.
     */
    fun requestPermissions(
        owner: LifecycleOwner = this,
        key: String? = null,
        rationale: String?,
        permissions: Array<String>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ) {
        // LinkedHashMap keeps the callers' permission order.
        val granted = LinkedHashMap<String, Boolean>()
        permissions.forEach {
            granted[it] = ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        // An empty permissions array counts as all granted: the callback gets an empty map and no
        // dialog shows.
        if (!granted.containsValue(false)) {
            callback.onActivityResult(granted)
            return
        }
        AlertDialog.Builder(this)
            .setMessage(rationale)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                // Registered after onStart, so it is unregistered by hand when owner is destroyed.
                val request = activityResultRegistry.register(
                    key ?: "requestPermissions${hashCode()}",
                    ActivityResultContracts.RequestMultiplePermissions(),
                    callback
                )
                @Suppress("UNCHECKED_CAST")
                owner.lifecycle.addObserver(RegisterObserver(request as ActivityResultLauncher<Any>))
                request.launch(permissions)
            }
            .show()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        loadingUtil.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * openActivity for Java callers, which pass the defaulted arguments as false with the
         * default-argument mask and marker of Kotlin's $default methods (mask and marker unused).
         */
        @JvmStatic
        fun launch(
            activity: BaseActivity<*, *>, clz: Class<*>, bundle: Bundle?, finishSelf: Boolean,
            resetTask: Boolean, mask: Int, marker: Any?
        ) {
            // No defaults apply here: Java callers pass every value.
            activity.openActivity(clz, bundle, finishSelf, resetTask)
        }

        /**
         * requestPermissions for Java callers, in the same $default form as launch.
         */
        @JvmStatic
        fun requestPermissions(
            activity: BaseActivity<*, *>, owner: LifecycleOwner?, key: String?, rationale: String?,
            permissions: Array<String>, callback: ActivityResultCallback<Map<String, Boolean>>,
            mask: Int, marker: Any?
        ) {
            // A null owner means the activity, as the Kotlin default.
            activity.requestPermissions(owner ?: activity, key, rationale, permissions, callback)
        }
    }
}
