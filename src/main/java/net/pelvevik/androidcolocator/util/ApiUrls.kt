/*
 * Builds the endpoint URLs the app calls, mostly as format templates whose %d and %s slots callers
 * fill with String.format. Environment.isProduction() is read once, when the object initializes,
 * and that choice of production or preprod host is fixed into the private vals. The content, map,
 * alert and notification-history getters rebuild their URLs on every call from MultiProject's
 * project path or key. The data, schedule and version getters take the latest-content URLs and
 * swap the project path for a fixed segment.
 */
package net.pelvevik.androidcolocator.util

import com.allevan.android.goevent.modules.multiproject.MultiProject

object ApiUrls {
    /**
     * Computed once at object initialization, so getGoeventUrl keeps the project path from that
     * moment, while getGoeventBaseUrl reads it again on every call.
     */
    private val goeventUrl: String = getGoeventBaseUrl()

    /**
     * Every URL built on this base keeps the environment chosen at initialization; a later change
     * in Environment does not reach it.
     */
    private val apiBaseUrl = if (Environment.isProduction()) "https://api2.eventhost.example/" else "https://preprod-api2.eventhost.example/"
    private val alertsUrl = "${apiBaseUrl}alerts/android/"
    private val registerUrl = "${alertsUrl}register.php"
    private val unregisterUrl = "${alertsUrl}unregister.php"

    private val api1BaseUrl = if (Environment.isProduction()) "https://api1.eventhost.example/" else "https://preprod-api1.eventhost.example/"
    private val photosUrl = "${api1BaseUrl}photos/samplefest-2021/"
    /**
     * Filled in order as lang then the string slot, e.g. String.format(url, 2, "x") gives
     * ".../list/lang-2/x/".
     */
    private val photoListUrl = "${photosUrl}list/lang-%d/%s/"
    /**
     * Argument order is album string, language number, then the trailing string, so callers must
     * pass three values in that order.
     */
    private val photoAlbumPicturesUrl = "${photosUrl}album-%s/pictures/list/lang-%d/%s/"
    private val photoAlbumAddUrl = "${photosUrl}album-%s/pictures/add/%s/"

    private val videosUrl = "${api1BaseUrl}videos/samplefest-2021/"
    private val videoListUrl = "${videosUrl}list/lang-%d/%s/"

    private val newslettersUrl = "${api1BaseUrl}newsletters/samplefest-2021/"
    private val newsletterAddUrl = "${newslettersUrl}add/%s/"

    private val newsRssUrl = "${api1BaseUrl}news/samplefest-2021/rss/lang-%d/%s/"

    private val formsUrl = "${api1BaseUrl}forms/%s/form-0/lang-%d/%s/"

    private val twitterUrl = "${api1BaseUrl}twitter/samplefest-2021/list/"
    private val twitterUserUrl = "${twitterUrl}userId-%s/limit-30/%s/"
    private val twitterSearchUrl = "${twitterUrl}search-%s/limit-30/%s/"

    private val api3BaseUrl = if (Environment.isProduction()) "https://api3.eventhost.example/" else "https://preprod-api3.eventhost.example/"

    /**
     * Unlike the other bases this one has no trailing slash, so the URLs built on it start their
     * suffix with "/".
     */
    private val accountUrl = "${api3BaseUrl}account/samplefest-2021"
    private val userUrl = "${accountUrl}/user/"
    private val favoritesListUrl = "${accountUrl}/user-%s/favorites/list/"
    private val favoritesUpdateUrl = "${accountUrl}/user-%s/favorites/update/"
    private val favoritesFriendsUrl = "${accountUrl}/user-%s/favorites/friends/"

    private val musicRecommenderUrl = "${api3BaseUrl}musicrecommender/samplefest-2021"
    /**
     * The user slot here is %d, so the value must be an integer, while the favorites URLs above
     * take it as %s.
     */
    private val likesUrl = "$musicRecommenderUrl/user-%d/likes/"

    private val userRecommendationsUrl = "${musicRecommenderUrl}/user-%d/recommendations/"
    private val musicRecommendationsUrl = "$musicRecommenderUrl/recommendations/"

    private val spotifyUrl = "${api3BaseUrl}spotify/"
    private val spotifyRefreshUrl = "${spotifyUrl}refresh/%s"

    private val ratingsUrl = "${api3BaseUrl}ratings/samplefest-2021/"
    private val ratingsAddUrl = "${ratingsUrl}add/"

    /**
     * In preprod the CDN host is the same as the api1 preprod host.
     */
    private val cdnUrl = if (Environment.isProduction()) "https://cdn-api1.eventhost.example/" else "https://preprod-api1.eventhost.example/"

    private val showclixUrl = if (Environment.isProduction()) "https://api.eventhost.example" else "https://preprod-api.eventhost.example"
    private val showclixTicketsUrl = "$showclixUrl/showclix/samplefest-2021/tickets"

    /**
     * Production and preprod share one host and differ only in the path segment.
     */
    private val notificationHistoryUrl = if (Environment.isProduction()) "https://notification-history.eventhost.example/prod/" else "https://notification-history.eventhost.example/preprod/"

    @JvmStatic
    fun getPhotoListUrl(): String {
        return photoListUrl
    }

    @JvmStatic
    fun getPhotoAlbumAddUrl(): String {
        return photoAlbumAddUrl
    }

    @JvmStatic
    fun getRatingsAddUrl(): String {
        return ratingsAddUrl
    }

    @JvmStatic
    fun getRatingsUrl(): String {
        return ratingsUrl
    }

    @JvmStatic
    fun getGoeventUrl(): String {
        return goeventUrl
    }

    @JvmStatic
    fun getVideoListUrl(): String {
        return videoListUrl
    }

    @JvmStatic
    fun getDataZipUrl(): String {
        // replace swaps every case-sensitive occurrence of the current project path. For example,
        // with path "p/x", ".../p/x/PROJECT_KEY_PLACEHOLDER/latest/data-v%d.zip" becomes
        // ".../samplefest/2021/PROJECT_KEY_PLACEHOLDER/latest/data-v%d.zip", with the %d slot left
        // for the caller.
        return getLatestDataZipUrl().replace(MultiProject.getProjectPath(), "samplefest/2021", false)
    }

    @JvmStatic
    fun getScheduleZipUrl(): String {
        return getLatestScheduleZipUrl().replace(MultiProject.getProjectPath(), "samplefest/2021", false)
    }

    @JvmStatic
    fun getVersionUrl(): String {
        return getLatestVersionUrl().replace(MultiProject.getProjectPath(), "samplefest/2021", false)
    }

    @JvmStatic
    fun getMapZipUrl(): String {
        // Returns a template whose %d slot the caller fills, e.g. 3 gives ".../maps/map-3.zip".
        return "${getMapsUrl()}map-%d.zip"
    }

    @JvmStatic
    fun getNewsRssUrl(): String {
        return newsRssUrl
    }

    @JvmStatic
    fun getGoeventBaseUrl(): String {
        return "https://content.eventhost.example/${MultiProject.getProjectPath()}/"
    }

    private fun getLatestBaseUrl(): String {
        // The latest-content base is the content base plus the literal segment
        // PROJECT_KEY_PLACEHOLDER/latest/, and the three getLatest*Url getters append their file
        // names to it.
        return "${getGoeventBaseUrl()}PROJECT_KEY_PLACEHOLDER/latest/"
    }

    @JvmStatic
    fun getLatestDataZipUrl(): String {
        return "${getLatestBaseUrl()}data-v%d.zip"
    }

    @JvmStatic
    fun getLatestScheduleZipUrl(): String {
        return "${getLatestBaseUrl()}schedule.zip"
    }

    @JvmStatic
    fun getLatestVersionUrl(): String {
        return "${getLatestBaseUrl()}version"
    }

    @JvmStatic
    fun getAlbumPicturesUrl(): String {
        return photoAlbumPicturesUrl
    }

    /**
     * Uses the project key, not the project path, and reads it on each call.
     */
    private fun getCdnAlertsUrl() = "${cdnUrl}alerts/${MultiProject.getProjectKey()}/"

    fun getAlertDetailUrl(): String {
        // Slot order is alert string, language number, then the trailing string.
        return "${getCdnAlertsUrl()}alert-%s/lang-%d/%s/"
    }

    fun getAlertListUrl(): String {
        return "${getCdnAlertsUrl()}list/lang-%d/%s/"
    }


    fun getFormsUrl(): String {
        return formsUrl
    }

    fun getFavoritesListUrl(): String {
        return favoritesListUrl
    }

    fun getFavoritesUpdateUrl(): String {
        return favoritesUpdateUrl
    }

    fun getFavoritesFriendsUrl(): String {
        return favoritesFriendsUrl
    }

    fun getUserUrl(): String {
        return userUrl
    }

    fun getMapsUrl(): String {
        return "${getGoeventBaseUrl()}maps/"
    }

    fun getLikesUrl(): String {
        return likesUrl
    }

    fun getRecommendationsUrl(): String {
        return musicRecommendationsUrl
    }

    fun getUserRecommendationsUrl(): String {
        return userRecommendationsUrl
    }

    fun getHistoryGetUrl(): String {
        // This URL has no trailing slash after the project key.
        return "${notificationHistoryUrl}history-get/${MultiProject.getProjectKey()}"
    }

    fun getRegisterUrl(): String {
        return registerUrl
    }

    fun getUnregisterUrl(): String {
        return unregisterUrl
    }
}
