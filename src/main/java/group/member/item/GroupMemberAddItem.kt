/*
 * A data-less list row that only selects the li_group_member_add layout.
 */
package group.member.item

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R

class GroupMemberAddItem : ListItem {
    override val viewType: Int
        get() {
            return R.layout.li_group_member_add
        }
}
