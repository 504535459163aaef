/*
 * Reads one show's columns from the cursor's current row at construction, so the cursor must
 * already sit on that row.
 */
package net.pelvevik.androidcolocator.model

import android.content.Context
import android.database.Cursor
import java.util.Date
import net.pelvevik.androidcolocator.sql.CursorHelper

/**
 * A show, read from a row of the show query.
 */
@Suppress("UNUSED_PARAMETER")
class Show(cursor: Cursor, val objectId: Int, context: Context) {
    /**
     * Compared as a string against the favourites set and matched by updateShow.
     */
    val id = CursorHelper.getInt(cursor, "Id")
    val title = CursorHelper.getString(cursor, "Title")
    val subtitle = CursorHelper.getString(cursor, "Subtitle")
    /**
     * When null, ShowsAdapter leaves the date out of the row's time line.
     */
    val dateStart: Date? = CursorHelper.getDate(cursor, "ShowDateStart")
    val timeStart = CursorHelper.getString(cursor, "ShowTimeStart")
    val timeEnd = CursorHelper.getString(cursor, "ShowTimeEnd")
}
