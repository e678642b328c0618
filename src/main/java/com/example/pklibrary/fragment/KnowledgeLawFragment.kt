/*
 * Shows knowledge-law entries in a RecyclerView: a single-column list when hosted by
 * KnowledgeLawActivity, a two-column grid otherwise. onResume asks the view model to load data
 * when the user is logged in and the list is empty. bindEvents observes the result and error
 * LiveData and then fills the adapter, shows an error view with retry, or shows a toast. Row taps
 * go through the companion helpers, which open knowledge points or class lists, or send the user
 * to login. initViews must run before onResume and the observers touch the lateinit adapter.
 */
package com.example.pklibrary.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import databinding.KnowledgeLawOldItemBinding
import app.binding.ProgressRowsBinding
import app.binding.SimpleListTwoBinding

import listener.FragmentLifecycleObserver

import app.ui.ActivityHelper
import app.ui.ImageLoader
import app.ui.LawIconMapper
import app.ui.PreferenceStore

import app.viewmodel.KnowledgeLawViewModel

import cn.jpush.android.api.JPushInterface

import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.ClassListActivity
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.activity.KnowledgeLawActivity
import com.example.pklibrary.activity.KnowledgePointsActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.KnowledgeLawBean

import app.net.ApiClient

import app.base.BaseBindingAdapter

/**
 * A fragment built on SimpleListTwoBinding with KnowledgeLawViewModel as its model. Its two inner
 * adapters share the same click helpers and the same spacing decoration.
 */
class KnowledgeLawFragment : BaseFragment<SimpleListTwoBinding, KnowledgeLawViewModel>() {

    companion object {

        /**
         * Opens ClassListActivity for the row's lawId. A null or empty lawId shows a toast and
         * opens nothing.
         */
        fun openClassList(fragment: KnowledgeLawFragment, bean: KnowledgeLawBean) {
            val lawId = bean.lawId
            if (lawId.isNullOrEmpty()) {
                fragment.showToast("暂时无法使用课堂")
            } else {
                fragment.openActivity(
                    ClassListActivity::class.java,
                    ClassListActivity.createBundle(lawId)
                )
            }
        }

        /**
         * Knowledge points open when the user is logged in, or when logged out if the row's
         * selected flag is "1". In every other case the login screen opens instead. bean.lawId is
         * passed through unchecked.
         */
        fun openKnowledgePoints(fragment: KnowledgeLawFragment, bean: KnowledgeLawBean) {
            if (ActivityHelper.isLogin(fragment.requireContext()) || bean.selected == "1") {
                fragment.openActivity(
                    KnowledgePointsActivity::class.java,
                    KnowledgePointsActivity.createBundle(bean.lawId)
                )
            } else {
                ActivityHelper.openLogin(fragment.requireContext())
            }
        }
    }

    /**
     * Assigned in initViews to one of the two inner adapters. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseBindingAdapter
    /**
     * Added to the parent fragment's view lifecycle in initViews, and only when a parent fragment
     * exists.
     */
    private val lifecycleObserver = FragmentLifecycleObserver(this)
    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addObserver from initViews so the parent's view lifecycle drops this observer
        // once this view is gone. It does nothing when there is no parent fragment.
        parentFragment?.viewLifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
    }

    override fun getModelClass(): Class<KnowledgeLawViewModel> {
        return KnowledgeLawViewModel::class.java
    }


    override fun onResume() {
        super.onResume()
        // Any exception thrown in this block is printed and swallowed, so resume carries on.
        try {
            if (!PkApplication.isLoggedIn) {
                // 退出登陆时需要清空列表
                adapter.setList(mutableListOf<KnowledgeLawBean>())
            } else if (adapter.itemCount == 0) {
                // A reload happens only while the list is empty, so coming back to a filled list
                // does not refetch. Results arrive through the knowledgeLaw observer.
                showLoading()
                model.loadKnowledgeLaws()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Left empty because loading is driven from onResume and the retry callbacks.
     */
    override fun loadData() {

    }

    /**
     * Full-width rows used when the host is KnowledgeLawActivity, with a state button and a
     * class-room button per row.
     */
    inner class OldKnowledgeLawAdapter : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return KnowledgeLawOldItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindViewHolder(holder: BaseBindingAdapter.BaseViewHolder, position: Int) {
            val binding = holder.binding as KnowledgeLawOldItemBinding
            val bean = items[position] as KnowledgeLawBean

            binding.imgText.text = bean.lawName
            binding.lawNameText.text = bean.lawName

            // Only "0" and "1" set the state button. Any other value leaves stateText as a
            // recycled view last bound it.
            when (bean.selected) {
                // 学习
                "0" -> {
                    binding.stateText.text = "学习"
                    binding.stateText.setBackgroundResource(R.drawable.store_217ff3_radio_25)
                    binding.stateText.setTextColor(Color.parseColor("#217ff3"))
                }
                // 学习中
                "1" -> {
                    binding.stateText.text = "学习中"
                    binding.stateText.setBackgroundResource(R.drawable.store_f87c7c_radio_25)
                    binding.stateText.setTextColor(Color.parseColor("#f87c7c"))
                }
            }

            // A null level0 collapses the whole newParent block (GONE). The other three bars are
            // always shown, and a null value becomes 0; for example, a null percentLevel1 gives
            // mustProgress 0.
            if (bean.percentLevel0 == null) {
                binding.newParent.visibility = View.GONE
            } else {
                binding.newParent.visibility = View.VISIBLE
                binding.newProgress.progress = bean.percentLevel0?.toInt() ?: 0
            }
            binding.mustProgress.progress = bean.percentLevel1?.toInt() ?: 0;
            binding.needProgress.progress = bean.percentLevel2?.toInt() ?: 0;
            binding.lastProgress.progress = bean.percentLevel3?.toInt() ?: 0;
        }

        override fun bindClick(binding: ViewBinding, holder: BaseBindingAdapter.BaseViewHolder) {
            val vb = binding as KnowledgeLawOldItemBinding
            // The item is looked up at click time via adapterPosition, so a listener set once per
            // holder follows whatever item is bound to it now.
            vb.stateText.setOnClickListener {
                openKnowledgePoints(
                    this@KnowledgeLawFragment,
                    items[holder.adapterPosition] as KnowledgeLawBean
                )
            }
            vb.roomText.setOnClickListener {
                openClassList(
                    this@KnowledgeLawFragment,
                    items[holder.adapterPosition] as KnowledgeLawBean
                )
            }
        }

    }

    /**
     * Grid cells used by any host other than KnowledgeLawActivity. Each cell shows an icon, a
     * status badge and up to four progress rows.
     */
    inner class KnowledgeLawAdapter : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return ProgressRowsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindViewHolder(holder: BaseBindingAdapter.BaseViewHolder, position: Int) {
            val binding = holder.binding as ProgressRowsBinding
            val bean = items[position] as KnowledgeLawBean
            // LawIconMapper maps the lawId to a drawable resource, which ImageLoader then puts
            // into avatarImage.
            val iconRes = LawIconMapper.iconForLaw(bean.lawId)
            ImageLoader.loadResource(requireContext(), iconRes, binding.avatarImage)
            when (bean.selected) {
                // 学习
                "0" -> {
                    binding.statusText.setText("学习")
                    binding.statusText.setBackgroundResource(R.drawable.bg_f5f5f5_radio_25)
                    binding.statusText.setTextColor(Color.parseColor("#666666"))
                }
                // 学习中
                "1" -> {
                    binding.statusText.setText("学习中")
                    binding.statusText.setBackgroundResource(R.drawable.store_f87c7c_radio_25)
                    binding.statusText.setTextColor(Color.parseColor("#f87c7c"))
                }
            }
            // Each level feeds a fixed row: level0 goes to row4, level1 to row2, level2 to row3
            // and level3 to row1. A null level makes its row INVISIBLE, which keeps its space in
            // the layout, unlike GONE.
            if (bean.percentLevel0 == null) {
                binding.row4.visibility = View.INVISIBLE
            } else {
                binding.row4.visibility = View.VISIBLE
                binding.progress4.progress = bean.percentLevel0?.toInt() ?: 0
            }
            if (bean.percentLevel1 == null) {
                binding.row2.visibility = View.INVISIBLE
            } else {
                binding.row2.visibility = View.VISIBLE
                binding.progress2.progress = bean.percentLevel1?.toInt() ?: 0
            }
            if (bean.percentLevel2 == null) {
                binding.row3.visibility = View.INVISIBLE
            } else {
                binding.row3.visibility = View.VISIBLE
                binding.progress3.progress = bean.percentLevel2?.toInt() ?: 0
            }
            if (bean.percentLevel3 == null) {
                binding.row1.visibility = View.INVISIBLE
            } else {
                binding.row1.visibility = View.VISIBLE
                binding.progress1.progress = bean.percentLevel3?.toInt() ?: 0
            }
        }

        override fun bindClick(binding: ViewBinding, holder: BaseBindingAdapter.BaseViewHolder) {
            val vb = binding as ProgressRowsBinding
            // A tap anywhere on the cell opens knowledge points, while a tap on nameText opens the
            // class list.
            vb.root.setOnClickListener {
                openKnowledgePoints(
                    this@KnowledgeLawFragment,
                    items[holder.adapterPosition] as KnowledgeLawBean
                )
            }
            vb.nameText.setOnClickListener {
                openClassList(
                    this@KnowledgeLawFragment,
                    items[holder.adapterPosition] as KnowledgeLawBean
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SimpleListTwoBinding {
        return SimpleListTwoBinding.inflate(inflater, container, false)
    }

    override fun bindEvents() {
        // Both observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
        model.errorLiveData.observe(this) {
            hideLoading()
            if(it.code == "102"){
                // 登录失效：清除本地登录信息和缓存后重新打开首页
                JPushInterface.deleteAlias(requireContext(), 3)
                // The token, the login flag and every SharedPreferences entry are cleared while
                // holding the PreferenceStore lock. prefs!! throws if prefs was never set.
                synchronized(PreferenceStore) {
                    PkApplication.token = ""
                    PkApplication.isLoggedIn = false
                    PkApplication.isLoggedIn = false
                    val editor = PreferenceStore.prefs!!.edit()
                    editor.clear()
                    editor.apply()
                }
                // The network cache, when present, is cleared under its own lock so concurrent
                // users of it do not see a half-cleared state.
                ApiClient.cache?.let { cache ->
                    synchronized(cache) {
                        cache.clear()
                    }
                }
                // The home screen is restarted only when the host is HomeActivity. NEW_TASK with
                // CLEAR_TOP brings an existing HomeActivity forward and finishes the activities
                // above it. Under any other host the state is cleared, but no navigation happens.
                if(requireActivity() is HomeActivity){
                    val intent = Intent(context,HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    requireContext().startActivity(intent)
                }
            }else if (adapter.itemCount == 0) {
                // With nothing listed, the error replaces the list with an error view whose retry
                // reloads. When items are already shown, only a toast appears and the list stays.
                showErrorView(it.msg) {
                    showLoading()
                    model.loadKnowledgeLaws()
                }

            } else {
                showToast(it.msg)
            }
        }

        model.knowledgeLaw.observe(this) {
            hideLoading()
            // A null or empty result shows the retry view and leaves the adapter's previous
            // contents untouched.
            if (it.isNullOrEmpty()) {
                showErrorView("暂无数据，请稍候重试") {
                    showLoading()
                    model.loadKnowledgeLaws()
                }
            } else {
                adapter.setList(it)
            }
        }
    }

    override fun initViews() {

        // The host activity decides the layout: KnowledgeLawActivity gets a vertical list, and any
        // other host gets a two-column grid.
        if (activity is KnowledgeLawActivity) {
            adapter = OldKnowledgeLawAdapter()
            binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        } else {
            adapter = KnowledgeLawAdapter()
            binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }
        binding!!.recyclerView.adapter = adapter
        // Converts 12dp to pixels; for example, a display density of 2.0 gives 24px.
        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            requireContext().resources.displayMetrics
        ).toInt()
        // The same decoration is added in both layouts.
        binding!!.recyclerView.addItemDecoration(GridSpacingDecoration(space))

        parentFragment?.viewLifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
    }

    /**
     * Splits spacing by position parity so that two columns share one gap. In the linear list the
     * same parity still applies, so rows alternate between right and left insets.
     */
    class GridSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            position: Int,
            parent: RecyclerView
        ) {
            // With spacing 24, item 0 gets top 24 and right 12, and item 1 gets top 24 and left
            // 12, which together make a 24px gap between columns. Outer edges get no horizontal
            // offset.
            outRect.top = spacing
            if (position % 2 == 0) {
                outRect.right = spacing / 2
            }
            if (position % 2 == 1) {
                outRect.left = spacing / 2
            }
        }
    }
}
