/*
 * Holds one app's package name, icon, label and selected flag as a list row drawn with the
 * white-list layout.
 */
package app.whitelist

import android.graphics.drawable.Drawable

import com.brimemex.focuscafe.R

import app.ui.binding2.ListItem

class WhiteListItem(
    var packageName: String,
    var appIcon: Drawable,
    var appName: String,
    var selected: Boolean = false
) : ListItem {

    override val viewType: Int
        get() {
            return R.layout.item_white_list
        }
}
