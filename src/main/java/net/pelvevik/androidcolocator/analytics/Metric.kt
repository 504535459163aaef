package net.pelvevik.androidcolocator.analytics

/**
 * A metric to track: what happened, and the object and link it happened to.
 */
data class Metric(val name: String, val id: String?, val title: String?, val url: String? = null) {

    object ScreenMetrics {
        fun viewMetric(id: String?, title: String?) = Metric("view", id, title)

        fun displayMetric(id: String?, title: String?) = Metric("display", id, title)

        fun linkMetric(id: String?, url: String?, title: String?) = Metric("link", id, title, url)
    }
}
