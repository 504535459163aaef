/*
 * Looks up a colour resource by its name at run time; getInstance builds a new manager on each
 * call, holding the given context.
 */
package com.allevan.android.goevent.goframework.manager

import android.content.Context

/**
 * The app's colour resources, looked up by name.
 */
class ColorManager private constructor(private val context: Context) {

    /**
     * An unknown name gives identifier 0, and Context.getColor throws Resources.NotFoundException
     * for it.
     */
    fun getColor(name: String): Int =
        context.getColor(context.resources.getIdentifier(name, "color", context.packageName))

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ColorManager(context)
    }
}
