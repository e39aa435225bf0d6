/*
 * Pages weeks of WeekInfoItem views across a fixed 100000-page range and tracks a single selected
 * day in a shared WeekState. Callers select a day through selectPage, using page indices relative
 * to PAGE_OFFSET. Taps inside a page report back through selectListener with raw container
 * positions. Live pages are kept in items so that selection and dates can be pushed to them, and
 * pages created later pick up the stored selection and date list in instantiateItem.
 */
package app.widget.week

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.widget.week.WeekUtils.PAGE_OFFSET
import com.brimemex.focuscafe.widget.week.WeekInfoItem

class WeekPagerAdapter : PagerAdapter() {
    /**
     * Views currently instantiated by the pager; destroyItem removes them, so lookups only see
     * live pages.
     */
    private var items: MutableList<WeekInfoItem> = ArrayList<WeekInfoItem>()
    var state: WeekState = WeekState()
    private val dates: MutableList<String> = ArrayList<String>()
    var changeListener: OnChangeListener? = null
    var dateSetListener: OnDateSetListener? = null
    /**
     * Given to every page, this records the tapped page, day and flag as the new selection.
     */
    private val selectListener = object : OnSelectListener {
        override fun onSelect(view: WeekInfoItem, pageIndex: Int, dayIndex: Int, selected: Boolean) {
            // The previous page's highlight is cleared whenever the selection moves to another
            // page.
            if (state.pageIndex != pageIndex) {
                state.item?.resetSelectCell()
                state.item?.mCurrentPostion = WeekInfoItem.NO_POSITION
            }
            state.pageIndex = pageIndex
            state.dayIndex = dayIndex
            state.selected = selected
            state.item = view
        }
    }

    /**
     * Converts the caller's relative page index to a container position, so page 0 becomes 50000.
     */
    private fun applySelection(pageIndex: Int, dayIndex: Int) {
        state.pageIndex = pageIndex + PAGE_OFFSET
        state.dayIndex = dayIndex
    }

    /**
     * Marks the stored day on the live page at the stored position. If that page isn't
     * instantiated, nothing changes here, and instantiateItem applies the selection when the page
     * is created.
     */
    private fun selectCurrentItem() {
        val size: Int = items.size
        for (i in 0..<size) {
            if (items[i].mPositionInContainer == state.pageIndex) {
                state.item = items[i]
                items[i].setCurrentPosition(state.dayIndex)
                return
            }
        }
    }

    private fun deselectCurrentItem() {
        val size: Int = items.size
        for (i in 0..<size) {
            if (items[i].mPositionInContainer == state.pageIndex) {
                items[i].resetSelectCell()
                return
            }
        }
    }

    fun selectPage(pageIndex: Int, dayIndex: Int) {
        // For example, calling selectPage(0, 3) twice stores page 50000 and day 3 once; the second
        // call returns early.
        if (state.pageIndex == pageIndex + PAGE_OFFSET && state.dayIndex == dayIndex) {
            return
        }
        // Must run before applySelection, since it looks up the page by the old stored position.
        deselectCurrentItem()
        applySelection(pageIndex, dayIndex)
        selectCurrentItem()
    }

    fun setDates(newDates: List<String>?) {
        // Compares by content, so an equal list skips refreshing every page.
        if (newDates == dates) return

        dates.clear()
        if (newDates != null) dates.addAll(newDates)

        val size = items.size
        for (i in 0..<size) {
            // Live pages receive the argument itself, which may be null, while new pages get the
            // adapter's dates list.
            items[i].setCirlceDate(newDates)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            // Drops the reference so the selection never points at a detached view.
            if (state.item === obj) {
                state.item = null
            }
            items.remove(obj)
            container.removeView(obj)
        }
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each page is built with its container position and the adapter's dates list.
        val view = WeekInfoItem(container.context, null, 0, position, dates)
        view.mChangeListener = changeListener
        view.mSelectListener = selectListener
        view.mSetListener = dateSetListener
        // Restores the selection on a page that is created by scrolling or recreated after being
        // destroyed.
        if (position == state.pageIndex) {
            view.setCurrentPosition(state.dayIndex)
        }
        container.addView(view)
        items.add(view)
        return view
    }

    fun interface OnDateSetListener {
        fun onDateSet(date: String?)
    }

    fun setOnDateSetListener(l: OnDateSetListener) {
        dateSetListener = l
    }

    fun interface OnSelectListener {
        fun onSelect(view: WeekInfoItem, pageIndex: Int, dayIndex: Int, selected: Boolean)
    }

    /**
     * instantiateItem returns the view itself as the key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    companion object {
        val PAGE_COUNT = 100000
    }
}
