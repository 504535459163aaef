package net.pelvevik.androidcolocator.intents

import android.app.Activity
import android.content.Intent

object IntentLauncher {
    /**
     * The intent when an installed activity can take it, else null.
     */
    @JvmStatic
    fun launch(activity: Activity, intent: Intent?): Intent? =
        intent?.takeIf { it.resolveActivity(activity.packageManager) != null }
}
