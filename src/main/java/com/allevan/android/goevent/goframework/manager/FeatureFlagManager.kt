package com.allevan.android.goevent.goframework.manager

import android.content.Context

/**
 * Feature flags: the bool resource of the flag's name, off when there is none.
 */
class FeatureFlagManager private constructor(private val context: Context) {

    fun isEnabled(name: String): Boolean {
        val id = context.resources.getIdentifier(name, "bool", context.packageName)
        return id != 0 && context.resources.getBoolean(id)
    }

    companion object {
        @JvmStatic
        fun from(context: Context) = FeatureFlagManager(context)
    }
}
