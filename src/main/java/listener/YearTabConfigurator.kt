package listener

import com.example.pklibrary.bean.MediaObjectiveIntroduceEntity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * ClassListActivity's tabs: one per year of the teacher's introduction, titled with the year.
 */
class YearTabConfigurator(private val yearList: List<MediaObjectiveIntroduceEntity.YearListBean>) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes yearList directly, so the pager must have exactly yearList.size pages.
        tab.text = yearList[position].year
    }
}
