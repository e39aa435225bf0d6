/*
 * Prepares the selected-users adapter: starts it with an empty list and routes taps to
 * SelectedItemClick, which deselects the tapped user.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class SelectedAdapterConfig(val activity: AddOrDeleteUserActivity) :
    (SimpleBindingAdapterWithClick) -> Unit {

    override fun invoke(adapter: SimpleBindingAdapterWithClick) {
        adapter.data = ArrayList()
        adapter.setOnItemClick(SelectedItemClick(config = this))
    }
}
