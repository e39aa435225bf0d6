/*
 * List row for cooked coffee, carrying only a mutable selected flag and its layout.
 */
package ui.item.coffee

import com.brimemex.focuscafe.R

import app.ui.binding2.ListItem

class CookedCoffeeItem(var selected: Boolean = false) : ListItem {

    override val viewType: Int
        get() {
            return R.layout.item_cooked_coffee
        }
}
