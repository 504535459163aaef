/*
 * Callbacks a show list uses to report favourite changes, start intents and open GOFragment
 * screens.
 */
package net.pelvevik.androidcolocator.listener

import android.content.Intent
import android.os.Bundle
import com.allevan.android.goevent.goframework.GOFragment

interface ShowListener {
    fun onShowChanged(showId: Int?)

    fun startIntent(intent: Intent)

    fun openFragment(fragmentClass: Class<out GOFragment>, args: Bundle)
}
