package net.pelvevik.androidcolocator.sql

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import net.pelvevik.androidcolocator.query.QueryParams

object SqlHelper {
    private const val TAG = "SqlHelper"

    /**
     * Runs the query; null when it fails.
     */
    @JvmStatic
    fun query(db: SQLiteDatabase, sql: String): Cursor? =
        try {
            db.rawQuery(sql, null)
        } catch (e: SQLException) {
            Log.e(TAG, "query failed: $sql", e)
            null
        }

    /**
     * Puts the tag filter that params asks for in place of ##TAG_FILTER##: the rows whose
     * comma-separated tags column (tagsColumn, "tags" when null) holds one of params.tagIds.
     */
    @JvmStatic
    fun applyFilter(sql: String, params: QueryParams, tagsColumn: String?): String {
        val column = tagsColumn ?: "tags"
        val filter = params.tagIds?.takeIf { it.isNotEmpty() }
            ?.joinToString(" OR ", "AND (", ")") { "(',' || $column || ',') LIKE '%,${it.toInt()},%'" }
        return sql.replace("##TAG_FILTER##", filter ?: "")
    }
}
