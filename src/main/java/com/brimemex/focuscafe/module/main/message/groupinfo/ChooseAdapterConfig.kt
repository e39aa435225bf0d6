/*
 * Prepares the search-result adapter: starts it with an empty list and routes item taps to
 * ChooseItemClick, which selects the tapped user.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class ChooseAdapterConfig(val activity: AddOrDeleteUserActivity) :
    (SimpleBindingAdapterWithClick) -> Unit {

    override fun invoke(adapter: SimpleBindingAdapterWithClick) {
        adapter.data = ArrayList()
        adapter.setOnItemClick(ChooseItemClick(config = this))
    }
}
