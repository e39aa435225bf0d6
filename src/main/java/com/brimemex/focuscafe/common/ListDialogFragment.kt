package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListDialogBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel

/**
 * Bottom sheet listing text rows, the checked one highlighted; tapping a row reports its position
 * and closes.
 */
class ListDialogFragment : BaseDialog<ListDialogBinding, BaseDialogViewModel>() {

    private val mData = mutableListOf<String>()
    private var mCheckedIndex = -1
    private var mCallBack: ((Int) -> Unit)? = null

    override fun getViewLayoutId(): Int = R.layout.dialog_list

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickHandler { if (it.id == R.id.tv_cancel) dismissAllowingStateLoss() }
        mBinding.itemList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.itemList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_priority_option, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).apply {
                    text = mData[position]
                    setTextColor(ContextCompat.getColor(context, if (position == mCheckedIndex) R.color.main_color else R.color.text_dark))
                    setOnClickListener {
                        mCallBack?.invoke(position)
                        dismissAllowingStateLoss()
                    }
                }
            }

            override fun getItemCount() = mData.size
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
        fun show(fragmentManager: FragmentManager, data: List<String>, checkedIndex: Int, callBack: ((Int) -> Unit)? = null) {
            val dialog = ListDialogFragment()
            dialog.mData.addAll(data)
            dialog.mCheckedIndex = checkedIndex
            dialog.mCallBack = callBack
            dialog.show(fragmentManager, ListDialogFragment::class.java.simpleName)
        }
    }
}
