/*
 * Shows each tag string as a plain text row built in code, without a layout.
 */
package net.pelvevik.androidcolocator.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class TagsAdapter : ItemAdapter<String>() {

    override fun createView(parent: ViewGroup): View = TextView(parent.context)

    override fun bind(view: View, item: String) {
        (view as TextView).text = item
    }
}
