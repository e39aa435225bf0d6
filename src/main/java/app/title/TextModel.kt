/*
 * Title row showing one string, defaulting to empty.
 */
package app.title

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R

class TextModel(val title: String = "") : ListItem {

    override val viewType: Int get() {
        return R.layout.li_title
    }
}
