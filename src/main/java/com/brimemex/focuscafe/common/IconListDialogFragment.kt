package com.brimemex.focuscafe.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListIconDialogBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel

/**
 * Bottom sheet listing rows of an icon and a title, the checked one highlighted; tapping a row
 * reports its position and closes.
 */
class IconListDialogFragment : BaseDialog<ListIconDialogBinding, BaseDialogViewModel>() {

    class UIBean(@DrawableRes val icon: Int, val title: String)

    private val mData = mutableListOf<UIBean>()
    private var mCheckedIndex = -1
    private var mCallBack: ((Int) -> Unit)? = null

    override fun getViewLayoutId(): Int = R.layout.dialog_list_icon

    override fun init(savedInstanceState: Bundle?) {
        mBinding.setClickListener { if (it.id == R.id.tv_cancel) dismissAllowingStateLoss() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_icon_list_option, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = mData[position]
                holder.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(item.icon)
                holder.itemView.findViewById<TextView>(R.id.tv_text).apply {
                    text = item.title
                    setTextColor(ContextCompat.getColor(context, if (position == mCheckedIndex) R.color.main_color else R.color.text_dark))
                }
                holder.itemView.setOnClickListener {
                    mCallBack?.invoke(position)
                    dismissAllowingStateLoss()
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
        fun show(fragmentManager: FragmentManager, data: List<UIBean>, checkedIndex: Int, callBack: ((Int) -> Unit)? = null) {
            val dialog = IconListDialogFragment()
            dialog.mData.addAll(data)
            dialog.mCheckedIndex = checkedIndex
            dialog.mCallBack = callBack
            dialog.show(fragmentManager, IconListDialogFragment::class.java.simpleName)
        }
    }
}
