package com.allevan.android.goevent.modules.ordering.model

import java.io.Serializable

/**
 * A vendor, with the link to its own page or app.
 */
class Vendor(val link: String?) : Serializable
