package com.allevan.android.goevent.goframework.manager

import android.content.Context
import android.util.Log
import net.pelvevik.androidcolocator.analytics.Metric

/**
 * Records metrics. The analytics server is out of reach here, so each metric goes to the log.
 */
class GOAnalyticsManager private constructor() {

    fun track(metric: Metric) {
        Log.i(TAG, metric.toString())
    }

    companion object {
        const val TAG = "GOAnalyticsManager"

        @JvmStatic
        fun from(context: Context) = GOAnalyticsManager()
    }
}
