/*
 * Checks an Apple Music parser against catalog JSON built in the test. Track objects become
 * GOAudioTrackItem entries appended to a list the caller passes in. The wrapper methods find the
 * same track arrays under relationships or songs. Store URLs map to a URL type, a catalog API URL
 * and a source name. Each test builds its JSON with track() and fills a fresh list from out(), so
 * no state carries over between tests.
 */
package com.allevan.android.goevent.modules.base.audio.streamingservice.applemusic

import com.allevan.android.goevent.goframework.audio.AudioType
import com.allevan.android.goevent.goframework.audio.GOAudioTrackItem
import com.allevan.android.goevent.modules.base.audio.streamingservice.applemusic.AppleMusicParser.AppleMusicUrlType.*
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppleMusicParserTest {
    private val parser = AppleMusicParser()
    private val music = "https://music.apple.com/"
    private val src = music + "us/album/a/1"

    /**
     * Builds one catalog track. The id is put as given, so a test can pass a string or a number.
     * The artwork URL keeps its {w}, {h} and {f} placeholders for the parser to fill.
     */
    private fun track(id: Any, vararg previews: String) = JSONObject().put("id", id).put(
        "attributes", JSONObject().put("name", "T$id").put("artistName", "Ar").put("albumName", "Al")
            .put("previews", JSONArray(previews.map { JSONObject().put("url", it) }))
            .put("artwork", JSONObject().put("url", "https://i/{w}x{h}.{f}"))
    )

    private fun out() = ArrayList<GOAudioTrackItem>()

    @Test
    fun parseTracksFillsFields() {
        val tracks = out()
        // Track 7 has two previews and a string id; track 8 has one preview and an int id. Both
        // ids come out as the numbers 7 and 8.
        parser.parseTracks(src, JSONArray().put(track("7", "https://a/1", "https://a/2")).put(track(8, "https://a/3")), tracks)
        val track = tracks[0]
        assertEquals(listOf(7, 8), tracks.map { it.id })
        // The stream URL is the first preview. The artwork template becomes 300x300.png for the
        // cover and 100x100.png for the thumbnail. Both url and sourceUrl are the album link
        // passed in.
        assertEquals(
            listOf(AudioType.AudioTypeAppleMusic, src, "T7", "https://a/1", "Ar", "Al", src, "https://i/300x300.png", "https://i/100x100.png", 30000L),
            listOf(track.type, track.url, track.title, track.streamUrl, track.artist, track.album, track.sourceUrl, track.coverUrl, track.thumbnailUrl, track.duration)
        )
    }

    @Test
    fun wrappers() {
        // The same object feeds both relationship methods, and each yields track 1 from
        // relationships.tracks.data; the songs object yields track 2 from songs.data.
        val rel = JSONObject().put("relationships", JSONObject().put("tracks", JSONObject().put("data", JSONArray().put(track(1)))))
        val songs = JSONObject().put("songs", JSONObject().put("data", JSONArray().put(track(2))))
        val relationships = out().also { parser.parseRelationshipTracks(src, rel, it) }
        val fromData = out().also { parser.parseRelationshipTracksFromData(src, rel, it) }
        val songTracks = out().also { parser.parseSongs(src, songs, it) }
        assertEquals(listOf(1, 1, 2), (relationships + fromData + songTracks).map { it.id })
    }

    @Test
    fun noPreviewAndBadTracks() {
        val tracks = out()
        // The string "x" in the array throws ClassCastException only after track 1 has been
        // appended, so the list keeps that track. It has no previews, so its stream URL is null.
        assertThrows(ClassCastException::class.java) { parser.parseTracks(src, JSONArray().put(track(1)).put("x"), tracks) }
        assertEquals(1, tracks.size)
        assertNull(tracks[0].streamUrl)
        // A track without an id throws and appends nothing, so the list still holds one entry.
        assertThrows(Exception::class.java) { parser.parseTrack(src, track(1).apply { remove("id") }, tracks) }
        assertEquals(1, tracks.size)
    }

    @Test
    fun urlTypesAndApiUrls() {
        val api = "https://api.music.apple.com/v1/catalog/"
        // The name segment is skipped even when it is numeric. The i query parameter turns an
        // album link into a track, other query parameters are dropped, and an artist name becomes
        // a search term with its space written as +.
        mapOf(
            music + "gb/album/1989/123" to (ALBUM to "gb/albums/123"),
            music + "fr/album/x/123?i=456" to (TRACK to "fr/songs/456"),
            music + "us/playlist/mix/pl.ab?l=en" to (PLAYLIST to "us/playlists/pl.ab"),
            music + "de/artist/some name/99" to (ARTIST to "de/search?term=some+name&limit=10&types=songs")
        ).forEach { (url, expected) ->
            assertEquals(url, expected.first, parser.getUrlType(url))
            assertEquals(api + expected.second, parser.buildApiUrl(url, expected.first))
        }
        // A store path that is not an album, track, playlist or artist gets no type.
        assertNull(parser.getUrlType(music + "us/browse"))
    }

    @Test
    fun sourceNames() {
        val context = RuntimeEnvironment.getApplication()
        // The four recognised kinds each get a name; an unrecognised path and a null URL both give
        // null.
        assertEquals(
            listOf("Apple Music album", "Apple Music track", "Apple Music playlist", "Apple Music artist", null, null),
            listOf("album/x/1", "album/x/1?i=2", "playlist/x/pl.a", "artist/x/3", "browse").map { parser.getSourceName(music + "us/" + it, context) } + parser.getSourceName(null, context)
        )
    }
}
