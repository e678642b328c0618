/*
 * Shows one of three item lists in a RecyclerView, picking which view-model stream to observe from
 * the "name" argument given to newInstance. readArguments stores that argument in type, and
 * bindEvents then subscribes to errors and to the matching data stream. Each data result goes
 * through updateList, which ends the loading state and either shows an empty message or hands the
 * items to the inner adapter. The adapter builds each row binding by hand, fills rows by the
 * item's runtime class, and reads the model's ziLiaoPowerView value for Video rows. For "资料" that
 * same value also toggles the image view.
 */
package com.example.pklibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseBindingAdapter
import app.listeners.NavClickListener
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HandoutBean
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.bean.MediaZiLiaoBean
import com.example.pklibrary.bean.Video
import com.example.pklibrary.bean.Zl
import com.example.pklibrary.viewmodel.MediaVideoViewModel
import databinding.HandoutItemBinding
import app.binding.MediaListBinding
import app.listener.HandoutItemClickListener
import app.ui.PreferenceStore

class HandoutListFragment : BaseFragment<ViewBinding, MediaVideoViewModel>() {
    /**
     * Must be set before bindEvents runs; null or any value other than the three handled strings
     * means only errors are observed.
     */
    private var type: String? = null

    /**
     * Created with the fragment, so updateList can fill it through f.adapter.
     */
    val adapter = HandoutAdapter()

    companion object Factory {
        fun newInstance(name: String?): HandoutListFragment {
            return HandoutListFragment().apply {
                arguments = Bundle().apply {
                    // Saved under "name", the key readArguments reads back into type.
                    putString("name", name)
                }
            }
        }
    }

    override fun readArguments(bundle: Bundle) {
        type = bundle.getString("name")
    }

    override fun getModelClass(): Class<MediaVideoViewModel> {
        return MediaVideoViewModel::class.java
    }

    override fun isClassListPage(): Boolean = true

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return MediaListBinding.inflate(inflater, group)
    }

    override fun initViews() {
        // Loading stays visible until updateList or the error observer calls hideLoading.
        showLoading()
        with(binding as MediaListBinding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }
    }

    override fun bindEvents() {
        with(model as MediaVideoViewModel) {
            // Any model error ends loading and shows its msg in the error view.
            errorLiveData.observe(this@HandoutListFragment) { err ->
                hideLoading()
                showErrorView(err.msg)
            }
            // Exactly one data stream is observed. "小测" lists the bean's videoList, "资料" lists its
            // zlList, and "讲义" passes the data on unchanged.
            when (type) {
                "小测" -> {
                    xiaoCeDataView.observe(this@HandoutListFragment) { data: MediaXiaoCeBean? ->
                        updateList(this@HandoutListFragment, data?.videoList)
                    }
                }
                "讲义" -> {
                    handoutDataView.observe(this@HandoutListFragment) { data ->
                        updateList(this@HandoutListFragment, data)
                    }
                }
                "资料" -> {
                    ziLiaoDataView.observe(this@HandoutListFragment) { data: MediaZiLiaoBean? ->
                        updateList(this@HandoutListFragment, data?.zlList)
                    }
                }
            }

            if (type == "资料") {
                // A power of "1" hides the image; any other value, null included, shows it.
                ziLiaoPowerView.observe(this@HandoutListFragment) { power ->
                    if (type == "资料") {
                        (binding as MediaListBinding?)?.imageView?.visibility =
                            if (power == "1") View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    override fun loadData() {
        with(binding as MediaListBinding) {
            imageView.setOnClickListener(NavClickListener(this@HandoutListFragment, 5))
        }
    }

    override fun showRequestError(err: BaseErrorBean) {
        // An error tagged "GET_ZI_LIAO_POWER" is dropped, so a failed power lookup never reaches
        // the base error handling.
        if ("GET_ZI_LIAO_POWER" != err.tag) {
            super.showRequestError(err)
        }
    }

    inner class HandoutAdapter : BaseBindingAdapter() {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            // attachToRoot is false because RecyclerView attaches rows itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_handout, parent, false)
            // id always holds the last ID looked up, so the exception names the first missing
            // child. For example, if ih_name is absent, the checks fall through with id equal to
            // R.id.ih_name.
            var id = R.id.ih_btn
            val btnLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (btnLayout != null) {
                id = R.id.ih_btn_iv
                val btn = ViewBindings.findChildViewById<ImageView>(view, id)
                if (btn != null) {
                    id = R.id.ih_btn_text
                    val btnText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (btnText != null) {
                        id = R.id.ih_name
                        val name = ViewBindings.findChildViewById<TextView>(view, id)
                        if (name != null) {
                            id = R.id.ikpt_free
                            val free = ViewBindings.findChildViewById<TextView>(view, id)
                            if (free != null) {
                                // The root is cast to LinearLayout, so item_handout must have a
                                // LinearLayout root or this throws ClassCastException.
                                return HandoutItemBinding(view as LinearLayout, btnLayout, btn, btnText, name, free)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Each row's button area gets a listener built from this adapter, the holder and the
         * fragment.
         */
        override fun bindClick(binding: ViewBinding, holder: BaseViewHolder) {
            (binding as HandoutItemBinding).btnLayout.setOnClickListener(
                HandoutItemClickListener(this, holder, this@HandoutListFragment)
            )
        }

        override fun onBindViewHolder(item: BaseViewHolder, position: Int) {
            val data = items[position]
            // Without permissions, the first three entries are marked as free
            if (PreferenceStore.getUserPermissions(requireContext()).isEmpty() && position < 3) {
                (item.binding as HandoutItemBinding).free.visibility = View.VISIBLE
            } else {
                (item.binding as HandoutItemBinding).free.visibility = View.GONE
            }

            // An item of any other class keeps only the free-label setting, and its text views
            // show whatever a recycled row last held.
            when (data) {
                is HandoutBean -> {
                    (item.binding as HandoutItemBinding).apply {
                        name.text = "配套讲义：${data.title}"
                        btn.visibility = View.GONE
                        btnText.text = "查看"
                    }
                }

                is Zl -> {
                    (item.binding as HandoutItemBinding).apply {
                        name.text = "配套资料：${data.title}"
                        btnText.text = "查看"
                        btn.visibility = View.GONE
                    }
                }

                is Video -> {
                    // The power value is read once for each bind rather than observed. Rows bound
                    // before it arrives stay in the locked state until they are bound again.
                    val power = getViewModel(this@HandoutListFragment).ziLiaoPowerView.value
                    (item.binding as HandoutItemBinding).apply {
                        name.text = "${data.zhangName}：${data.name}"
                        // The first three rows are always unlocked. At position 2, p is "1" and
                        // the row shows "练习". At position 3 with a null power, it shows "去解锁" and
                        // the lock icon.
                        val p = if (position < 3) "1" else power
                        if (p == "1") {
                            btnText.text = "练习"
                            btn.visibility = View.GONE
                        } else {
                            btnText.text = "去解锁"
                            btn.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns f's model cast to MediaVideoViewModel; a model of any other class throws
 * ClassCastException.
 */
private fun HandoutListFragment.getViewModel(f: HandoutListFragment) = f.model as MediaVideoViewModel

/**
 * Every data observer calls this. A null or empty list shows the same "暂无讲义" message for all three
 * types; otherwise the error view is hidden and the adapter receives the list.
 */
private fun HandoutListFragment.updateList(f: HandoutListFragment, items: List<*>?) = apply {
    f.hideLoading()
    if (items.isNullOrEmpty()) f.showErrorView("暂无讲义")
    else {
        f.hideErrorView()
        f.adapter.setList(items)
    }
}
