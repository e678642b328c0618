package app.analytics

import com.example.pklibrary.bean.HdStatisticsRequestBean
import stats.StatsHolder

/**
 * Reports a user action to the statistics server through the api PkApplication put in
 * StatsHolder; before that api exists the event is dropped.
 */
object EventTracker {
    /**
     * eventCode names the page ("home", "my"), eventId the action ("home_navigation_pk"), value
     * the item acted on, if any.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventCode: String, eventId: String, value: String? = null) {
        StatsHolder.api?.uploadStatistics(
            HdStatisticsRequestBean(eventCode, eventId, System.currentTimeMillis(), value ?: "")
        )
    }
}
