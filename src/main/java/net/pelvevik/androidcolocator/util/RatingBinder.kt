/*
 * Binds venue rating widgets for data binding. Each method shows its view only when the venue is
 * present and rateable and the object_rating_enabled feature flag is on, and otherwise sets the
 * view GONE.
 */
package net.pelvevik.androidcolocator.util

import android.view.View
import com.allevan.android.goevent.goframework.manager.FeatureFlagManager
import com.allevan.android.goevent.goframework.widget.RatingView
import com.allevan.android.goevent.goframework.widget.detail.itemview.GORateItemView
import net.pelvevik.androidcolocator.model.Venue
import net.pelvevik.androidcolocator.ratable.RatingObject

object RatingBinder {
    @JvmStatic
    fun bindRating(view: RatingView, item: Venue?) {
        val rating = item?.rating
        // bindRating also needs a non-null rating value, so a rateable venue with no rating stays
        // hidden.
        if (rating != null && FeatureFlagManager.from(view.context).isEnabled("object_rating_enabled") && item?.isRateable == true) {
            view.visibility = View.VISIBLE
            view.setRating(rating)
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindRatingItem(view: GORateItemView, item: Venue?) {
        if (item != null && FeatureFlagManager.from(view.context).isEnabled("object_rating_enabled") && item.isRateable) {
            view.visibility = View.VISIBLE
            // Every bind builds a new RatingObject from the context, the constant 4 and the venue
            // id.
            view.setObject(RatingObject(view.context, 4, item.id))
        } else {
            view.visibility = View.GONE
        }
    }
}
