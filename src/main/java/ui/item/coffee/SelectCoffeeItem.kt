/*
 * List row for coffee selection; its selected flag must be supplied at construction.
 */
package ui.item.coffee

import com.brimemex.focuscafe.R

import app.ui.binding2.ListItem

class SelectCoffeeItem(var selected: Boolean) : ListItem {

    override val viewType: Int
        get() {
            return R.layout.item_select_coffee
        }
}
