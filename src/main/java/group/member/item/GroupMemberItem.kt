/*
 * A group member list row that wraps one MXGroupMember and selects the li_group_member layout.
 */
package group.member.item

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.sdk.mxsdk.bean.MXGroupMember

class GroupMemberItem(val mxGroupMember: MXGroupMember) : ListItem {
    override val viewType: Int
        get() {
            return R.layout.li_group_member
        }
}
