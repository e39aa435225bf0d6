package com.brimemex.focuscafe.data.bean.guide

import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.ExamResult

/** One study type of the beginner guide's first step; isSelected marks a chosen one. */
class TypeUiBean(val type: ExamResult.ExamType, val isSelected: Boolean) : ListItem {

    override val viewType: Int get() = R.layout.li_guide_type

    /** Rows are the same type when their ids match, and unchanged when the choice is too. */
    class DiffCallBack(private val oldList: List<TypeUiBean>, private val newList: List<TypeUiBean>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].type.id == newList[newItemPosition].type.id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].isSelected == newList[newItemPosition].isSelected &&
                oldList[oldItemPosition].type.name == newList[newItemPosition].type.name
    }
}
