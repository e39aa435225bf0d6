/*
 * Binding adapters that set text, paint flags, compound drawables, button drawables and colors on
 * text views. Most of them take integer codes. Each code maps to string, drawable or color
 * resources. Unknown codes fall back to empty text or to the fourth priority entry. The methods
 * share no state and can run in any order.
 */
package app.ui.binding

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.constants.Config

object TextViewBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["android:drawableStartIcon", "android:drawableTopIcon", "android:drawableEndIcon", "android:drawableBottomIcon"], requireAll = false)
    fun setDrawables(textView: TextView, leftDrawable: Drawable?, topDrawable: Drawable?, rightDrawable: Drawable?, bottomDrawable: Drawable?){
        // A null argument leaves that side empty. All four sides are replaced on every call, at
        // the drawables' intrinsic sizes.
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }

    /**
     * 文本中划线
     */
    @JvmStatic
    @BindingAdapter("tv_flag")
    fun setPaintFlag(textView: TextView, flagValue: Int){
        // Assigns the whole flag set, so any other paint flags are cleared. A value of 1 adds
        // strike-through; any other value keeps only anti-aliasing.
        textView.paintFlags = if (flagValue == 1){
            Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            Paint.ANTI_ALIAS_FLAG
        }
    }
    /**
     * 性别设置
     */
    @JvmStatic
    @BindingAdapter("gender")
    fun setGenderText(textView: TextView, gender: Int) {
        // Codes other than 1 and 2 give empty text.
        textView.text = when (gender) {
            1 -> textView.context.getString(R.string.gender_boy)
            2 -> textView.context.getString(R.string.gender_girl)
            else -> ""
        }
    }

    /**
     * 标识设置
     */
    @JvmStatic
    @BindingAdapter("identify")
    fun setIdentifyText(textView: TextView, identify: Int){
        // Codes 1 to 5 each pick a label; anything else gives empty text.
        textView.text = when(identify){
            1 -> textView.context.getString(R.string.identify_high)
            2 -> textView.context.getString(R.string.identify_college)
            3 -> textView.context.getString(R.string.identify_graduate)
            4 -> textView.context.getString(R.string.identify_worker)
            5 -> textView.context.getString(R.string.identify_other)
            else -> ""
        }
    }

    @JvmStatic
    @BindingAdapter("task_priority")
    fun setTaskPriorityIcon(button: CompoundButton, priority: Int){
        val iconId: Int
        // Unknown priorities use the fourth checkbox drawable, the same fallback as the other
        // priority mappings.
        when (priority) {
            Config.TaskPriority.ONE.getPriority() -> {
                iconId = R.drawable.cb_task_finished_1
            }
            Config.TaskPriority.TWO.getPriority() -> {
                iconId = R.drawable.cb_task_finished_2
            }
            Config.TaskPriority.THERE.getPriority() -> {
                iconId = R.drawable.cb_task_finished_3
            }
            else -> {
                iconId = R.drawable.cb_task_finished_4
            }
        }
        button.setButtonDrawable(iconId)
    }

    @JvmStatic
    @BindingAdapter("task_priority2")
    fun setPriorityText(textView: TextView, priority: Int){
        val priorityList = listOf(1, 2, 3, 4)
        val textIds = listOf( // 优先级，字符串
            R.string.priority_1,
            R.string.priority_2,
            R.string.priority_3,
            R.string.priority_4
        )
        val iconIds = listOf( // 优先级，图标
            R.drawable.ic_priority_1,
            R.drawable.ic_priority_2,
            R.drawable.ic_priority_3,
            R.drawable.ic_priority_4
        )

        // The lists are parallel by index, so they must keep the same order and length. For
        // example, priority 2 gives index 1, so the second string and icon are used. An unknown
        // priority such as 7 falls back to index 3.
        val index = priorityList.indexOf(priority).let { if (it == -1) 3 else it }

        textView.setText(textIds[index])
        textView.setCompoundDrawablesWithIntrinsicBounds(
            if (index >= 0) ContextCompat.getDrawable(textView.context, iconIds[index]) else null,
            null, null, null
        )
    }

    @JvmStatic
    @BindingAdapter("task_priority3")
    fun setPriorityTextAndColor(textView: TextView, priority: Int){
        val priorityList = listOf(1, 2, 3, 4)
        val textIds = listOf( // 优先级，字符串
            R.string.priority_1,
            R.string.priority_2,
            R.string.priority_3,
            R.string.priority_4
        )
        val iconIds = listOf( // 优先级，图标
            R.drawable.ic_priority_1,
            R.drawable.ic_priority_2,
            R.drawable.ic_priority_3,
            R.drawable.ic_priority_4
        )

        val iconColors = listOf( // 优先级，颜色
            R.color.color_EB5757,
            R.color.color_F2994A,
            R.color.color_2F80ED,
            R.color.color_646A73
        )

        // Same lookup as setPriorityText, with the color list as another parallel entry. For
        // example, priority 1 gives index 0 and the first color.
        val index = priorityList.indexOf(priority).let { if (it == -1) 3 else it }

        textView.setText(textIds[index])
        textView.setCompoundDrawablesWithIntrinsicBounds(
            if (index >= 0) ContextCompat.getDrawable(textView.context, iconIds[index]) else null,
            null, null, null
        )
        textView.setTextColor(ContextCompat.getColor(textView.context, iconColors[index]))

    }
}
