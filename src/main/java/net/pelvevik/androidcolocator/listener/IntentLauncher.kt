/*
 * A callback that receives intents to launch, with a factory for a venue's map intent.
 */
package net.pelvevik.androidcolocator.listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import net.pelvevik.androidcolocator.model.Venue

interface IntentLauncher {
    fun launch(intent: Intent?)

    companion object {
        /**
         * A map intent for the venue's coordinates; null without a venue or coordinates.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun createIntent(context: Context, venue: Venue?): Intent? {
            // Returns null early when the venue or either coordinate is missing.
            val latitude = venue?.latitude ?: return null
            val longitude = venue.longitude ?: return null
            // Builds a geo URI centred on the coordinates and querying them, e.g. 30.2 and -97.7
            // give geo:30.2,-97.7?q=30.2,-97.7.
            return Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
        }
    }
}
