package app.base

/**
 * Variable ids the list-item bindings take in setVariable: the item and its click presenter.
 */
object BindingIds {
    const val CLICK_EVENT_ID = 4
    const val BR_ITEM_ID = 7
}
