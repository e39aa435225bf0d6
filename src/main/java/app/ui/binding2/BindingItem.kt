/*
 * Pairs a mutable list value with a fixed viewType as a ListItem.
 */
package app.ui.binding2

class BindingItem<T : Any>(
    var item:T , public override val viewType:Int
)  : ListItem
