package net.pelvevik.androidcolocator.model

import android.content.Intent
import net.pelvevik.androidcolocator.util.LinkResolver

/**
 * A link ready to show: its label, the name of its icon drawable, the URL to open and its intent.
 */
class MusicLink(
    val type: LinkResolver.LinkType,
    val url: String?,
    val label: String?,
    val imageName: String?,
    val intent: Intent?
)
