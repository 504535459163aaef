package net.pelvevik.androidcolocator.util

object Environment {
    /**
     * This project builds only its release, which runs against the production hosts.
     */
    @JvmStatic
    fun isProduction() = true
}
