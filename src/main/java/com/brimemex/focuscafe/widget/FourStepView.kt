/*
 * Draws a four-segment progress bar from an inflated layout, coloring segments up to the current
 * step with color_1ADA9A and the rest with color_DEE0E3. Segments 1 and 4 are recolored by tint,
 * which keeps their own background drawable, while segments 2 and 3 get their background replaced
 * with a plain ColorDrawable. The constructor shows step 1, and setCurStep can be called any time
 * afterward to move the bar.
 */
package com.brimemex.focuscafe.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brimemex.focuscafe.R
import common.util.kit.base.ext.color

class FourStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Read only once, to pick the initial state, because setCurStep's parameter shadows this field
     * and never updates it.
     */
    private var curStep = 1

    private val step1: View
    private val step2: View
    private val step3: View
    private val step4: View

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_four_step, this, true)

        step1 = findViewById(R.id.step_1)
        step2 = findViewById(R.id.step_2)
        step3 = findViewById(R.id.step_3)
        step4 = findViewById(R.id.step_4)

        orientation = HORIZONTAL

        setCurStep(curStep)
    }

    /**
     * Values outside 1 to 4 match no branch and leave the segment colors as they were. For
     * example, step 3 colors segments 1 to 3 with color_1ADA9A and leaves segment 4 with
     * color_DEE0E3.
     */
    fun setCurStep(curStep: Int) {
        when (curStep) {
            1 -> {
                step1.backgroundTintList = ColorStateList.valueOf(R.color.color_1ADA9A.color)
                step2.background = ColorDrawable(R.color.color_DEE0E3.color)
                step3.background = ColorDrawable(R.color.color_DEE0E3.color)
                step4.backgroundTintList = ColorStateList.valueOf(R.color.color_DEE0E3.color)
            }
            2 -> {
                step1.backgroundTintList = ColorStateList.valueOf(R.color.color_1ADA9A.color)
                step2.background = ColorDrawable(R.color.color_1ADA9A.color)
                step3.background = ColorDrawable(R.color.color_DEE0E3.color)
                step4.backgroundTintList = ColorStateList.valueOf(R.color.color_DEE0E3.color)
            }
            3 -> {
                step1.backgroundTintList = ColorStateList.valueOf(R.color.color_1ADA9A.color)
                step2.background = ColorDrawable(R.color.color_1ADA9A.color)
                step3.background = ColorDrawable(R.color.color_1ADA9A.color)
                step4.backgroundTintList = ColorStateList.valueOf(R.color.color_DEE0E3.color)
            }
            4 -> {
                step1.backgroundTintList = ColorStateList.valueOf(R.color.color_1ADA9A.color)
                step2.background = ColorDrawable(R.color.color_1ADA9A.color)
                step3.background = ColorDrawable(R.color.color_1ADA9A.color)
                step4.backgroundTintList = ColorStateList.valueOf(R.color.color_1ADA9A.color)
            }
        }
    }
}
