/*
 * Reads a venue's columns from the cursor's current row at construction and derives its tags,
 * links and stored rating from them. The cursor must already sit on the row.
 */
package net.pelvevik.androidcolocator.model

import android.content.Context
import android.database.Cursor
import net.pelvevik.androidcolocator.ratable.RatingObject
import net.pelvevik.androidcolocator.sql.CursorHelper
import net.pelvevik.androidcolocator.util.MusicLinkFactory

/**
 * A venue, read from a row of the venue query.
 */
class Venue(cursor: Cursor, context: Context) {
    val id = CursorHelper.getInt(cursor, "Id")
    val title = CursorHelper.getString(cursor, "Title")
    val subtitle = CursorHelper.getString(cursor, "Subtitle")
    val description = CursorHelper.getString(cursor, "Description")
    /**
     * latitude and longitude are both needed for IntentLauncher.createIntent to build a map
     * intent.
     */
    val latitude = CursorHelper.getDouble(cursor, "Latitude")
    val longitude = CursorHelper.getDouble(cursor, "Longitude")
    /**
     * Splits comma-separated text, trims each piece and drops blanks: " rock, ,jazz " gives rock
     * and jazz, and a null column gives no tags.
     */
    val tags: List<String> = CursorHelper.getString(cursor, "Tags")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    /**
     * Columns Link1 to Link6 are taken in order, null ones skipped, and handed to the link
     * factory.
     */
    val links: List<MusicLink> = MusicLinkFactory.buildWebLinks(context, (1..6).mapNotNull { CursorHelper.getString(cursor, "Link$it") })
    /**
     * Only a value of 0 makes the venue unrateable.
     */
    val isRateable = CursorHelper.getInt(cursor, "Rateable") != 0

    /**
     * The user's stored rating of this venue, null when none.
     */
    val rating: Float? = RatingObject(context, 4, id).rating
}
