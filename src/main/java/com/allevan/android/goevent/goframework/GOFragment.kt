package com.allevan.android.goevent.goframework

import androidx.fragment.app.FragmentActivity
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager
import net.pelvevik.androidcolocator.analytics.Metric

/**
 * A screen whose view metric is tracked each time it resumes.
 */
open class GOFragment : BaseFragment() {

    /**
     * The activity while one is attached, else null.
     */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    open fun getViewMetric(): Metric? = null

    override fun onResume() {
        super.onResume()
        getViewMetric()?.let { GOAnalyticsManager.from(requireContext()).track(it) }
    }
}
