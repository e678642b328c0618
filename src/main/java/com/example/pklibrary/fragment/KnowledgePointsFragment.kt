/*
 * The rows come from KnowledgePointViewModel.adapterItems, which are copied into PointsAdapter
 * whenever knowledgePoints emits. Each group row owns a ChildAdapter of points, and taps on its
 * points go back to openPoint. A scroll listener keeps the pinned header in step with the first
 * visible group, using PointsAdapter.offset to turn adapter positions into data indices. loadData
 * asks only for the laws through viewModel2, and refreshPoints sends the point list request. The
 * jump to the current point runs in two posted steps: showPoints posts a group and point index,
 * then binding the target group posts KnowledgePointsScrollTask.
 */
package com.example.pklibrary.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentKnowledgePointsBinding
import app.binding.ItemKnowledgePointsOneBinding
import app.binding.ItemKnowledgePointsTwoBinding
import app.listener.FragmentClickListener
import app.listener.FragmentDeferredTask
import app.listener.KnowledgePointClickHandler
import app.listener.KnowledgePointsResumeObserver
import app.listener.KnowledgePointsScrollTask
import app.listener.ScrollToOffsetTask
import app.listeners.LiveDataObserver2
import app.listeners.NavClickListener
import app.net.ApiClient
import app.ui.PreferenceStore
import app.viewmodel.KnowledgePointViewModel
import app.viewmodel.LawListViewModel
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.activity.StudyActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.KnowledgePointAdapterBean
import com.example.pklibrary.bean.KnowledgePointsBean

/**
 * The knowledge points of one law (KnowledgePointsActivity's page), in groups that open and close.
 * The first load opens the group of the point being studied and scrolls to it; every resume loads
 * the states again. A tap on a point opens StudyActivity.
 */
class KnowledgePointsFragment : BaseFragment<FragmentKnowledgePointsBinding, KnowledgePointViewModel>() {

    companion object {
        /**
         * The law id travels as the "lawId" argument, which readArguments copies back into lawId.
         */
        fun newInstance(lawId: String): KnowledgePointsFragment {
            return KnowledgePointsFragment().apply {
                arguments = Bundle().apply { putString("lawId", lawId) }
            }
        }
    }

    /**
     * Null until readArguments runs, or when the argument is absent; loadData then skips the law
     * request.
     */
    var lawId: String? = null

    /**
     * The laws of this subject, for the law library row (NavClickListener case 6).
     */
    var viewModel2: LawListViewModel? = null

    /**
     * Set in initViews; updateHeader and showPoints do nothing with it while it is null.
     */
    @JvmField
    var pointAdapter: PointsAdapter? = null

    /**
     * Data index of the open group whose name is pinned in the header; -1 when the header is hidden.
     */
    @JvmField
    var currentPosition = -1

    /**
     * Makes the jump to the point being studied happen only on the first non-null result; later
     * results, such as those after each resume, never scroll again.
     */
    private var scrolledToCurrent = false

    override fun getModelClass() = KnowledgePointViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentKnowledgePointsBinding {
        return FragmentKnowledgePointsBinding.inflate(inflater, container, false)
    }

    override fun readArguments(bundle: Bundle) {
        lawId = bundle.getString("lawId")
    }

    override fun initViews() {
        // Scoped to this fragment, so it outlives the fragment's view.
        viewModel2 = ViewModelProvider(this)[LawListViewModel::class.java]
        pointAdapter = PointsAdapter()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = pointAdapter
        // Loaded on every resume, so states changed by studying show on return.
        viewLifecycleOwner.lifecycle.addObserver(KnowledgePointsResumeObserver(this))
    }

    override fun bindEvents() {
        binding!!.headerLayout.setOnClickListener(FragmentClickListener(this, 3))
        // Every scroll checks again which group, if any, is pinned in the header.
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeader()
            }
        })
        model.knowledgePoints.observe(viewLifecycleOwner, LiveDataObserver2({ bean: KnowledgePointsBean? -> showPoints(bean) }, 3))
    }

    override fun loadData() {
        showLoading()
        // Only the laws are requested here; the point list comes through refreshPoints.
        lawId?.let { viewModel2?.loadLawsByLawId(it) }
    }

    fun refreshPoints() {
        // Tagged "getKnowledgePoints" and parsed as KnowledgePointsBean; the law id goes as JSON
        // text in the data parameter, e.g. lawId 12 gives {"lawId":"12"}.
        model.model.enqueueRequest("getKnowledgePoints", ApiClient.Builder().apply {
            path("api/doufa/aiclass/anon/knowledge/point/list")
            addParam("data", "{\"lawId\":\"$lawId\"}")
        }.build(), KnowledgePointsBean::class.java)
    }

    /**
     * The view model has grouped the points into adapterItems (keeping which groups are open).
     */
    private fun showPoints(bean: KnowledgePointsBean?) {
        // Posted for every emission, even a null one, so it runs after the list has had a chance
        // to lay out.
        binding?.recyclerView?.post(FragmentDeferredTask(this, 0))
        // A null result leaves the rows as they were.
        if (bean == null) return
        pointAdapter?.let {
            it.adapterData.clear()
            // The adapter keeps its own list and takes the view model's items anew on each result.
            it.adapterData.addAll(model.adapterItems)
            it.notifyDataSetChanged()
        }
        // The flag is set before the search, so if no group holds the current point the page never
        // looks again.
        if (scrolledToCurrent) return
        scrolledToCurrent = true
        // {group, point} of the point being studied
        model.adapterItems.forEachIndexed { group, item ->
            val child = item.data.indexOfFirst { it.zhishiId == bean.currentZhishiId }
            if (child >= 0) {
                binding?.recyclerView?.post(ScrollToOffsetTask(this, intArrayOf(group, child), 0))
                // forEachIndexed is inline, so this return leaves showPoints, and only the first
                // matching group is used.
                return
            }
        }
    }

    /**
     * Pins the name of the open group whose top has scrolled out of sight.
     */
    private fun updateHeader() {
        val vb = binding ?: return
        val adapter = pointAdapter ?: return
        val manager = vb.recyclerView.layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        // With offset 1, position 0 (the law row) gives -1, and the blank last row gives
        // adapterData.size; both fall outside indices.
        val index = first - adapter.offset
        val row = manager.findViewByPosition(first)
        // The header shows only for an open group whose top edge sits above the list's top, that
        // is, a group that is partly scrolled off.
        if (index in adapter.adapterData.indices && adapter.adapterData[index].showChild && row != null && row.top < 0) {
            currentPosition = index
            vb.headerText.text = adapter.adapterData[index].name
            vb.headerLayout.visibility = View.VISIBLE
        } else {
            // The -1 marks that the header is hidden.
            currentPosition = -1
            vb.headerLayout.visibility = View.GONE
        }
    }

    /**
     * A point that is not free needs the permission of a bought course.
     */
    fun openPoint(item: KnowledgePointsBean.MustMaster) {
        // isFree "0" marks a paid point, and any stored permission lets it open; free points skip
        // this check.
        if (item.isFree == "0" && PreferenceStore.getUserPermissions(requireContext()).isEmpty()) {
            // A logged-in user without permission only sees a toast; a user who is not logged in
            // is also sent to login.
            if (PkApplication.isLoggedIn) {
                showToast("无权限")
            } else {
                showToast("请先登录")
                openActivity(LoginActivity::class.java)
            }
            return
        }
        // Only the four identifying fields are filled; the next-point and progress fields stay
        // null.
        val current = HomeBean.CurrentLearn().apply {
            lawId = item.lawId
            zhishiId = item.zhishiId
            zhishiName = item.zhishiName
            levelId = item.levelId
        }
        openActivity(StudyActivity::class.java, StudyActivity.buildArgs(current))
    }

    /**
     * Rows: the law library row, one row per group, and a blank last row.
     */
    inner class PointsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        @JvmField
        val adapterData = ArrayList<KnowledgePointAdapterBean>()

        /**
         * Adapter position of the group to open and scroll into (ScrollOffsetTask sets it,
         * KnowledgePointsScrollTask clears it); -1 when none.
         */
        @JvmField
        var targetPosition = -1

        @JvmField
        var targetChildIndex = -1

        /**
         * Rows before the groups.
         */
        val offset: Int
            get() = 1

        /**
         * The law row, one row per group, and the blank row: 3 groups give 5 rows, and no groups
         * still give 2.
         */
        override fun getItemCount() = offset + adapterData.size + 1

        /**
         * position 0 is checked first, so it always stays the law row; with at least 2 rows it is
         * never the last one.
         */
        override fun getItemViewType(position: Int) = when {
            position < offset -> 0
            position == itemCount - 1 -> 2
            else -> 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                0 -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_point_header_new_law, parent, false)) {}.also {
                    it.itemView.findViewById<View>(R.id.iphnl_parent)
                        .setOnClickListener(NavClickListener(this@KnowledgePointsFragment, 6))
                }
                1 -> PointViewHolder(ItemKnowledgePointsOneBinding.inflate(inflater, parent, false)).also {
                    // Each group title is handled by KnowledgePointClickHandler with this holder
                    // and this adapter.
                    it.binding.titleParent.setOnClickListener(KnowledgePointClickHandler(it, this, 0))
                }
                else -> {
                    // 40dp in pixels for this screen, e.g. 80 px at density 2.
                    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, parent.resources.displayMetrics)
                    object : RecyclerView.ViewHolder(View(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
                    }) {}
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only group rows bind data; the law row and the blank row have nothing to bind.
            if (holder !is PointViewHolder) return
            val bean = adapterData[position - offset]
            // The target group is forced open before its arrow and child list are set, so it binds
            // in its open state.
            if (position == targetPosition) bean.showChild = true
            holder.binding.nameText.text = bean.name
            holder.binding.progressText.text = bean.getListMsg()
            holder.binding.arrowImage.setImageResource(if (bean.showChild) R.mipmap.icon_top_arrow else R.mipmap.icon_down_arrow)
            // Each group holder reuses its own ChildAdapter, so a recycled row only swaps the
            // point list and refreshes.
            holder.childAdapter.points = bean.data
            holder.childAdapter.notifyDataSetChanged()
            holder.binding.childList.visibility = if (bean.showChild) View.VISIBLE else View.GONE
            // After the points are laid out, scroll to the target one.
            if (position == targetPosition) {
                // Posted so it runs after the child list has laid out the points it has just
                // shown.
                holder.binding.childList.post(KnowledgePointsScrollTask(holder, this, this@KnowledgePointsFragment))
            }
        }

        inner class PointViewHolder(@JvmField val binding: ItemKnowledgePointsOneBinding) : RecyclerView.ViewHolder(binding.root) {
            @JvmField
            val childAdapter = ChildAdapter()

            init {
                binding.childList.layoutManager = LinearLayoutManager(binding.root.context)
                binding.childList.adapter = childAdapter
            }
        }
    }

    /**
     * The points of one group.
     */
    inner class ChildAdapter : RecyclerView.Adapter<ChildAdapter.ChildHolder>() {

        /**
         * emptyList until the group bind sets it, so a fresh adapter shows no rows.
         */
        var points: List<KnowledgePointsBean.MustMaster> = emptyList()

        override fun getItemCount() = points.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildHolder {
            val holder = ChildHolder(ItemKnowledgePointsTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            holder.binding.root.setOnClickListener {
                // The position is read at tap time because the holder may have been rebound;
                // NO_POSITION (-1) and stale indices fall outside points.indices and are ignored.
                val position = holder.adapterPosition
                if (position in points.indices) openPoint(points[position])
            }
            return holder
        }

        override fun onBindViewHolder(holder: ChildHolder, position: Int) {
            val item = points[position]
            item.liaojiejiesuomei(requireContext())
            holder.binding.titleText.text = item.zhishiName
            holder.binding.weightText.text = item.weight ?: ""
            // The free label shows only for isFree "1", while openPoint blocks only "0", so any
            // other value shows no label and needs no permission.
            holder.binding.freeText.visibility = if (item.isFree == "1") View.VISIBLE else View.GONE
            // learnNow takes priority over the stored state, and an unknown state leaves the text
            // blank.
            holder.binding.stateText.text = when {
                item.learnNow -> "学习中"
                else -> when (item.getTipsState()) {
                    "0" -> "未解锁"
                    "1" -> "已解锁"
                    "2" -> "已通过"
                    else -> ""
                }
            }
        }

        inner class ChildHolder(val binding: ItemKnowledgePointsTwoBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
