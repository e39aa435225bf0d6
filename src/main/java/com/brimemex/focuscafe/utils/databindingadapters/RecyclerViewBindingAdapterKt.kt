/*
 * Binding adapters that configure a RecyclerView's adapter, layout manager and spacing from layout
 * attributes. coffeeCount turns two counts into a 10-column grid of cup icons, itemSpace adds item
 * spacing, and recommendList builds a clickable vertical list. recommendList stores the Gson JSON
 * of each list it binds in a view tag and skips the rebuild when the next list serializes to the
 * same text.
 */
package com.brimemex.focuscafe.utils.databindingadapters

import app.common.net.getGson
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.BindingAdapterItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.blankj.utilcode.util.SizeUtils
import shared.feature.app.decoration.ItemSpaceDecoration
import shared.feature.app.decoration.SpaceItemDecoration
import shared.feature.app.module.coffee.model.bean.CoffeeItem
import shared.feature.app.module.home.recommend.item.JumpRecommendItem
import shared.feature.app.module.router.JumpRouter
import shared.feature.app.module.web.recommend.H5RecommendItem
import shared.feature.app.util.GridSpaceItemDecoration
import app.click.clickDelayInternal

/**
 * 展示多少杯咖啡
 *
 * @param finishCount 已完成的杯数
 * @param leftCount 剩余的杯数
 */
@BindingAdapter(value = ["finish_count", "left_count"], requireAll = true)
fun coffeeCount(recyclerView: RecyclerView, finishCount: Int = 0, leftCount: Int = 0) {
    val items = mutableListOf<CoffeeItem>()
    // Finished cups come first: finishCount 3 and leftCount 2 give five items, with items 1 to 3
    // marked finished. A total of zero or less gives an empty range and no items.
    for (i in 1..(leftCount + finishCount)) {
        val item = CoffeeItem(i <= finishCount)
        items.add(item)
    }
    recyclerView.adapter =
        object : BaseQuickAdapter<CoffeeItem, BaseViewHolder>(R.layout.item_cooked_coffee, items) {
            override fun convert(holder: BaseViewHolder, item: CoffeeItem) {
                holder.setImageResource(
                    R.id.iv_item,
                    if (item.isFinished()) R.drawable.ic_cup_selected else R.drawable.ic_cup_unselect
                )
            }
        }
    // Ten cups per row, so 12 cups fill one row and two cells of the next.
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 10)
    // The 8dp spacing is added only when the view has no decoration yet, so binding again does not
    // stack spacing.
    if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(GridSpaceItemDecoration(SizeUtils.dp2px(8f), false))
    }
}

/**
 * 设置Item之间的间距
 */
@BindingAdapter(value = ["item_space"])
fun itemSpace(recyclerView: RecyclerView, space: Float) {
    // The space attribute is in dp and is converted to pixels here.
    recyclerView.addItemDecoration(ItemSpaceDecoration(SizeUtils.dp2px(space)))
}

@BindingAdapter(value = ["android:recommendList"])
fun recommendList(recyclerView: RecyclerView, list: MutableList<BindingAdapterItem>?) {
    if (list == null) return
    // Holds the JSON of the last list bound, written at the end of this method.
    val oldList = recyclerView.getTag(R.id.id_recommend_list)
    val newList = getGson().toJson(list)
    // Skip rebuilding the adapter when the same data is bound again
    if (oldList == newList) return
    recyclerView.adapter = SimpleBindingAdapterWithClick.create(null) {
        // The adapter gets its own list, while the click handler below looks items up in the bound
        // list by position.
        val copyList = mutableListOf<BindingAdapterItem>()
        copyList.addAll(list)
        data = copyList
        setOnItemClick { position, view ->
            val item = list[position]
            if (item is H5RecommendItem) {
                view.clickDelayInternal({
                    NativeWebActivity.start(recyclerView.context, url = item.data().h5Url)
                })
            } else if (item is JumpRecommendItem) {
                view.clickDelayInternal({
                    // A null jumpUrl is passed to the router as an empty string.
                    val destUrl = item.data().jumpUrl ?: ""
                    JumpRouter.jump(recyclerView.context, destUrl)
                })
            }
        }
    }
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, SizeUtils.dp2px(16f)))
    }
    // Written only after the adapter is installed, so the next call compares against the list now
    // shown.
    recyclerView.setTag(R.id.id_recommend_list, newList)
}
