package com.allevan.android.goevent.modules.multiproject

object MultiProjectManager {
    /**
     * The identifier that settings keys of the current project end in.
     */
    @JvmStatic
    fun getProjectIdentifier() = MultiProject.getProjectKey()
}
