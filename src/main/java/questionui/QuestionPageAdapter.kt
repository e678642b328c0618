package questionui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.listener.InformationFragment

/**
 * Pages of the information screen: one InformationFragment per question, given only its index;
 * the fragment reads the question from the activity's QuestionViewModel.
 */
class QuestionPageAdapter(val pageCount: Int, activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Ids are left at the default, the position. Pages are kept by position, so the count must
     * match the view model's list.
     */
    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        val fragment = InformationFragment()
        // Only the index is passed, and the fragment reads the question from the activity's
        // QuestionViewModel.
        fragment.arguments = Bundle().apply { putInt("index", position) }
        return fragment
    }
}
