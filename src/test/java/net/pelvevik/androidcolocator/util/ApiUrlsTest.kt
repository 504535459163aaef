/*
 * Checks the endpoint strings that ApiUrls gives. They are built from fixed production hosts plus
 * a project path or project key. Some are format templates whose %d and %s slots callers fill in
 * order.
 */
package net.pelvevik.androidcolocator.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiUrlsTest {
    /**
     * The base of the content host, which the project, map and data zip URLs start with.
     */
    private val c = "https://content.eventhost.example/"

    @Test
    fun givesUrlsFromProductionHostsProjectPathAndKey() = with(ApiUrls) {
        // Several URLs keep %d and %s unfilled; they are templates for String.format, not finished
        // addresses.
        assertEquals("https://api2.eventhost.example/alerts/android/register.php", getRegisterUrl())
        assertEquals("https://api1.eventhost.example/photos/samplefest-2021/list/lang-%d/%s/", getPhotoListUrl())
        assertEquals("https://api3.eventhost.example/account/samplefest-2021/user-%s/favorites/list/", getFavoritesListUrl())
        assertEquals("https://api3.eventhost.example/musicrecommender/samplefest-2021/user-%d/likes/", getLikesUrl())
        assertEquals("${c}austincitylimits/2021/", getGoeventUrl())
        assertEquals("${c}austincitylimits/2021/maps/map-%d.zip", getMapZipUrl())
        assertEquals("https://cdn-api1.eventhost.example/alerts/austincitylimits-2021/list/lang-%d/%s/", getAlertListUrl())
        assertEquals("https://notification-history.eventhost.example/prod/history-get/austincitylimits-2021", getHistoryGetUrl())
    }

    @Test
    fun swapsProjectPathInZipUrlsAndTemplatesTakeArgsInOrder() = with(ApiUrls) {
        assertEquals(getGoeventUrl(), getGoeventBaseUrl())
        assertTrue(getLatestDataZipUrl().startsWith("${c}austincitylimits/2021/"))
        // The data zip URL uses the other project path and leaves the data version as %d.
        val d = getDataZipUrl()
        assertTrue(d, d.startsWith("${c}samplefest/2021/") && d.endsWith("/latest/data-v%d.zip"))
        // The version URL equals the latest version URL with only the project path swapped.
        assertEquals(getLatestVersionUrl().replace("austincitylimits/", "samplefest/"), getVersionUrl())
        // Template arguments go in order of id, language number and key. For example, album a7
        // with language 2 and key k ends in album-a7/pictures/list/lang-2/k/.
        assertTrue(getAlbumPicturesUrl().format("a7", 2, "k").endsWith("album-a7/pictures/list/lang-2/k/"))
        assertTrue(getAlertDetailUrl().format("9", 2, "k").endsWith("/alert-9/lang-2/k/"))
    }
}
