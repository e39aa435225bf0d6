/*
 * Keeps a list of values, each wrapped as a BindingItem of one viewType, and feeds it to a
 * SimpleBindingAdapterWithClick attached to a RecyclerView. Instances come only from create, which
 * runs the setup block on the new object. bindAdapter must run before configure. Before binding,
 * add and notify calls only change the list and trigger no refresh. Because the adapter reads this
 * same list, every edit becomes visible after a notify call.
 */
package app.ui.binding2

import androidx.recyclerview.widget.RecyclerView
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import androidx.lifecycle.LifecycleOwner

class BindingListAdapter<T : Any> private constructor(
    private val viewType: Int,
    private var owner: LifecycleOwner?
) {
    private var adapter: SimpleBindingAdapterWithClick? = null
    /**
     * The same list instance goes to adapter.data, so later changes to it become visible after a
     * notify call.
     */
    private val items = ArrayList<BindingItem<T>>()

    /**
     * Appends the new items and then refreshes the whole data set, not just the new range.
     */
    fun addItems(list2: List<T>) {
        items.addAll(list2.map { BindingItem(it, viewType) })
        notifyDataChanged()
    }

    fun addItemsVararg(vararg t: T) {
        items.addAll(t.map { BindingItem(it, viewType) })
        notifyDataChanged()
    }

    fun bindAdapter(
        recyclerView: RecyclerView,
        block: SimpleBindingAdapterWithClick.() -> Unit
    ) {
        this.adapter = SimpleBindingAdapterWithClick.create(owner, block)
        this.adapter!!.data = items
        recyclerView.adapter = this.adapter
    }

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    fun notifyItemInserted(position: Int) {
        adapter?.notifyItemInserted(position)
    }

    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter?.notifyItemRangeInserted(positionStart, itemCount)
    }

    fun notifyItemRemoved(position: Int) {
        adapter?.notifyItemRemoved(position)
    }

    fun configure(block: SimpleBindingAdapterWithClick.() -> Unit) {
        adapter!!.block()
    }

    /**
     * Clears the list and then reuses addItems, so a single full refresh follows the swap.
     */
    fun replaceItems(list: List<T>) {
        items.clear()
        addItems(list)
    }

    companion object {

        fun <T : Any> create(
            owner: LifecycleOwner?,
            viewType: Int,
            block: BindingListAdapter<T>.() -> Unit
        ): BindingListAdapter<T> {
            return BindingListAdapter<T>(viewType, owner).apply { block() }
        }
    }
}
