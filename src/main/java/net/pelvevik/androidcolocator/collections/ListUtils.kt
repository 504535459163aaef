package net.pelvevik.androidcolocator.collections

object ListUtils {
    /**
     * A shuffled copy of the list.
     */
    @JvmStatic
    fun <T> arrange(list: List<T>): List<T> = list.shuffled()
}
