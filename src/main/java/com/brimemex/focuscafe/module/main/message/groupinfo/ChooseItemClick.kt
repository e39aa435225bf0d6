package com.brimemex.focuscafe.module.main.message.groupinfo

import android.view.View

class ChooseItemClick(private val config: ChooseAdapterConfig) : (Int, View) -> Unit {

    override fun invoke(position: Int, v: View) {
        // Position indexes the current chooseUsers list, which must be non-null and hold
        // ChooseUserItem entries, or this throws.
        val item = AddOrDeleteUserActivity.viewModelOf(config.activity)
            .chooseUsers.value!![position] as ChooseUserItem
        AddOrDeleteUserActivity.viewModelOf(config.activity)
            .setUserSelected(userId = item.uid, selected = true)
    }
}
