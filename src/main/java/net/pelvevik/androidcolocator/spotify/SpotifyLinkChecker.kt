package net.pelvevik.androidcolocator.spotify

/**
 * Tells the kinds of Spotify links apart, as open.spotify.com/album/ID or spotify:album:ID.
 */
object SpotifyLinkChecker {
    private const val PREFIX = "(open\\.spotify\\.com/|spotify:)"

    @JvmStatic
    fun isAlbum(url: String?) = Regex("${PREFIX}album[/:]").containsMatchIn(url ?: "")

    /** An artist link, opened on the artist's top tracks. */
    @JvmStatic
    fun isTopTracks(url: String?) = Regex("${PREFIX}artist[/:]").containsMatchIn(url ?: "")

    @JvmStatic
    fun isTrack(url: String?) = Regex("${PREFIX}track[/:]").containsMatchIn(url ?: "")

    @JvmStatic
    fun isPlaylist(url: String?) = Regex("${PREFIX}(user[/:][^/:]+[/:])?playlist[/:]").containsMatchIn(url ?: "")
}
