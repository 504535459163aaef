package net.pelvevik.androidcolocator.bundle

import android.os.Bundle
import java.io.Serializable

object BundleBuilder {
    /**
     * A Bundle holding each value under its key.
     */
    @JvmStatic
    fun build(vararg pairs: Pair<String, Serializable?>): Bundle =
        Bundle().apply { pairs.forEach { putSerializable(it.first, it.second) } }
}
