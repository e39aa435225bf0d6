/*
 * Binds each time entry to a scroll-list row, showing its text and marking the selected entry in
 * bold white while the others use normal weight and the regular color resource.
 */
package ui.time.scroll

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimemex.focuscafe.R

import com.blankj.utilcode.util.ColorUtils

class TimeScrollAdapter(datas: MutableList<TimeItem>) : BaseQuickAdapter<TimeItem, BaseViewHolder>(R.layout.item_scroll_time, datas) {

    override fun convert(holder: BaseViewHolder, item: TimeItem) {
        val tvItem = holder.getView<TextView>(R.id.tv_item)
        tvItem.text = item.text
        // Both branches set color and typeface, because a recycled row keeps whatever style its
        // previous item left on it.
        if (item.isSelect) {
            tvItem.setTextColor(Color.WHITE)
            tvItem.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvItem.setTextColor(ColorUtils.getColor(R.color.color_646A73))
            tvItem.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
