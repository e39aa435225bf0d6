package com.brimemex.focuscafe.module.task.add

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DialogChoosePriorityBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import ui.item.coffee.PriorityUIItem

/**
 * Bottom sheet listing the four priorities (1 highest .. 4); tapping one reports it and closes.
 */
class ChoosePriorityDialogFragment : BaseDialog<DialogChoosePriorityBinding, BaseDialogViewModel>() {

    private var mPriority = 0
    private var mCallBack: ((Int) -> Unit)? = null

    override fun getViewLayoutId(): Int = R.layout.dialog_choose_priority

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickHandler { if (it.id == R.id.tv_cancel) dismissAllowingStateLoss() }
        val items = listOf(R.string.priority_1, R.string.priority_2, R.string.priority_3, R.string.priority_4)
            .mapIndexed { index, text -> PriorityUIItem(index + 1, index + 1 == mPriority, getString(text)) }
        mBinding.rvPriorities.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvPriorities.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_priority_option, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                (holder.itemView as TextView).apply {
                    text = item.text
                    setTextColor(ContextCompat.getColor(context, if (item.isSelect) R.color.main_color else R.color.text_dark))
                    setOnClickListener {
                        mCallBack?.invoke(item.id)
                        dismissAllowingStateLoss()
                    }
                }
            }

            override fun getItemCount() = items.size
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM or Gravity.LEFT)
            val windowParams = attributes
            windowParams.x = 0
            windowParams.y = 0
            windowParams.width = -1
            windowParams.height = -2
            attributes = windowParams
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, priority: Int, callBack: ((Int) -> Unit)? = null) {
            val dialog = ChoosePriorityDialogFragment()
            dialog.mPriority = priority
            dialog.mCallBack = callBack
            dialog.show(fragmentManager, ChoosePriorityDialogFragment::class.java.simpleName)
        }
    }
}
