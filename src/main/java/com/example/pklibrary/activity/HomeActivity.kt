/*
 * Hosts a five-page tab screen and checks for app updates at startup. initView sets up an
 * edge-to-edge window and a swipe-locked ViewPager2 fed by HomePagerAdapter, then queues a
 * "checkVersion" request on the view model. initModel watches the view model's upgrade result and
 * picks an update dialog from its code. Tab clicks go to listener objects that are given this
 * activity, and switchTab moves the pager only for a logged-in user.
 */
package com.example.pklibrary.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.RequestUpgradeEntity
import com.example.pklibrary.bean.UpgradeEntity
import app.binding.TabPagerBinding2
import com.example.pklibrary.fragment.HomeFragment
import com.example.pklibrary.fragment.MineFragment
import com.example.pklibrary.fragment.ShopFragment
import com.example.pklibrary.utils.DialogUtil
import core.PermissionDialogListener
import app.net.ApiClient
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ButtonClickListener
import app.listeners.HomeDialogCallback
import app.listeners.HomeDialogRetryCallback
import app.listeners.MenuClickListener
import app.listeners.NavigationClickListener
import app.listeners.UpgradeResultCallback
import app.listener.ReloadableFragment
import app.ui.JsonUtils
import app.ui.StatusBarHelper
import app.viewmodel.UpgradeViewModel

open class HomeActivity : BaseActivity<TabPagerBinding2, UpgradeViewModel>() {

    final override fun createBinding(): TabPagerBinding2 = TabPagerBinding2.inflate(layoutInflater)

    final override fun getViewModelClass() = UpgradeViewModel::class.java

    final override fun initModel() {
        viewModel.run {
            // Only a non-null result reaches the branches. Code 1 shows nothing. Code 2 shows the
            // update dialog with HomeDialogCallback and false. Any other code, say 0 or 3, shows
            // it with HomeDialogRetryCallback and true.
            upgrade.observe(this@HomeActivity) {
                it?.let {
                    if (it.code == 1) {
                        return@let
                    } else if (it.code == 2) {
                        DialogUtil.showUpdateDialog(this@HomeActivity, it.remarks, HomeDialogCallback(this@HomeActivity), false)
                        return@let
                    } else {
                        DialogUtil.showUpdateDialog(this@HomeActivity, it.remarks, HomeDialogRetryCallback(this@HomeActivity), true)
                        return@let
                    }
                }
            }
        }
    }

    final override fun initView() {
        // Lay the content out behind a transparent status bar
        val windows = window
        val decorView = windows.getDecorView()
        decorView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        windows.addFlags(0x80000000.toInt());
        windows.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        windows.setStatusBarColor(Color.TRANSPARENT)

        // Starts with the light status-bar setting, which switchTab later changes for each page.
        StatusBarHelper.setLightStatusBar(binding!!.root, true)
        binding!!.pager.let {
            it.adapter = HomePagerAdapter(
                this
            )
            // Swiping is off, so pages change only through setCurrentItem in switchTab or
            // checkFragmentCash.
            it.isUserInputEnabled = false
        }
        binding!!.tab1.isSelected = true

        val f = viewModel.model
            f.let {
            val id = Utils.getApp().packageName
            // Falls back to -1 when the package name is blank, the package info is null or the
            // package is not found, so the request is still sent.
            val versionCode = if (StringUtils.isSpace(id)) {
                -1
            } else {
                try {
                    val packageInfo = Utils.getApp().getPackageManager().getPackageInfo(id, 0)
                    packageInfo?.versionCode ?: -1
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    -1
                }
            }
            val entity = RequestUpgradeEntity(
                "hddf",
                "ANDROID",
                versionCode
            )
            // The entity is serialized to JSON with its Moshi adapter and sent as the single
            // "data" parameter, and the reply is asked to be parsed as UpgradeEntity.
            it.enqueueRequest(
                "checkVersion",
                ApiClient.Builder().run {
                    url("api/sys/appinfo/anon/check/version/update")
                    addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(RequestUpgradeEntity::class.java), entity))
                    build()
                }, UpgradeEntity::class.java)
        }
    }

    final override fun initListener() {
        // Each tab gets a listener built with this activity and an index. tab1, tab2 and tab5 all
        // pass 0, tab3 passes 2 and tab4 passes 1.
        binding!!.tab1.setOnClickListener(NavigationClickListener(this, 0))
        binding!!.tab2.setOnClickListener(ButtonClickListener(this, 0))
        binding!!.tab5.setOnClickListener(MenuClickListener(this, 0))
        binding!!.tab3.setOnClickListener(ActionClickListener3(this, 2))
        binding!!.tab4.setOnClickListener(ActionClickListener2(this, 1))
    }

    fun switchTab(i: Int, darkMode: Boolean) {
        // A logged-out user gets a toast and LoginActivity, and the pager and status bar stay as
        // they were.
        if (PkApplication.isLoggedIn) {
            // darkMode goes straight into setLightStatusBar's second argument, the same slot that
            // initView fills with true.
            StatusBarHelper.setLightStatusBar(binding!!.root, darkMode)
            binding!!.pager.setCurrentItem(i, false)
        } else {
            showToast("请先登录")
            openActivity(LoginActivity::class.java, null)
        }
    }

    /**
     * Shows page index without switchTab's login check; MineFragment sends a logged-out user back
     * to page 0 this way.
     */
    fun checkFragmentCash(index: Int, flag: Int) {
        binding!!.pager.setCurrentItem(index, false)
    }

    fun requestStoragePermission() {
        // hashCode ties the key to this activity instance, so two instances produce different
        // keys.
        val key = "startRequestPermission${hashCode()}"
        "为了能正常下载内容，我们需要访问您的存储卡".run {
            val callback = UpgradeResultCallback(this@HomeActivity)
            val permissions = LinkedHashMap<String, Boolean>()
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val checkSelfPermission = ContextCompat.checkSelfPermission(this@HomeActivity, permission) == PackageManager.PERMISSION_GRANTED
            permissions[permission] = checkSelfPermission

            // If access is already granted, the callback gets true at once and no dialog appears.
            // Otherwise the dialog's message is this run block's receiver string, and
            // PermissionDialogListener gets the key, the callback and the permission.
            if (checkSelfPermission) {
                callback.onActivityResult(true)
            } else {
                DialogUtil.showTwoButtonDialog(
                    this@HomeActivity,
                    this,
                    "取消",
                    "确定",
                    PermissionDialogListener(
                        this@HomeActivity,
                        this@HomeActivity,
                        key,
                        callback,
                        permission
                    )
                )
            }
        }
    }

    /**
     * Builds all five fragments once, when the adapter is created, and hands out those same
     * instances by position.
     */
    class HomePagerAdapter(c: FragmentActivity) : FragmentStateAdapter(c) {

        val fragments = arrayListOf<Fragment>(
            HomeFragment(),
            ReloadableFragment.newInstance("", false),
            ShopFragment(),
            ForumFragment(),
            MineFragment()
        )

        override fun getItemCount() = fragments.size
        /**
         * Positions run from 0 to 4 in list order.
         */
        override fun createFragment(position: Int) = fragments[position] as Fragment
    }
}
