/*
 * Opens the video screen for the tapped row of a class list. On click it reads the entity at the
 * holder's current layout position, puts its class, law, year and phase values into a Bundle, and
 * hands that Bundle to the fragment's openActivity.
 */
package app.listener

import android.os.Bundle
import android.view.View
import app.base.BaseBindingAdapter.BaseViewHolder
import com.example.pklibrary.activity.MediaVideoActivity
import com.example.pklibrary.bean.MediaObjectiveListEntity
import com.example.pklibrary.fragment.ClassListFragment
import com.example.pklibrary.fragment.ClassListFragment.ClassAdapter

class ClassListClickListener internal constructor(private val adapter: ClassAdapter, private val holder: BaseViewHolder, private val fragment: ClassListFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val item = adapter.items[holder!!.layoutPosition] as MediaObjectiveListEntity
        val classId = item.classId
        val lawId = item.lawId
        val year = item.year
        val phaseName = item.phaseName
        val companion = MediaVideoActivity.Companion
        val bundle = Bundle()
        // classId is asserted non-null, so an entity without one throws here. The other three keys
        // are stored as given, null included.
        bundle.putString("classId", classId!!)
        bundle.putString("lawId", lawId)
        bundle.putString("year", year)
        bundle.putString("phaseName", phaseName)
        fragment.openActivity(MediaVideoActivity::class.java, bundle)
    }
}
