/*
 * Wires a SimpleBindingAdapterWithClick for the message list: it starts empty, taps go to the
 * fragment, and a long press offers a one-entry popup that deletes the pressed session.
 */
package com.brimemex.focuscafe.module.main.message

import app.util.PopupMenuHelper
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class MessageAdapterSetup(val fragment: MessageFragment) :  Function1<SimpleBindingAdapterWithClick, Unit> {
    override fun invoke(adapter: SimpleBindingAdapterWithClick) {
        adapter.data = mutableListOf()
        //单击
        adapter.setOnItemClick(fragment::onItemClick)
        //长按删除
        adapter.setOnItemLongClick { pos, v ->
            val data = fragment.viewModel.sessionListLiveData.value
            // Read at long-press time, and null while the session list is unset; deleteSession
            // receives it as is.
            val item = data?.get(pos)
            PopupMenuHelper.show(
                fragment.requireContext(),
                v,
                arrayOf("删除")
            ) { _, position ->
                when (position) {
                    0 -> {
                        fragment.deleteSession(item)
                    }
                }
            }
        }
    }
}
