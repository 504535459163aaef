/*
 * Turns text into clickable links and opens a URL from a fragment; neither method reads its
 * context parameter.
 */
package net.pelvevik.androidcolocator.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.fragment.app.Fragment

class LinkHelper {

    /**
     * The text with its web addresses made links, its HTML anchors kept.
     */
    @Suppress("UNUSED_PARAMETER")
    fun formatLinks(context: Context?, spanned: Spanned): Spannable {
        val text = SpannableString(spanned)
        // The anchors are read from the source before Linkify runs, because addLinks with a
        // nonzero mask strips the URLSpans already attached to the text it changes.
        val anchors = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        Linkify.addLinks(text, Linkify.WEB_URLS)
        // Puts each HTML anchor back at its original start, end and flags, so it sits beside the
        // web addresses that Linkify detected.
        anchors.forEach { text.setSpan(it, spanned.getSpanStart(it), spanned.getSpanEnd(it), spanned.getSpanFlags(it)) }
        return text
    }

    /**
     * Opens the URL from the fragment.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openLink(context: Context, fragment: Fragment, url: String?) {
        // A null URL starts nothing.
        url?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
