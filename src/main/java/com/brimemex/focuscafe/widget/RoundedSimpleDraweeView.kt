package com.brimemex.focuscafe.widget

import android.content.Context
import android.util.AttributeSet
import app.util.dpToPx
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

/** A Fresco image view with rounded corners (8dp), for plan covers. */
class RoundedSimpleDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleDraweeView(context, attrs) {

    init {
        hierarchy.roundingParams = RoundingParams.fromCornersRadius(dpToPx(8f).toFloat())
    }
}
