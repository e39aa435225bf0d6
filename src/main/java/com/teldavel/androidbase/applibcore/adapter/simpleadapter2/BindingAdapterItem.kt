package com.teldavel.androidbase.applibcore.adapter.simpleadapter2

/**
 * A row of SimpleBindingAdapterWithClick: the app's ListItem (layout id as view type, item and
 * click-presenter variable ids).
 */
typealias BindingAdapterItem = app.ui.binding2.ListItem
