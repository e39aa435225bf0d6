package common.util.kit.base.ext

import com.blankj.utilcode.util.ColorUtils

/** The colour of a colour resource id, read from the app's resources. */
val Int.color: Int get() = ColorUtils.getColor(this)
