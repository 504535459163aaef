/*
 * Fills each show row with a title, a subtitle and a time line, and backs its favourite checkbox
 * with a string set of show ids in the default shared preferences. A click writes the toggled set
 * and then passes the show id to the listener. updateShow redraws a single row by id.
 */
package net.pelvevik.androidcolocator.adapter

import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.allevan.austincitylimits.R
import java.text.DateFormat
import net.pelvevik.androidcolocator.listener.ShowListener
import net.pelvevik.androidcolocator.model.Show
import net.pelvevik.androidcolocator.util.SettingsKeys

/**
 * Rows of shows from showLayout. A row's favourite toggle keeps the show among the favourites in the
 * settings and reports the change to the listener.
 */
@Suppress("DEPRECATION")
class ShowsAdapter(private val showLayout: Int, private val listener: ShowListener) : ItemAdapter<Show>() {

    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(showLayout, parent, false)

    override fun bind(view: View, item: Show) {
        view.findViewById<TextView>(R.id.show_title)!!.text = item.title
        view.findViewById<TextView>(R.id.show_subtitle)!!.text = item.subtitle
        // Formatted in the default locale's medium style; null when the show has no start date,
        // and then dropped from the line.
        val date = item.dateStart?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
        // Joins the date and the time range: times 20:00 and 22:00 give "20:00 - 22:00", a missing
        // end gives "20:00", and no times give an empty time part.
        view.findViewById<TextView>(R.id.show_time)!!.text =
            listOfNotNull(date, listOfNotNull(item.timeStart, item.timeEnd).joinToString(" - ")).joinToString(" ")

        val settings = PreferenceManager.getDefaultSharedPreferences(view.context)
        // A missing set counts as empty, so no show is shown as a favourite.
        val favorites = settings.getStringSet(SettingsKeys.favoritesKey(), null) ?: emptySet()
        val favorite = view.findViewById<CheckBox>(R.id.show_favorite)!!
        // Ids are compared as strings, e.g. id 7 matches the entry "7".
        favorite.isChecked = item.id.toString() in favorites
        favorite.setOnClickListener {
            // Toggles this id: it is removed when present and added when absent, building a new
            // set rather than changing the one read from the settings.
            val changed = if (item.id.toString() in favorites) favorites - item.id.toString() else favorites + item.id.toString()
            settings.edit().putStringSet(SettingsKeys.favoritesKey(), changed).apply()
            listener.onShowChanged(item.id)
        }
    }

    /**
     * Binds the row of that show again.
     */
    fun updateShow(id: Int?) {
        // Finds the first row with that id; an id not in the list changes nothing.
        val position = items.indexOfFirst { it.id == id }
        if (position >= 0) notifyItemChanged(position)
    }
}
