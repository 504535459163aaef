/*
 * Robolectric tests for the venue detail screen shown by MainMobileActivity, driven only through
 * the app database, launch extras, views and the analytics log. Each test first writes Venues and
 * Shows rows with raw SQL through the DatabaseProvider singleton, and only then calls open(),
 * since the screen reads its data while the activity is being set up. open() idles the main looper
 * so that posted work has finished before any view is read. Analytics are checked through the
 * messages that ShadowLog captured under the GOAnalyticsManager tag.
 */
package net.pelvevik.androidcolocator.venue

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager
import com.allevan.android.goevent.goframework.widget.RatingView
import com.allevan.android.goevent.goframework.widget.detail.itemview.GORateItemView
import com.allevan.android.goevent.root.mobile.MainMobileActivity
import com.allevan.austincitylimits.R
import net.pelvevik.androidcolocator.adapter.ItemAdapter
import net.pelvevik.androidcolocator.database.DatabaseProvider
import net.pelvevik.androidcolocator.model.Show
import net.pelvevik.androidcolocator.ratable.RatingObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VenueDetailFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Statements run one at a time and in order, because execSQL takes a single statement per
     * call; any SQL error is thrown and fails the test.
     */
    private fun sql(vararg statements: String) =
        statements.forEach { DatabaseProvider.getInstance(app).database.execSQL(it) }

    /**
     * Both strings are appended right after is_rateable, so each must start with a comma and they
     * must have the same number of items; venue(", tags", ", 'rock'") gives "…is_rateable, tags)
     * VALUES (…, 1, 'rock')".
     */
    private fun venue(columns: String = "", values: String = "") =
        sql("INSERT INTO Venues (_id, title, subtitle, gps_latitude, gps_longitude, is_rateable$columns) VALUES (3, 'The Barn', 'Stage B', 30.26, -97.74, 1$values)")

    /**
     * The default id of 3 matches the _id that venue() inserts. setup() carries the activity
     * through create, start and resume.
     */
    private fun open(id: Int = 3, hideLocate: Boolean = false): MainMobileActivity {
        val intent = Intent(app, MainMobileActivity::class.java)
            .putExtra("com.allevan.android.goevent.extra.GOEVENT_ID", id)
            .putExtra("com.allevan.android.goevent.extra.HIDE_LOCATE_ON_MAP", hideLocate)
        return Robolectric.buildActivity(MainMobileActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Throws NullPointerException when the layout has no such view, so the test fails at that
     * lookup.
     */
    private fun <T : View> MainMobileActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun MainMobileActivity.text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Returns only the rows that are laid out as children, not every adapter item.
     */
    private fun MainMobileActivity.rows(id: Int) = view<RecyclerView>(id).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    /**
     * Reads the adapter's item list, so it also counts items that have no row on screen. The cast
     * is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shows(activity: MainMobileActivity) = (activity.view<RecyclerView>(R.id.shows_recycler).adapter as ItemAdapter<Show>).items

    private fun metrics() = ShadowLog.getLogsForTag(GOAnalyticsManager.TAG).map { it.msg }

    @Test
    fun showsTitleSubtitleAndDescriptionWithClickableLinks() {
        // The HTML should render as plain text plus a single URLSpan, which single() enforces
        // below.
        venue(", description", ", 'Open <a href=\"https://barn.example/map\">map</a>'")
        val activity = open()

        assertEquals("The Barn", activity.text(R.id.title_text))
        assertEquals("Stage B", activity.text(R.id.subtitle_text))
        val description = activity.view<TextView>(R.id.description_text).text as Spanned
        assertEquals("Open map", description.toString())
        assertEquals("https://barn.example/map", description.getSpans(0, description.length, URLSpan::class.java).single().url)
    }

    @Test
    fun anIdWithNoVenueGivesAnEmptyScreenAndNoDescription() {
        // No Venues row has id 99.
        val activity = open(id = 99)

        assertEquals("", activity.text(R.id.title_text))
        assertEquals(View.GONE, activity.view<View>(R.id.description_text).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.locate_button).visibility)
        assertTrue(shows(activity).isEmpty())
    }

    @Test
    fun showsTagsAndLinksAndALinkClickOpensAndTracksIt() {
        // The tags value is expected to be split on the comma and trimmed into two rows. link1
        // uses "label|target" form, so "Tickets" is the label it should show.
        venue(", tags, link1, link2", ", 'rock, blues', 'Tickets|barn.example', 'https://www.facebook.com/barn'")
        val activity = open()

        assertEquals(listOf("rock", "blues"), activity.rows(R.id.tags_recycler).map { (it as TextView).text.toString() })
        val links = activity.rows(R.id.links_recycler).map { it as TextView }
        assertEquals(listOf("Tickets", "Facebook"), links.map { it.text.toString() })
        // Index 0 is the start-side compound drawable, so every link row must carry an icon.
        assertTrue(links.all { it.compoundDrawables[0] != null })

        links[1].performClick()
        // nextStartedActivity returns the Intent that the click recorded, and the metric must name
        // both the link and its URL.
        assertEquals("https://www.facebook.com/barn", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(metrics().any { it.contains("name=link") && it.contains("url=https://www.facebook.com/barn") })
    }

    @Test
    fun listsTheVenuesShowsInOrderAndSkipsRowsWithoutObjectOrDate() {
        venue()
        // Row 4 has object_id 0, row 5 has no ref_date and row 6 belongs to venue 4, so all three
        // should be left out. Alpha and The Band share a date and time, so their titles decide the
        // order, while Zed's later date puts it last.
        sql(
            "INSERT INTO Shows (_id, venue_id, object_id, object_title, ref_date, time_start) VALUES (1, 3, 10, 'Zed', '2021-10-02', '20:00')",
            "INSERT INTO Shows (_id, venue_id, object_id, object_title, ref_date, time_start) VALUES (2, 3, 11, 'The Band', '2021-10-01', '21:00')",
            "INSERT INTO Shows (_id, venue_id, object_id, object_title, ref_date, time_start) VALUES (3, 3, 12, 'Alpha', '2021-10-01', '21:00')",
            "INSERT INTO Shows (_id, venue_id, object_id, object_title, ref_date) VALUES (4, 3, 0, 'No object', '2021-10-01')",
            "INSERT INTO Shows (_id, venue_id, object_id, object_title) VALUES (5, 3, 13, 'No date')",
            "INSERT INTO Shows (_id, venue_id, object_id, object_title, ref_date) VALUES (6, 4, 14, 'Elsewhere', '2021-10-01')"
        )
        val activity = open()

        // "The Band" sorts as "band", after "alpha"
        assertEquals(listOf("Alpha", "The Band", "Zed"), shows(activity).map { it.title })
    }

    @Test
    fun aFailingShowQueryLeavesTheListEmpty() {
        venue()
        // Dropping the view makes the show query fail. The venue header must still load and the
        // list must stay empty.
        sql("DROP VIEW ShowsExtended")

        val activity = open()
        assertEquals("The Barn", activity.text(R.id.title_text))
        assertTrue(shows(activity).isEmpty())
    }

    @Test
    fun aShowsFavouriteToggleUpdatesItsRow() {
        venue()
        sql("INSERT INTO Shows (_id, venue_id, object_id, object_title, ref_date) VALUES (1, 3, 10, 'Zed', '2021-10-02')")
        val activity = open()
        val recycler = activity.view<RecyclerView>(R.id.shows_recycler)
        val adapter = recycler.adapter!!
        // A value of -1 means no change notification has been seen.
        var changed = -1
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed = positionStart }
        })

        recycler.getChildAt(0).findViewById<CheckBox>(R.id.show_favorite)!!.performClick()
        // Runs the notification and rebind that the click posted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, changed)
        assertTrue(recycler.getChildAt(0).findViewById<CheckBox>(R.id.show_favorite)!!.isChecked)
    }

    @Test
    fun ratingShowsTheStoredRatingAndTheRateItemStoresTheUsersOnlyForRateableVenues() {
        venue()
        // The third argument matches the venue's _id, which ties the stored rating to this venue.
        RatingObject(app, 4, 3).rating = 4f
        val activity = open()

        assertEquals(4f, activity.view<RatingView>(R.id.rating_view).rating)
        val rateItem = activity.view<GORateItemView>(R.id.rate_item_view)
        assertEquals(View.VISIBLE, rateItem.visibility)
        // Calls the listener directly with fromUser true, as a user's touch would, then reads the
        // stored value back.
        rateItem.onRatingBarChangeListener.onRatingChanged(rateItem, 2f, true)
        assertEquals(2f, RatingObject(app, 4, 3).rating)

        // The second launch reads is_rateable again, so both rating views must hide.
        sql("UPDATE Venues SET is_rateable = 0")
        val notRateable = open()
        assertEquals(View.GONE, notRateable.view<View>(R.id.rating_view).visibility)
        assertEquals(View.GONE, notRateable.view<View>(R.id.rate_item_view).visibility)
    }

    @Test
    fun theLocateButtonLaunchesTheMapIntentUnlessHiddenOrWithoutCoordinates() {
        venue()
        val activity = open()
        activity.view<View>(R.id.locate_button).performClick()
        // The coordinates appear twice, once as the geo location and once as the query.
        assertEquals("geo:30.26,-97.74?q=30.26,-97.74", shadowOf(activity).nextStartedActivity.dataString)

        assertEquals(View.GONE, open(hideLocate = true).view<View>(R.id.locate_button).visibility)
        // A null latitude alone is enough to hide the button.
        sql("UPDATE Venues SET gps_latitude = NULL")
        assertEquals(View.GONE, open().view<View>(R.id.locate_button).visibility)
    }

    @Test
    fun tracksTheDisplayMetricOnCreationAndTheViewMetricOnResume() {
        venue()
        open()

        // An exact list match, so exactly these two metrics must be logged: display comes before
        // view, and url is null for both.
        assertEquals(
            listOf("Metric(name=display, id=3, title=The Barn, url=null)", "Metric(name=view, id=3, title=The Barn, url=null)"),
            metrics()
        )
    }
}
