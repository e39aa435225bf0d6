package com.brimemex.focuscafe.module.main.message.groupinfo

import android.view.View
import group.member.item.GroupUserChooseItem

class ChooseItemClick(private val config: ChooseAdapterConfig) : (Int, View) -> Unit {

    override fun invoke(position: Int, v: View) {
        // Position indexes the current searchResultLiveData list, which must be non-null and hold
        // GroupUserChooseItem entries, or this throws.
        val item = AddOrDeleteUserActivity.viewModelOf(config.activity)
            .searchResultLiveData.value!![position] as GroupUserChooseItem
        AddOrDeleteUserActivity.viewModelOf(config.activity)
            .dealUserSelect(userId = item.getUid(), isSelect = true)
    }
}
