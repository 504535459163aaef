/*
 * Sets a view's background from a static helper callable from Java; a null drawable clears it.
 */
package com.allevan.android.goevent.gcframework.util

import android.graphics.drawable.Drawable
import android.view.View

object ViewUtils {
    @JvmStatic
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
