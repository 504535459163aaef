/*
 * Turns Apple Music share links into catalog API request URLs and turns the JSON the API returns
 * into GOAudioTrackItem entries. getUrlType classifies a link by testing the AppleMusicUrlType
 * regexes in a fixed order, and buildApiUrl combines that type with the storefront code and id
 * pulled from the link. The parse methods find the track array inside a response and hand it to
 * parseTracks, which builds one item per element through parseTrack and appends it to the caller's
 * list. Every item carries the original link as its source URL.
 */
package com.allevan.android.goevent.modules.base.audio.streamingservice.applemusic

import android.content.Context
import com.allevan.android.goevent.goframework.audio.AudioType
import com.allevan.android.goevent.goframework.audio.GOAudioTrackItem
import com.allevan.android.goevent.goframework.manager.TextManager
import org.json.JSONArray
import org.json.JSONObject

class AppleMusicParser {
    /**
     * Reads data.relationships.tracks.data, the track list nested in an album or playlist
     * resource. A missing key at any level makes org.json throw JSONException, and nothing is
     * added to the list.
     */
    fun parseRelationshipTracks(
        url: String,
        data: JSONObject,
        valuesArray: ArrayList<GOAudioTrackItem>
    ) {
        val jsonArray = data
            .getJSONObject(AlbumJsonNodes.KEYS.relationships)
            .getJSONObject(AlbumJsonNodes.KEYS.tracks)
            .getJSONArray(RootJsonNodes.KEYS.dataKey)

        parseTracks(
            url,
            jsonArray,
            valuesArray
        )
    }

    /**
     * Reads data.songs.data, the song list of a search response, which is the shape the ARTIST
     * search URL from buildApiUrl asks for.
     */
    fun parseSongs(
        url: String,
        data: JSONObject,
        valuesArray: ArrayList<GOAudioTrackItem>
    ) {
        val jsonArray = data
            .getJSONObject(SongsJsonNodes.KEYS.songs)
            .getJSONArray(RootJsonNodes.KEYS.dataKey)

        parseTracks(
            url,
            jsonArray,
            valuesArray
        )
    }


    /**
     * Reads the same relationships.tracks.data path as parseRelationshipTracks, so both give the
     * same result for the same object.
     */
    fun parseRelationshipTracksFromData(
        url: String,
        data: JSONObject,
        valuesArray: ArrayList<GOAudioTrackItem>
    ) {
        val jsonArray = data
            .getJSONObject(AlbumJsonNodes.KEYS.relationships)
            .getJSONObject(AlbumJsonNodes.KEYS.tracks)
            .getJSONArray(RootJsonNodes.KEYS.dataKey)

        parseTracks(
            url,
            jsonArray,
            valuesArray
        )
    }

    /**
     * Every field is read with a throwing getter, so a track without id, name, artistName,
     * albumName or artwork.url aborts with JSONException before anything is added. previews is
     * required too, but it may be empty, and then the stream URL is simply left unset.
     */
    fun parseTrack(
        url: String,
        track: JSONObject,
        valuesArray: ArrayList<GOAudioTrackItem>
    ) {
        val audioTrackItem = GOAudioTrackItem(AudioType.AudioTypeAppleMusic, url)

        audioTrackItem.setId(track.getInt(ItemJsonNodes.KEYS.id))

        val attributes: JSONObject = track.getJSONObject(ItemJsonNodes.KEYS.attributes)

        audioTrackItem.setTitle(attributes.getString(ItemJsonNodes.KEYS.name))

        val previewArray = attributes.getJSONArray(TrackAttributesJsonNodes.KEYS.previews)

        if (previewArray.length() > 0) {
            val preview = previewArray.getJSONObject(0)
            val trackUrl = preview.getString(ItemJsonNodes.KEYS.url)
            audioTrackItem.setStreamUrl(trackUrl)
        }

        audioTrackItem.setArtist(attributes.getString(ItemJsonNodes.KEYS.artistName))

        audioTrackItem.setAlbum(attributes.getString(TrackAttributesJsonNodes.KEYS.albumName))
        audioTrackItem.setSourceUrl(url)

        // The artwork url is a template with {w}, {h} and {f} placeholders. For example,
        // ".../{w}x{h}bb.{f}" becomes ".../300x300bb.png" for the cover and ".../100x100bb.png"
        // for the thumbnail.
        val imageUrl = attributes
            .getJSONObject(ItemJsonNodes.KEYS.artwork)
            .getString(ArtworkJsonNodes.KEYS.url)

        val largeCoverSize = 300
        val mediumCoverSize = 100
        val fileFormat = "png"

        audioTrackItem.setCoverUrl(
            imageUrl.replace("{w}", largeCoverSize.toString())
                .replace("{h}", largeCoverSize.toString())
                .replace("{f}", fileFormat)
        )

        audioTrackItem.setThumbnailUrl(
            imageUrl.replace("{w}", mediumCoverSize.toString())
                .replace("{h}", mediumCoverSize.toString())
                .replace("{f}", fileFormat)
        )

        // The duration is a fixed 30000 whatever the preview actually contains.
        audioTrackItem.setDuration(30000L)
        valuesArray.add(audioTrackItem)
    }

    /**
     * Items are appended in array order to the caller's list, which is never cleared. Any element
     * that is not a JSONObject makes the cast throw ClassCastException, and items already added
     * stay in the list.
     */
    fun parseTracks(
        url: String,
        tracks: JSONArray,
        valuesArray: ArrayList<GOAudioTrackItem>
    ) {
        for (index in 0 until tracks.length()) {
            parseTrack(
                url,
                tracks.get(index) as JSONObject,
                valuesArray
            )
        }
    }

    /**
     * Each *JsonNodes object exposes its key holder as KEYS, so lookups read as
     * ItemJsonNodes.KEYS.name.
     */
    object RootJsonNodes {
        val KEYS = RootJsonKeys

        object RootJsonKeys {
            val dataKey = "data"
            val resultsKey = "results"
        }
    }

    object ItemJsonNodes {
        val KEYS = ItemJsonKeys

        object ItemJsonKeys {
            val id = "id"
            val attributes = "attributes"
            val artwork = "artwork"
            val artistName = "artistName"
            val name = "name"
            val url = "url"
        }
    }

    object ArtworkJsonNodes {
        val KEYS = ArtworkJsonKeys

        object ArtworkJsonKeys {
            val url = "url"
        }
    }

    object SongsJsonNodes {
        val KEYS = SongsJsonKeys

        object SongsJsonKeys {
            val songs = "songs"
        }
    }

    object TrackAttributesJsonNodes {
        val KEYS = TrackAttributesJsonKeys

        object TrackAttributesJsonKeys {
            val previews = "previews"
            val albumName = "albumName"
        }
    }

    object AlbumJsonNodes {
        val KEYS = AlbumRelationshipKeys

        object AlbumRelationshipKeys {
            val relationships = "relationships"
            val tracks = "tracks"
        }
    }

    /**
     * pattern() recognises a link shape, and urlPath() gives the API path segment, or the search
     * type for ARTIST. GENERAL matches any music.apple.com link, but getUrlType never returns it.
     */
    enum class AppleMusicUrlType {
        GENERAL {
            override fun pattern(): Regex {
                return Regex(".*/music.apple.com/.*")
            }

            override fun urlPath(): String {
                return ""
            }
        },
        ALBUM {
            override fun pattern(): Regex {
                return Regex(".*/music.apple.com/.*/album/.*/[0-9]*$")
            }

            override fun urlPath(): String {
                return "albums"
            }
        },
        TRACK {
            override fun pattern(): Regex {
                return Regex(".*/music.apple.com/.*/album/.*/[0-9]*\\?i=[0-9]*$")
            }

            override fun urlPath(): String {
                return "songs"
            }
        },
        PLAYLIST {
            override fun pattern(): Regex {
                return Regex(".*/music.apple.com/.*/playlist/.*")
            }

            override fun urlPath(): String {
                return "playlists"
            }
        },
        ARTIST {
            override fun pattern(): Regex {
                return Regex(".*/music.apple.com/.*/artist/.*/[0-9]*$")
            }

            override fun urlPath(): String {
                return "songs"
            }
        };

        abstract fun pattern(): Regex

        abstract fun urlPath(): String
    }

    // The two letters after ".com/" are the storefront country; "us" when missing.
    private fun extractCountryCode(url: String): String {
        val codeArray = url.split(Regex(".com/")).dropLastWhile { it.isEmpty() }
        return if (codeArray.size > 1) {
            codeArray[1].substring(0, 2)
        } else {
            "us"
        }
    }

    private fun extractId(url: String): String? {
        return when {
            AppleMusicUrlType.ALBUM.pattern().containsMatchIn(url)
                    || AppleMusicUrlType.TRACK.pattern().containsMatchIn(url) -> {
                // Takes the last run of digits: the album id that ends the path, or the song id
                // after "?i="; last() throws when there is none, which the ALBUM pattern allows
                // because [0-9]* may match nothing.
                Regex("[0-9]+")
                    .findAll(url)
                    .last()
                    .value
            }

            AppleMusicUrlType.PLAYLIST.pattern().containsMatchIn(url) -> {
                url.replace(Regex(".*/([^/?]+).*"), "$1")
            }

            // ARTIST links end in "/digits", so the second-to-last path segment is the name slug.
            // It is used as the search term, with any spaces turned into "+".
            AppleMusicUrlType.ARTIST.pattern().containsMatchIn(url) -> {
                val code = url.split("/")
                if (code.size > 1) {
                    code[code.size - 2].replace(" ", "+")
                } else {
                    null
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Returns null for a null link or an unrecognised one. Otherwise it returns the TextManager
     * string registered for the link's type.
     */
    fun getSourceName(url: String?, context: Context): String? {
        if (url == null) return null

        val urlType = getUrlType(url)

        val textManager: TextManager =
            TextManager.getInstance(
                context
            )

        return when (urlType) {
            AppleMusicUrlType.PLAYLIST -> textManager.getString(503033)
            AppleMusicUrlType.ALBUM -> textManager.getString(503030)
            AppleMusicUrlType.TRACK -> textManager.getString(503031)
            AppleMusicUrlType.ARTIST -> textManager.getString(503032)
            else -> {
                null
            }
        }
    }


    /**
     * ALBUM is tested before TRACK, but a track link ends in "?i=digits" and so never satisfies
     * ALBUM's trailing "/digits$". Links that match no pattern give null.
     */
    fun getUrlType(url: String) =
        when {
            AppleMusicUrlType.ALBUM.pattern().containsMatchIn(url) -> {
                AppleMusicUrlType.ALBUM
            }

            AppleMusicUrlType.TRACK.pattern().containsMatchIn(url) -> {
                AppleMusicUrlType.TRACK
            }

            AppleMusicUrlType.PLAYLIST.pattern().containsMatchIn(url) -> {
                AppleMusicUrlType.PLAYLIST
            }

            AppleMusicUrlType.ARTIST.pattern().containsMatchIn(url) -> {
                AppleMusicUrlType.ARTIST
            }

            else -> {
                null
            }
        }

    fun buildApiUrl(url: String, type: AppleMusicUrlType): String {
        val countryCode = extractCountryCode(url)
        val id = extractId(url)

        val apiUrl = if (type == AppleMusicUrlType.ARTIST) {
            "/v1/catalog/$countryCode/search?" +
                    "term=$id" +
                    "&limit=10" +
                    "&types=${type.urlPath()}"
        } else {
            "/v1/catalog/$countryCode/${type.urlPath()}/$id"
        }

        return "https://api.music.apple.com$apiUrl"
    }
}
