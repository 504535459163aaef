package com.allevan.android.goevent.goframework.widget.detail.itemview

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar
import net.pelvevik.androidcolocator.ratable.RatingObject

/**
 * Lets the user rate an object: shows its stored rating and stores the one the user gives.
 */
class GORateItemView(context: Context, attrs: AttributeSet?) : RatingBar(context, attrs) {

    fun setObject(ratingObject: RatingObject) {
        rating = ratingObject.rating ?: 0f
        setOnRatingBarChangeListener { _, value, fromUser ->
            if (fromUser) ratingObject.rating = value
        }
    }
}
