/*
 * Describes an empty or error view: background, image, text, button label and retry click handler.
 * The background defaults to a transparent drawable.
 */
package app.common.net

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils
import com.brimemex.focuscafe.R

data class EmptyOrErrorBean(
    var background: Drawable? = ContextCompat.getDrawable(Utils.getApp(), R.color.transparent),
    var img: Drawable? = null,
    var desc: String? = null,
    var retryListener: View.OnClickListener? = null,
    var btn: String? = null)
