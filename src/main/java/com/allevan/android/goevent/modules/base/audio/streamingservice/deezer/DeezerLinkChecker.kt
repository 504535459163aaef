package com.allevan.android.goevent.modules.base.audio.streamingservice.deezer

/**
 * Tells the kinds of deezer.com links apart, e.g. deezer.com/fr/playlist/123 or
 * deezer.com/artist/27/top_track.
 */
object DeezerLinkChecker {
    private const val PREFIX = "deezer\\.com/([a-z]{2}/)?"

    @JvmStatic
    fun isPlaylist(url: String?) = Regex("${PREFIX}playlist/\\d+").containsMatchIn(url ?: "")

    @JvmStatic
    fun isAlbum(url: String?) = Regex("${PREFIX}album/\\d+").containsMatchIn(url ?: "")

    /** An artist's top tracks. */
    @JvmStatic
    fun isTopTracks(url: String?) = Regex("${PREFIX}artist/\\d+/top_track").containsMatchIn(url ?: "")

    /** A live of its own, not an artist's live. */
    @JvmStatic
    fun isLive(url: String?) = Regex("${PREFIX}live/\\d+").containsMatchIn(url ?: "")

    @JvmStatic
    fun isArtistLive(url: String?) = Regex("${PREFIX}artist/\\d+/live").containsMatchIn(url ?: "")
}
