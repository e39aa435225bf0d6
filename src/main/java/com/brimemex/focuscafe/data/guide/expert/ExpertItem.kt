package com.brimemex.focuscafe.data.guide.expert

import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.GuideExpert

/** One recommended expert of the beginner guide's third step; isSelected marks one to follow. */
class ExpertItem(val expert: GuideExpert, val isSelected: Boolean) : ListItem {

    override val viewType: Int get() = R.layout.li_guide_expert

    class DiffCallback(private val oldList: List<ExpertItem>, private val newList: List<ExpertItem>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].expert.authorId == newList[newItemPosition].expert.authorId

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].isSelected == newList[newItemPosition].isSelected
    }
}
