/*
 * Binding adapters that fill RecyclerViews from layout attributes: a ten-column grid of cup icons
 * for finished and remaining counts, and bottom spacing between items. Each time the counts are
 * bound, a new list and adapter are built.
 */
package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.BottomSpacingDecoration
import app.util.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimemex.focuscafe.R
import com.blankj.utilcode.util.SizeUtils
import ui.item.coffee.CookedCoffeeItem

object RecyclerBindingAdapter {

    @BindingAdapter(value = ["finish_count", "left_count"], requireAll = true)
    @JvmStatic
    fun setFinishedCountItems(recyclerView: RecyclerView, finish: Int = 0, awaitFinish: Int = 0){
        val dataList = ArrayList<CookedCoffeeItem>()
        // For example, 3 finished and 2 left gives five cups, with cups 1 to 3 selected. A total
        // of zero or less gives an empty list.
        for (pos in 1..(awaitFinish + finish)){
            val selected = pos <= finish
            dataList.add(CookedCoffeeItem(selected))
        }
        val adapter = object : BaseQuickAdapter<CookedCoffeeItem, BaseViewHolder>(R.layout.item_cooked_coffee, dataList){
            override fun convert(holder: BaseViewHolder, item: CookedCoffeeItem) {
                holder.setImageResource(R.id.iv_item, if (item.selected) R.drawable.ic_cup_selected else R.drawable.ic_cup_unselect)
            }
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 10)
        // Added only when the view has no decoration yet, so rebinding does not stack offsets. Any
        // decoration already present also skips it.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingItemDecoration(SizeUtils.dp2px(8f), false))
        }
    }


    @JvmStatic
    @BindingAdapter("item_space")
    fun addItemSpacing(recyclerView: RecyclerView, space: Float){
        recyclerView.addItemDecoration(BottomSpacingDecoration(
            SizeUtils.dp2px(
                space
            )))
    }
}
