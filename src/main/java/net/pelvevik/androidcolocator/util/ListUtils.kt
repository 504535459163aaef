/*
 * Copies the vararg items into a new mutable ArrayList, in the order given.
 */
package net.pelvevik.androidcolocator.util

object ListUtils {
    @JvmStatic
    fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)
}
