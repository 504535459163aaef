package net.pelvevik.androidcolocator.query

import android.content.Context

/**
 * What a list query asks for. Only tagIds reaches the SQL: the tags to filter on, none when null.
 */
@Suppress("UNUSED_PARAMETER")
class QueryParams(
    context: Context,
    val tagIds: List<Int>?,
    searchText: String?,
    day: String?,
    tagType: Int,
    titleTextId: Int,
    favoritesOnly: Boolean
)
