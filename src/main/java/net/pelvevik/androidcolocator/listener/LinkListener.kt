/*
 * A callback for a click on a music link row, given the row's context.
 */
package net.pelvevik.androidcolocator.listener

import android.content.Context
import net.pelvevik.androidcolocator.model.MusicLink

interface LinkListener {
    fun onLinkClick(context: Context, link: MusicLink)
}
