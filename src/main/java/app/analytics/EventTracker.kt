package app.analytics

import com.example.pklibrary.bean.HdStatisticsRequestBean
import stats.StatsHolder

/**
 * Reports user actions (page, event code and an optional id such as a law or role id) to the
 * statistics server through the api PkApplication puts in StatsHolder. Before start-up has set
 * that api, events are dropped.
 */
object EventTracker {

    @JvmOverloads
    fun trackEvent(category: String, eventCode: String, value: String? = null) {
        // With no api in StatsHolder yet, the event is dropped, not queued. A null value goes up
        // as an empty string, stamped with the call time.
        StatsHolder.api?.uploadStatistics(
            HdStatisticsRequestBean(eventCode, category, System.currentTimeMillis(), value ?: "")
        )
    }
}
