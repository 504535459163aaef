/*
 * Checks that the main activity, launched with an event id extra, shows the title of the venue
 * with that id.
 */
package com.allevan.android.goevent.root.mobile

import android.content.Intent
import android.widget.TextView
import com.allevan.austincitylimits.R
import net.pelvevik.androidcolocator.database.DatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainMobileActivityTest {

    @Test
    fun startsOnTheVenueThatItsIntentNames() {
        // The row goes into the shared database before the activity is built, so it exists when
        // setup() runs the create, start and resume steps.
        DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).database
            .execSQL("INSERT INTO Venues (_id, title) VALUES (7, 'Main Stage')")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainMobileActivity::class.java)
            .putExtra("com.allevan.android.goevent.extra.GOEVENT_ID", 7)

        val activity = Robolectric.buildActivity(MainMobileActivity::class.java, intent).setup().get()

        // setup() returns after resume, so the title view must already hold the title stored for
        // id 7.
        assertEquals("Main Stage", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }
}
