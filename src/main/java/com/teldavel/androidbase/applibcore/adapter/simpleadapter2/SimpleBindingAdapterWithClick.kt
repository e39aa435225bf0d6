package com.teldavel.androidbase.applibcore.adapter.simpleadapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ViewClickListeners

/**
 * RecyclerView adapter over a list of BindingAdapterItem rows: each row's viewType is its layout
 * id, inflated through DataBindingUtil; the row is bound as the item variable and a per-holder
 * ViewClickListeners as the click presenter. Taps on the row (or on views the layout wires to the
 * presenter) reach the item click listener with the adapter position; long presses the long-click
 * listener.
 *
 * The list handed in is kept as is (not copied): changes the caller makes to it show after a
 * notify call.
 */
class SimpleBindingAdapterWithClick private constructor(
    private val owner: LifecycleOwner?
) : RecyclerView.Adapter<SimpleBindingAdapterWithClick.BindingViewHolder>() {

    var data: List<Any> = ArrayList()

    private var itemClickListener: ((Int, View) -> Unit)? = null
    private var itemLongClickListener: ((Int, View) -> Unit)? = null

    fun setOnItemClick(listener: (Int, View) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemLongClick(listener: (Int, View) -> Unit) {
        itemLongClickListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = (data[position] as BindingAdapterItem).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        ) ?: throw IllegalStateException(
            "no binding for layout " + parent.resources.getResourceEntryName(viewType)
        )
        val holder = BindingViewHolder(binding)
        holder.presenter = ViewClickListeners.create {
            setClickListener { v -> dispatchClick(holder, v) }
            setLongClickListener { v -> dispatchLongClick(holder, v) }
            setHoverListener { v -> dispatchLongClick(holder, v) }
        }
        holder.itemView.setOnClickListener { v -> dispatchClick(holder, v) }
        holder.itemView.setOnLongClickListener { v -> dispatchLongClick(holder, v) }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = data[position] as BindingAdapterItem
        val binding = holder.binding
        binding.setVariable(item.getBrItemId(), item)
        binding.setVariable(item.getClickEventId(), holder.presenter)
        if (owner != null) {
            binding.lifecycleOwner = owner
        }
        binding.executePendingBindings()
    }

    private fun dispatchClick(holder: BindingViewHolder, v: View) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            itemClickListener?.invoke(position, v)
        }
    }

    private fun dispatchLongClick(holder: BindingViewHolder, v: View): Boolean {
        val listener = itemLongClickListener ?: return false
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            listener(position, v)
        }
        return true
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var presenter: ViewClickListeners? = null
    }

    companion object {
        fun create(
            owner: LifecycleOwner?,
            block: SimpleBindingAdapterWithClick.() -> Unit
        ): SimpleBindingAdapterWithClick = SimpleBindingAdapterWithClick(owner).apply(block)

        fun create(
            owner: LifecycleOwner?,
            click: (Int, View) -> Unit
        ): SimpleBindingAdapterWithClick =
            SimpleBindingAdapterWithClick(owner).apply { itemClickListener = click }
    }
}
