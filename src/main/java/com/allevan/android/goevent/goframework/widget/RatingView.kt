package com.allevan.android.goevent.goframework.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * Shows a rating, set with setRating.
 */
class RatingView(context: Context, attrs: AttributeSet?) : RatingBar(context, attrs)
