package com.allevan.android.goevent.goframework.manager

object FlavorManager {
    /**
     * Whether this build is the Deezer flavour. This project builds one flavour, which is not.
     */
    @JvmStatic
    fun isDeezer() = false
}
