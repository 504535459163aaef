package net.pelvevik.androidcolocator.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.pelvevik.androidcolocator.listener.LinkListener
import net.pelvevik.androidcolocator.model.MusicLink

/**
 * Rows of links: the icon named by imageName beside the label; a click goes to the listener.
 */
class LinksAdapter(private val listener: LinkListener) : ItemAdapter<MusicLink>() {

    override fun createView(parent: ViewGroup): View = TextView(parent.context)

    override fun bind(view: View, item: MusicLink) {
        val row = view as TextView
        row.text = item.label
        val icon = view.resources.getIdentifier(item.imageName, "drawable", view.context.packageName)
        row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        row.setOnClickListener { listener.onLinkClick(it.context, item) }
    }
}
