/*
 * Shows the knowledge-point directory for one law as a tab strip over a ViewPager2. parseIntent
 * stores the "lawId" launch extra. initView then uses it to build a single
 * KnowledgePointsFragment, links the tabs to the pager through TabLayoutMediator, and posts a
 * scroll whose target is the id's position in lawCodes.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding3
import app.listeners.ScrollToPositionRunnable
import app.listeners.TabTextBinder
import app.viewmodel.KnowledgePointViewModel
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.fragment.KnowledgePointsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class KnowledgePointsActivity : BaseActivity<TabPagerBinding3, KnowledgePointViewModel>() {

    /**
     * Read from the "lawId" extra by parseIntent; initView needs it to be non-null, and uses it
     * both for the fragment and for the lawCodes lookup.
     */
    var lawId: String? = null


    companion object {
        /**
         * Position lookup used by initView: "MF" gives 1, and an id not in the list gives
         * indexOf's -1.
         */
        val lawCodes = arrayListOf("XF", "MF", "XZF", "MS", "XS", "SJF", "LLF", "SGF")

        // Builds the extras used to start this activity for a given law.
        fun createBundle(lawId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("lawId", lawId)
            return bundle
        }
    }

    override fun createBinding(): TabPagerBinding3 {
        val view = layoutInflater.inflate(R.layout.activity_knowledge_points, null, false)
        // id is reassigned before each lookup so the exception below names the view that was
        // missing, e.g. akp_vp2 when the tab layout exists but the pager does not.
        var id = R.id.akp_tab
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
        if (tabLayout != null) {
            id = R.id.akp_vp2
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
            if (viewPager != null) {
                // The inflated root is cast to LinearLayout, so the layout's root must be one.
                return TabPagerBinding3(view as LinearLayout, tabLayout, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<KnowledgePointViewModel> = KnowledgePointViewModel::class.java

    override fun initListener() {
    }

    override fun initModel() {
    }

    override fun parseIntent(intent: Intent) {
        lawId = intent.getStringExtra("lawId")
    }

    override fun initView() {
        setTitleText("知识点目录")
        // Only one page is built, so the adapter reports an item count of 1.
        val fragments = arrayListOf(
            KnowledgePointsFragment.newInstance(lawId!!)
        )
        binding!!.viewPager.adapter = FragmentAdapter(fragments, this)
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, TabTextBinder(this, 2)).attach()
        // Posted to the pager's message queue, so it runs after initView returns and after the
        // adapter and mediator above are in place.
        binding!!.viewPager.post(ScrollToPositionRunnable(this, lawCodes.indexOf(lawId), 1))
    }


    /**
     * Hands out the pre-built fragment objects it was given instead of creating new ones per
     * position.
     */
    class FragmentAdapter(private val fragments: ArrayList<KnowledgePointsFragment>, fm: AppCompatActivity) :
        FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }


}
