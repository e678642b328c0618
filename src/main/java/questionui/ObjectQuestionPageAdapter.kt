package questionui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pklibrary.fragment.ObjectQuestionFragment

/**
 * Pages of the practice screen: one ObjectQuestionFragment per question, given only its index
 * into the activity's QuestionViewModel list.
 */
class ObjectQuestionPageAdapter(private var count: Int, activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Raised on every removal, so every page gets a new id and is rebuilt with its new index.
     */
    private var generation = 0L

    override fun getItemCount(): Int = count

    /**
     * id = generation * 100000 + position. Example: generation 2, position 7 gives 200007.
     * Positions must stay below PAGE_LIMIT.
     */
    override fun getItemId(position: Int): Long = generation * PAGE_LIMIT + position

    /**
     * Ids from an older generation count as gone, so their fragments are dropped instead of reused
     * with a stale index.
     */
    override fun containsItem(itemId: Long): Boolean =
        itemId / PAGE_LIMIT == generation && itemId % PAGE_LIMIT < count

    override fun createFragment(position: Int): Fragment {
        val fragment = ObjectQuestionFragment()
        fragment.arguments = Bundle().apply { putInt("index", position) }
        return fragment
    }

    /**
     * Drops the page at position; the question must already be gone from the view model's list.
     */
    fun removeAt(position: Int) {
        // Positions out of range change nothing.
        if (position !in 0 until count) return
        // Shrinking the count and raising the generation make every page rebuild with its new
        // index.
        count--
        generation++
        notifyDataSetChanged()
    }

    companion object {
        private const val PAGE_LIMIT = 100000L
    }
}
