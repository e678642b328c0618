/*
 * Builds a tabbed pager of forum pages from a tab list loaded by the view model and logs an
 * analytics event whenever a page is selected. initViews shows loading and requests the list.
 * bindEvents turns each tab into a fragment, fills ForumPagerFragment.typeMap with the
 * name-to-type pairs and attaches a TabLayoutMediator. A load error or an empty list shows a retry
 * view that reloads. The page callback reads fragments from pagerAdapter, which stays null until a
 * list has arrived.
 */
package com.example.pklibrary.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.fragment.AiAnsweringFragment
import com.example.pklibrary.fragment.ForumPagerFragment
import com.example.pklibrary.fragment.VideoListFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.analytics.EventTracker
import app.viewmodel.ForumViewModel
import app.listeners.ClickHandler

class ForumFragment : BaseFragment<TabPagerBinding, ForumViewModel>() {
    companion object {
        val initialTab = 0
    }

    /**
     * Kept so the page-change callback can reach the fragments built from the latest tab list.
     */
    private var pagerAdapter: ForumPagerAdapter? = null

    override fun getModelClass(): Class<ForumViewModel> = ForumViewModel::class.java
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        return TabPagerBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        showLoading()
        model.loadTabList()
    }

    override fun bindEvents() {
        // Only errors tagged "getTabList" show the retry view here; other tags are ignored.
        model.errorLiveData.observe(this) {
            if (it.tag == "getTabList") {
                showErrorView(it.msg) { model.loadTabList() }
            }
        }
        model.tabList.observe(this) { tabList ->
            hideLoading()
            // A null or empty list also counts as a failure and offers a retry.
            if (tabList.isNullOrEmpty()) {
                showErrorView("点击重试") { model.loadTabList() }
                return@observe
            }
            // 加载页面成功之后
            val fragments = mutableListOf<Fragment>()
            // 生成fragment
            ForumPagerFragment.typeMap.clear()
            // typeMap is cleared just before this loop so each rebuild starts fresh; it is keyed
            // by tab name, so two tabs with the same name keep the later type.
            tabList.forEach {
                // Order matters: an empty type wins over the id check, so a tab with an empty type
                // and id "10" becomes an AiAnsweringFragment.
                val fragment = if (it.type.isEmpty()) AiAnsweringFragment()
                else if (it.id == "10") VideoListFragment()
                else {
                    ForumPagerFragment.typeMap[it.name] = it.type
                    ForumPagerFragment.newInstance(it.name)
                }
                fragments.add(fragment)
            }
            // Fragments are created up front in tab order, so adapter positions match tabList
            // indexes used by the mediator below.
            pagerAdapter = ForumPagerAdapter(this, fragments)
            binding!!.viewPager.adapter = pagerAdapter
            // 绑定 ViewPager2 与 TabLayout，并设置每个页签标题
            TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
                tab.text = tabList[position].name // 页签文字与 fragment 对应
            }.attach()
        }
    }

    override fun loadData() {
        binding!!.constraintContainer.setOnClickListener(ClickHandler(this, 0))
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With no adapter yet the lookup gives null and shareId stays at its default.
                val fragment = pagerAdapter?.pages?.get(position)
                var shareId = "unknow";
                // Only ForumPagerFragment tags and AiAnsweringFragment map to named ids;
                // VideoListFragment and unmatched tags keep the default.
                if (fragment is ForumPagerFragment && fragment.fragmentTag != null) {
                    shareId = when (fragment.fragmentTag) {
                        "文章" -> "share_navigation_article"
                        "广场" -> "share_navigation_square"
                        "心情" -> "share_navigation_mood"
                        else -> "unknow"
                    }
                } else if (fragment is AiAnsweringFragment) {
                    shareId = "share_navigation_know"
                }
                EventTracker.trackEvent("share", shareId)
            }
        })
    }

    class ForumPagerAdapter(fragment: Fragment, val pages: List<Fragment>) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount() = pages.size
        /**
         * Returns the prebuilt instance at this position instead of creating a new one.
         */
        override fun createFragment(position: Int): Fragment {
            // 直接从列表中提取 Fragment，无需在这里创建
            return pages[position]
        }
    }
}
