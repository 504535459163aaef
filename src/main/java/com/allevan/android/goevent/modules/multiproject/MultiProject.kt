/*
 * Returns the fixed key and path of the single project this build serves.
 */
package com.allevan.android.goevent.modules.multiproject

/**
 * This app's one project.
 */
object MultiProject {
    @JvmStatic
    fun getProjectKey() = "austincitylimits-2021"

    @JvmStatic
    fun getProjectPath() = "austincitylimits/2021"
}
