/*
 * Sorts a streaming service's links by path segment; a null URL is matched as empty text and so
 * fits none of the kinds.
 */
package com.allevan.android.goevent.modules.base.audio.streamingservice.qobuz

/**
 * Tells the kinds of qobuz.com links apart, e.g. open.qobuz.com/album/0060253780968.
 */
object QobuzLinkChecker {
    /**
     * An optional locale segment such as "us-en/" may sit between the domain and the kind.
     */
    private const val PREFIX = "qobuz\\.com/([a-z]{2}-[a-z]{2}/)?"

    @JvmStatic
    fun isPlaylist(url: String?) = Regex("${PREFIX}playlist/").containsMatchIn(url ?: "")

    @JvmStatic
    fun isAlbum(url: String?) = Regex("${PREFIX}album/").containsMatchIn(url ?: "")

    @JvmStatic
    fun isTrack(url: String?) = Regex("${PREFIX}track/").containsMatchIn(url ?: "")
}
