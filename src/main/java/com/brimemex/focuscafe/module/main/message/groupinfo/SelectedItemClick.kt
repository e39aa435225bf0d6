package com.brimemex.focuscafe.module.main.message.groupinfo

import android.view.View

import group.member.item.GroupUserSelectedItem

class SelectedItemClick(private val config: SelectedAdapterConfig) : (Int, View) -> Unit {

    override fun invoke(position: Int, v: View) {
        // Position indexes selectedLiveData, which must be non-null and hold GroupUserSelectedItem
        // entries; a tap deselects that user.
        val item = AddOrDeleteUserActivity.viewModelOf(config.activity)
            .selectedLiveData.value!![position] as GroupUserSelectedItem
        AddOrDeleteUserActivity.viewModelOf(config.activity)
            .dealUserSelect(userId = item.getUid(), isSelect = false)
    }
}
