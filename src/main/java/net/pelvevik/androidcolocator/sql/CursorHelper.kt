/*
 * Reads typed values from the current cursor row by column name. Each lookup goes through
 * getColumnIndexOrThrow, so a column name the query lacks throws IllegalArgumentException instead
 * of reading some other index.
 */
package net.pelvevik.androidcolocator.sql

import android.database.Cursor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CursorHelper {
    @JvmStatic
    fun getInt(cursor: Cursor, column: String): Int = cursor.getInt(cursor.getColumnIndexOrThrow(column))

    @JvmStatic
    fun getString(cursor: Cursor, column: String): String? = cursor.getString(cursor.getColumnIndexOrThrow(column))

    /**
     * Cursor.getDouble's result for a NULL value depends on the cursor, so isNull is checked first
     * and NULL comes back as null, kept apart from 0.0.
     */
    @JvmStatic
    fun getDouble(cursor: Cursor, column: String): Double? =
        cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getDouble(it) }

    /**
     * A yyyy-MM-dd date; null when the column is empty.
     */
    @JvmStatic
    fun getDate(cursor: Cursor, column: String): Date? =
        getString(cursor, column)?.takeIf { it.isNotBlank() }?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }
}
