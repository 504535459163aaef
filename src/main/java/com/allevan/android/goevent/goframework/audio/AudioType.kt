/*
 * The kinds of audio source that a GOAudioTrackItem is tagged with.
 */
package com.allevan.android.goevent.goframework.audio

enum class AudioType {
    AudioTypeAppleMusic,
    AudioTypeSoundcloud,
    AudioTypeDeezerLive,
    AudioTypeDeezerArtistLive,
    AudioTypeDeezerPlaylist,
    AudioTypeSpotify,
    AudioTypeQobuz,
    AudioTypeTidal
}
