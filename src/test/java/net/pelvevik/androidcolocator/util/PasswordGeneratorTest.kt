/*
 * Checks that generated passwords have the requested length, a special first character, an
 * uppercase last character and only pool characters, and that lengths below 12 fail.
 */
package net.pelvevik.androidcolocator.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordGeneratorTest {
    private val upper = ('A'..'Z').joinToString("")
    /**
     * 68 characters in all: both alphabets, six specials and ten digits.
     */
    private val pool = upper + ('a'..'z').joinToString("") + "!*@%#^1234567890"

    @Test
    fun startsSpecialEndsUpperAndHasTheAskedLength() {
        val p = PasswordGenerator().generatePassword(12)
        assertEquals(12, p.length)
        assertTrue(p, p[0] in "!*@%#^" && p[11] in upper && p.all { it in pool })
    }

    @Test
    fun rejectsShortLengthsAndDrawsTheMiddleFromTheWholePool() {
        assertTrue(runCatching { PasswordGenerator().generatePassword(11) }.isFailure)
        // That leaves 2998 middle characters drawn over a 68-character pool, so a uniform draw
        // would miss any one character with odds near e^-44.
        val middle = PasswordGenerator().generatePassword(3000).drop(1).dropLast(1)
        assertEquals(pool.toSet(), middle.toSet())
    }
}
