package com.allevan.android.goevent.modules.base.audio.streamingservice.soundcloud

object SoundcloudLinkChecker {
    /**
     * A user's track, soundcloud.com/user/track, not a set (soundcloud.com/user/sets/name).
     */
    @JvmStatic
    fun isTrack(url: String?) = Regex("soundcloud\\.com/[^/?#]+/(?!sets(/|$))[^/?#]+").containsMatchIn(url ?: "")
}
