/*
 * Rule list entry holding an index label and rule text, drawn with li_rule.
 */
package app.rule.bean

import com.brimemex.focuscafe.R
import app.ui.binding2.ListItem

class RuleItem(
    val index:String="",
    val rule: String = "",
) : ListItem{
    override val viewType: Int
        get() = R.layout.li_rule
}
