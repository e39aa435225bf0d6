package com.brimemex.focuscafe.module.group.item

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.GroupInfo

/** One of the user's groups in the group choice; the row shows its name, else its id. */
class GroupInfoItem(val data: GroupInfo) : ListItem {

    val name: String get() = data.groupName ?: data.groupId

    override val viewType: Int get() = R.layout.li_choose_group
}
