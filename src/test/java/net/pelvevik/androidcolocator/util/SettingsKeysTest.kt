/*
 * Checks the settings key names, which carry a project suffix except for the location key. Also
 * checks the mapping between numeric type ids and their singular and plural names.
 */
package net.pelvevik.androidcolocator.util

import net.pelvevik.androidcolocator.util.SettingsKeys.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsKeysTest {
    @Test
    fun buildsKeysAndNamesTypes() {
        assertEquals("language_austincitylimits-2021", languageKey())
        assertEquals("journey_shows_removed_austincitylimits-2021", journeyShowsRemovedKey())
        assertEquals("gcm_austincitylimits-2021", gcmKey())
        // The multi-project key uses the project path with a slash instead of the dashed suffix.
        assertEquals("multiProject_austincitylimits/2021", multiProjectVersionedKey())
        assertEquals("location_never_ask_again", locationNeverAskAgainKey())
        assertEquals("artist", singularTypeName(2))
        assertEquals("ads", pluralTypeName(8))
        assertEquals(7, typeIdForSingularName("html"))
    }

    @Test
    fun unmappedIdsGiveNullAndNameLookupTakesTheLowestIdOrZero() {
        // Ids 5 and -1 have no name in either form.
        assertNull(singularTypeName(5))
        assertNull(pluralTypeName(5))
        assertNull(singularTypeName(-1))
        assertEquals("venues", pluralTypeName(6))
        // venue resolves to 4 even though id 6 is named venues in the plural; the test name reads
        // this as the lowest id winning.
        assertEquals(4, typeIdForSingularName("venue"))
        // An unknown name and null both give 0 rather than null.
        assertEquals(0, typeIdForSingularName("stage"))
        assertEquals(0, typeIdForSingularName(null))
    }
}
