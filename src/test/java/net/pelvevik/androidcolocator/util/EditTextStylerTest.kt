/*
 * Checks that styling an edit text gives it an outline drawable and fixed text and hint colours,
 * and that a null field is accepted.
 */
package net.pelvevik.androidcolocator.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class EditTextStylerTest {
    /**
     * The xxhdpi qualifier pins the screen density, so the stroke width checked in pixels does not
     * depend on the test device's default density.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun outlinesTheFieldAndColoursItsTextAndHint() {
        val e = EditText(RuntimeEnvironment.getApplication())
        EditTextStyler.styleEditText(e)
        val d = e.background as GradientDrawable
        // The fill is transparent, so only the stroke outlines the field.
        assertEquals(Color.TRANSPARENT, d.color!!.defaultColor)
        assertEquals(3, shadowOf(d).strokeWidth)
        assertEquals(0xFF9E9E9E.toInt(), shadowOf(d).strokeColor)
        assertEquals(0xFF0099CC.toInt(), e.currentTextColor)
        assertEquals(0xFF757575.toInt(), e.hintTextColors.defaultColor)
        // Passing null must return without throwing; otherwise the test fails.
        EditTextStyler.styleEditText(null)
    }
}
