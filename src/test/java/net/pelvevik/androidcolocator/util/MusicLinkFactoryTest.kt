/*
 * Checks the three link builders and audioTypeFor: which inputs each builder keeps, and the label,
 * icon name, LinkResolver type, URL and intent it gives every kept link. An input may carry a
 * custom label before a pipe. A link that no check recognises is dropped rather than kept with a
 * default label.
 */
package net.pelvevik.androidcolocator.util

import android.content.Intent.*
import com.allevan.android.goevent.goframework.audio.AudioType.*
import net.pelvevik.androidcolocator.model.MusicLink
import net.pelvevik.androidcolocator.util.LinkResolver.LinkType.*
import net.pelvevik.androidcolocator.util.MusicLinkFactory.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MusicLinkFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * True where a link's intent carries the top tracks flag; every kept link must have an intent.
     */
    private fun List<MusicLink>.top() = map { it.intent!!.getBooleanExtra("com.allevan.android.goevent.args.TOP_TRACKS", false) }

    @Test
    fun webLinks() {
        // Eight inputs give six links, because the Spotify artist link and the empty string
        // produce no web link.
        val links = buildWebLinks(context, listOf("https://m.facebook.com/b", "www.facebook.com/sharer.php?u=https://a.b", "example.com", "Blog|blog.org", "+33 1 23 45 67",
            "me@b.org", "open.spotify.com/artist/1", ""))
        assertEquals(listOf("Facebook,facebook,https://m.facebook.com/b", "Facebook,facebook,http://www.facebook.com/sharer.php?u=https://a.b", "Website,website,http://example.com", "Blog,website,http://blog.org",
            "+33 1 23 45 67,tel,tel:+33 1 23 45 67", "me@b.org,mail,mailto:me@b.org"),
            links.map { "${it.label},${it.imageName!!.removePrefix("design_icon_")},${it.url}" })
        assertEquals(listOf(FACEBOOK, FACEBOOK, WEBSITE, OTHER_WEBSITE, TEL, MAIL), links.map { it.type })
        // Phone numbers dial, mail addresses open a send-to intent, and everything else opens a
        // view intent.
        assertEquals(listOf(ACTION_VIEW, ACTION_VIEW, ACTION_VIEW, ACTION_VIEW, ACTION_DIAL, ACTION_SENDTO), links.map { it.intent!!.action })
        // Each intent's data is exactly the link's URL.
        assertEquals(links.map { it.url }, links.map { it.intent!!.dataString })
    }

    @Test
    fun audioLinks() {
        // Twelve inputs give twelve links, each labelled with the service and the kind read from
        // its path.
        val links = buildAudioLinks(context, listOf("soundcloud.com/b/song", "soundcloud.com/b/sets/ep", "deezer.com/fr/album/5",
            "open.spotify.com/artist/1", "spotify:album:2", "open.spotify.com/track/3", "open.spotify.com/user/u/playlist/4",
            "qobuz.com/fr-fr/playlist/1", "qobuz.com/album/2", "qobuz.com/track/3", "https://music.apple.com/us/playlist/m/pl.a",
            "tidal.com/album/3"))
        // A SoundCloud sets path gets the plain service label. spotify: URIs and a user segment
        // before playlist are still recognised. The Qobuz locale segment is skipped, and a Tidal
        // album is labelled just Tidal.
        assertEquals(listOf("SoundCloud track", "SoundCloud", "Deezer album", "Spotify top tracks", "Spotify album", "Spotify track",
            "Spotify playlist", "Qobuz playlist", "Qobuz album", "Qobuz track", "Apple Music playlist", "Tidal"), links.map { it.label })
        assertEquals(listOf("soundcloud", "soundcloud", "deezer") + List(4) { "spotify" } + List(3) { "qobuz_logo_small" } +
            listOf("itunes", "tidal_whitebg"), links.map { it.imageName!!.removePrefix("design_icon_") })
        // Every icon name must exist as a drawable in the app package.
        assertTrue(links.all { context.resources.getIdentifier(it.imageName, "drawable", context.packageName) != 0 })
        // Only the Spotify artist link, at index 3, is flagged as top tracks.
        assertEquals(listOf(3), links.top().withIndex().filter { it.value }.map { it.index })
    }

    @Test
    fun streamingLinks() {
        // Of these three inputs, streaming links keep only the Deezer top tracks link; the Spotify
        // and SoundCloud links give nothing.
        val links = buildStreamingLinks(context, listOf("open.spotify.com/album/1", "deezer.com/artist/27/top_track", "soundcloud.com/a/b"))
        assertEquals(listOf("DEEZER,Deezer top tracks,design_icon_deezer,http://deezer.com/artist/27/top_track"),
            links.map { "${it.type},${it.label},${it.imageName},${it.url}" })
        assertEquals(listOf(true), links.top())
    }

    @Test
    fun audioTypes() {
        val kinds = listOf("album", "track", "playlist")
        // A Deezer album maps to AudioTypeDeezerPlaylist. An Apple Music browse link and any Tidal
        // path still get a type. A Spotify show, a Qobuz label, a plain site and Facebook give
        // null.
        assertEquals(listOf(AudioTypeSoundcloud, AudioTypeDeezerPlaylist, AudioTypeAppleMusic, AudioTypeTidal) + List(4) { AudioTypeSpotify } +
            List(3) { AudioTypeQobuz } + List(4) { null },
            (listOf("soundcloud.com/a", "deezer.com/album/1", "https://music.apple.com/us/browse", "tidal.com/x") + (kinds + "artist").map { "spotify:$it:1" } +
                kinds.map { "qobuz.com/$it/1" } + listOf("open.spotify.com/show/1", "qobuz.com/label/1", "example.com", "facebook.com/a")).map { audioTypeFor(it) })
    }

    @Test
    fun deezerCheckOrderAndLiveKinds() {
        val parts = listOf("playlist/4", "album/3", "artist/2/top_track", "live/1", "artist/2/live")
        // Each URL starts with one Deezer path and appends every later one after ?deezer.com/. For
        // example, url 1 is
        // deezer.com/album/3?deezer.com/artist/2/top_track?deezer.com/live/1?deezer.com/artist/2/live.
        val urls = parts.indices.map { "deezer.com/" + parts.drop(it).joinToString("?deezer.com/") }
        for (build in listOf(::buildStreamingLinks, ::buildAudioLinks)) {
            val links = build(context, urls)
            // Each expected label is the kind of the URL's leading path, which is also the
            // earliest kind it holds in the order playlist, album, top tracks, live. Both live
            // forms are labelled Deezer live.
            assertEquals(listOf("Deezer playlist", "Deezer album", "Deezer top tracks", "Deezer live", "Deezer live"), links.map { it.label })
            assertEquals(listOf(false, false, true, false, false), links.top())
        }
        // The audio types tell the two live kinds apart: url 3, which also holds the artist live
        // path, is AudioTypeDeezerLive.
        assertEquals(listOf(AudioTypeDeezerLive, AudioTypeDeezerArtistLive), urls.takeLast(2).map { audioTypeFor(it) })
    }

    @Test
    fun customLabelOnlyOnRecognised() {
        // A custom label shows only on a recognised link. The Spotify album is not a web link, the
        // input with an empty label before the pipe gives no link, and a second pipe still leaves
        // the label Live.
        assertEquals(listOf("Mine", "Live"), buildWebLinks(context, listOf("Mine|facebook.com/a", "Mine|open.spotify.com/album/1",
            "|facebook.com/b", "Live|twitter.com/a|x")).map { it.label })
        // A Qobuz label page and a Deezer show are not recognised, so the label Mine does not keep
        // them.
        assertEquals(listOf("Mine"), buildAudioLinks(context, listOf("Mine|qobuz.com/label/1", "Mine|deezer.com/album/1")).map { it.label })
        assertEquals(listOf("Mine"), buildStreamingLinks(context, listOf("Mine|deezer.com/show/1", "Mine|deezer.com/live/1")).map { it.label })
    }

    @Test
    fun uncheckedLinksAreDropped() {
        // Of five audio inputs only Tidal survives; the Apple Music browse link is dropped here
        // even though audioTypeFor gives it a type.
        assertEquals(listOf("Tidal"), buildAudioLinks(context, listOf("qobuz.com/fr-fr/label/x", "open.spotify.com/show/1",
            "deezer.com/show/1", "https://music.apple.com/us/browse", "tidal.com/a")).map { it.label })
        assertEquals(0, buildStreamingLinks(context, listOf("deezer.com/show/1")).size)
    }
}
