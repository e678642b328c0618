package stats

import app.api.StatisticsApi

/**
 * Holds the statistics api that PkApplication starts, and the address of the statistics server.
 */
object StatsHolder {
    /**
     * Null until PkApplication starts the statistics api.
     */
    @JvmField var api: StatisticsApi? = null

    @JvmField var srvUrl: String = "http://service.example/"
}
