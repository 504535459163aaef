/*
 * Shows the detail screen for one venue. onCreate reads the venue row from the local database,
 * using the id in the fragment arguments. Each onCreateView inflates a data-binding layout, sets
 * up three vertical recyclers for tags, shows and links, and binds the venue, its shows and a
 * locate-on-map flag. The three listener objects handle clicks: a link is tracked and opened
 * through LinkHelper, an intent is started, and a show change refreshes the shows adapter. A
 * display metric is tracked each time the view is created.
 */
package net.pelvevik.androidcolocator.venue

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allevan.android.goevent.goframework.GOFragment
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager
import com.allevan.austincitylimits.R
import java.util.Locale
import net.pelvevik.androidcolocator.adapter.ItemAdapter
import net.pelvevik.androidcolocator.adapter.LinksAdapter
import net.pelvevik.androidcolocator.adapter.ShowsAdapter
import net.pelvevik.androidcolocator.adapter.TagsAdapter
import net.pelvevik.androidcolocator.analytics.Metric
import net.pelvevik.androidcolocator.model.MusicLink
import net.pelvevik.androidcolocator.model.Show
import net.pelvevik.androidcolocator.model.Venue
import net.pelvevik.androidcolocator.databinding.VenueDetailsViewBinding
import net.pelvevik.androidcolocator.util.LinkHelper
import net.pelvevik.androidcolocator.sql.CursorHelper
import net.pelvevik.androidcolocator.sql.SqlHelper
import net.pelvevik.androidcolocator.database.DatabaseProvider
import net.pelvevik.androidcolocator.listener.IntentLauncher
import net.pelvevik.androidcolocator.listener.LinkListener
import net.pelvevik.androidcolocator.listener.ShowListener
import net.pelvevik.androidcolocator.query.QueryParams

class VenueDetailFragment : GOFragment() {
    private val tag = "VenueDetailFragment"
    /**
     * Sentinel id used when the arguments carry no venue id; loadVenue then finds no row and venue
     * stays null.
     */
    private val noId: Int = -1

    private var venueId: Int = noId
    private var hideLocateOnMap = false

    private var venue: Venue? = null
    /**
     * Kept in a field so showListener can ask it to refresh a single show after setupRecyclers has
     * created it.
     */
    private var showsAdapter: ShowsAdapter? = null

    /**
     * Runs the venue's shows query through SqlHelper.applyFilter and keeps only rows with ObjectId
     * > 0 and a non-null ShowDateStart; an empty list is returned when the cursor is null or no
     * row qualifies.
     */
    private fun loadShows(context: Context, venueId: Int): MutableList<Show> {
        val results: MutableList<Show> = ArrayList()

        // These params go to SqlHelper.applyFilter together with the query below, which carries
        // the ##TAG_FILTER## marker just before ORDER BY.
        val params = QueryParams(
            context, null, null, null, 1, 51301, false
        )

        // Locale.US keeps the %1$d id in ASCII digits whatever the device locale, and %% formats
        // to a literal % for the LIKE pattern. TitleOrder drops a leading "the " for sorting: "The
        // Band" lowercases to "the band", and SUBSTR from position 5 gives "band". NbObjects
        // counts every show at the venue.
        val query = String.format(Locale.US, "SELECT "
                + "ShowsExtended.object_type                       AS ObjectType, "
                + "ShowsExtended.object_id                         AS ObjectId, "
                + "ShowsExtended.object_title                             AS Title, "
                + "ShowsExtended.object_subtitle                          AS Subtitle, "
                + "ShowsExtended.object_photo_suffix AS PhotoSuffix, "
                + "Venues.title                            AS VenueTitle, "
                + "Venues.subtitle                         AS VenueSubtitle, "
                + "Venues.gps_latitude                     AS Latitude, "
                + "Venues.gps_longitude                    AS Longitude, "
                + "Venues.pin_image                        AS PinImage, "
                + "Venues.pin_color                        AS PinColor, "
                + "Venues.is_rateable                      AS Rateable, "
                + "ShowsExtended._id                               AS Id, "
                + "ShowsExtended.ref_date                          AS ShowDateStart, "
                + "ShowsExtended.time_start                        AS ShowTimeStart, "
                + "ShowsExtended.date_end                          AS ShowDateEnd, "
                + "ShowsExtended.time_end                          AS ShowTimeEnd, "
                + "ShowsExtended.tags                              AS Tags, "
                + "1                                               AS TagType, "
                + "(SELECT COUNT(Shows._id) FROM Shows WHERE Venues._id = Shows.venue_id) AS NbObjects, "
                + "CASE WHEN LOWER(ShowsExtended.object_title) LIKE 'the %%' THEN SUBSTR(LOWER(ShowsExtended.object_title), 5) ELSE LOWER(ShowsExtended.object_title) END AS TitleOrder "
                + "FROM Venues, ShowsExtended "
                + "WHERE Venues._id = %1\$d "
                + "AND ShowsExtended.venue_id = Venues._id "
                + "##TAG_FILTER## "
                + "ORDER BY ShowsExtended.ref_date, "
                + "ShowsExtended.date_start, "
                + "ShowsExtended.time_start, "
                + "ShowsExtended.time_end, "
                + "TitleOrder COLLATE LOCALIZED ASC",
            venueId)

        val queryBuilder = SqlHelper.applyFilter(query, params, null)

        val db = DatabaseProvider.getInstance(context).database
        val cursor = SqlHelper.query(db, queryBuilder)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val objectId = CursorHelper.getInt(cursor, "ObjectId")
                val showDateStart = CursorHelper.getDate(cursor, "ShowDateStart")

                // Rows without a positive object id or a start date are skipped, not turned into
                // Show objects.
                if (objectId > 0 && showDateStart != null) {
                    val show = Show(cursor, objectId, context)
                    results.add(show)
                }
            }

            cursor.close()
        }

        return results
    }

    /**
     * Returns the first matching Venues row as a Venue, or null when the cursor is null or the
     * query finds no row.
     */
    private fun loadVenue(context: Context, venueId: Int): Venue? {
        val query = String.format(Locale.US, "SELECT "
                + "Venues._id             AS Id, "
                + "Venues.title            AS Title, "
                + "Venues.subtitle        AS Subtitle, "
                + "Venues.photo_credit    AS PhotoCredit, "
                + "Venues.photo_credit2    AS PhotoCredit2, "
                + "Venues.photo_suffix   AS PhotoSuffix, "
                + "Venues.photo_suffix2  AS PhotoSuffix2, "
                + "Venues.gps_latitude    AS Latitude, "
                + "Venues.gps_longitude   AS Longitude, "
                + "Venues.title            AS VenueTitle, "
                + "Venues.subtitle        AS VenueSubtitle, "
                + "Venues.description        AS Description, "
                + "Venues.link1            AS Link1, "
                + "Venues.link2            AS Link2, "
                + "Venues.link3            AS Link3, "
                + "Venues.link4            AS Link4, "
                + "Venues.link5            AS Link5, "
                + "Venues.link6            AS Link6, "
                + "Venues.generic1       AS Generic1, "
                + "Venues.generic2       AS Generic2, "
                + "Venues.generic3       AS Generic3, "
                + "Venues.generic4       AS Generic4, "
                + "Venues.generic5       AS Generic5, "
                + "Venues.generic6       AS Generic6, "
                + "Venues.tags         AS Tags, "
                + "Venues.pin_image     AS PinImage, "
                + "Venues.pin_color     AS PinColor, "
                + "Venues.is_rateable   AS Rateable, "
                + "4                   AS TagType "
                + "FROM Venues "
                + "WHERE Venues._id = %1\$d",
            venueId)

        val db = DatabaseProvider.getInstance(context).database
        val cursor = SqlHelper.query(db, query)

        var venue: Venue? = null
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                venue = Venue(cursor, context)
            }

            cursor.close()
        }

        return venue
    }

    /**
     * A null adapter leaves any existing one in place. Nested scrolling is turned off, so this
     * RecyclerView does not take part in nested scrolling with its parent.
     */
    private fun setupRecycler(view: RecyclerView, adapter: ItemAdapter<*>?) {
        if (adapter != null)
            view.adapter = adapter

        // set Layout manager
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.layoutManager = layoutManager

        view.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Setup RecyclerView for Tags, Shows and links
     */
    private fun setupRecyclers(binding: VenueDetailsViewBinding) {
        // Tags
        setupRecycler(binding.tagsRecycler, TagsAdapter())

        // shows
        showsAdapter = ShowsAdapter(showLayout = R.layout.details_venue_show_item, listener = showListener)
        // showListener and linkListener are declared lower down, but their property initializers
        // run at construction, long before onCreateView calls this.
        setupRecycler(binding.showsRecycler, showsAdapter)

        // links
        setupRecycler(binding.linksRecycler, LinksAdapter(listener = linkListener))
    }

    /**
     * When venue is null both values become the string "null", because toString on a null receiver
     * returns "null".
     */
    override fun getViewMetric(): Metric? {
        return Metric.ScreenMetrics.viewMetric(venue?.id.toString(), venue?.title.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or missing key falls back to noId. The venue is loaded once here, not
        // on each view creation, and stays null when lifecycleActivity is null.
        venueId = arguments?.getInt("com.allevan.android.goevent.extra.GOEVENT_ID", noId) ?: noId
        venue = lifecycleActivity?.let { loadVenue(it, venueId) }
        hideLocateOnMap = arguments?.getBoolean("com.allevan.android.goevent.extra.HIDE_LOCATE_ON_MAP", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new binding is inflated each time; the recyclers get their adapters before the data is
        // bound.
        val binding = DataBindingUtil.inflate<VenueDetailsViewBinding>(inflater, R.layout.venue_details_view, container, false)

        // set recycler views
        setupRecyclers(binding)

        // set data
        binding.setVenue(venue)
        binding.setIntentListener(intentListener)

        lifecycleActivity?.let {
            // Shows are queried again on every view creation, unlike the venue.
            binding.setShows(loadShows(it, venueId))
            // The locate action shows only when the arguments don't hide it and IntentLauncher can
            // build an intent for this venue.
            binding.setShowLocate(!hideLocateOnMap && IntentLauncher.createIntent(it, venue) != null)
        }
        // show description
        binding.getVenue()?.description.let {
            binding.descriptionText.let { view ->
                if (it != null) {
                    // API 24 and later take FROM_HTML_MODE_LEGACY; older versions fall back to the
                    // deprecated one-argument fromHtml.
                    @Suppress("DEPRECATION")
                    val spanned =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(it)
                    view.text = LinkHelper().formatLinks(context, spanned)
                } else {
                    view.visibility = View.GONE
                }
            }

        }

        // context is null once the fragment is detached, and then no display metric is tracked.
        context?.also {
            val analytics = GOAnalyticsManager.from(it)
            analytics.track(Metric.ScreenMetrics.displayMetric(venue?.id.toString(), venue?.title.toString()))
        }
        return binding.root
    }

    /**
     * The link metric is tracked only when the venue has a title, but the link is opened either
     * way.
     */
    private val linkListener = object : LinkListener {
        override fun onLinkClick(context: Context, link: MusicLink) {
            venue?.title?.let { title ->
                GOAnalyticsManager.from(context).track(
                    Metric.ScreenMetrics.linkMetric(
                        null, link.url, title
                    )
                )
            }
            LinkHelper().openLink(context, this@VenueDetailFragment, link.url)
        }
    }

    private val intentListener = object : IntentLauncher {
        // Null intents are ignored instead of being passed to startActivity.
        override fun launch(intent: Intent?) {
            if (intent != null)
                startActivity(intent)
        }
    }

    private val showListener = object : ShowListener {
        // Forwards the changed id to the adapter; this does nothing if setupRecyclers has not yet
        // created showsAdapter.
        override fun onShowChanged(showId: Int?) {
            showsAdapter?.updateShow(showId)
        }

        override fun startIntent(intent: Intent) {
            startActivity(intent)
        }

        override fun openFragment(fragmentClass: Class<out GOFragment>, args: Bundle) {
            startFragment(this@VenueDetailFragment, fragmentClass, args)
        }
    }

}
