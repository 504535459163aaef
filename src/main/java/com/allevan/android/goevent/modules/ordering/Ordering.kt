package com.allevan.android.goevent.modules.ordering

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.allevan.android.goevent.modules.ordering.model.Vendor

object Ordering {
    /**
     * A view intent for the vendor's link; null without one.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun vendorIntent(activity: Activity, vendor: Vendor): Intent? =
        vendor.link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
}
