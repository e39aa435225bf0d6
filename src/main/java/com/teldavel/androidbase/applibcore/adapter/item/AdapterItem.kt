package com.teldavel.androidbase.applibcore.adapter.item

/**
 * A row of SimpleBindingAdapterWithClick, under the name older screens use.
 */
typealias AdapterItem = app.ui.binding2.ListItem
