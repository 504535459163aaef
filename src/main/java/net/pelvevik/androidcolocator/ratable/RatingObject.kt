package net.pelvevik.androidcolocator.ratable

import android.content.Context
import android.preference.PreferenceManager
import net.pelvevik.androidcolocator.util.SettingsKeys

/**
 * The user's rating of one object of a content type, kept in the settings under
 * SettingsKeys.ratingKey().
 */
@Suppress("DEPRECATION")
class RatingObject(context: Context, type: Int, id: Int) {
    private val settings = PreferenceManager.getDefaultSharedPreferences(context)
    private val key = "${SettingsKeys.ratingKey()}_${type}_$id"

    var rating: Float?
        get() = if (settings.contains(key)) settings.getFloat(key, 0f) else null
        set(value) {
            settings.edit().apply { if (value == null) remove(key) else putFloat(key, value) }.apply()
        }
}
