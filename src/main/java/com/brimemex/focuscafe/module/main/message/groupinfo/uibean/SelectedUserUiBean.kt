package com.brimemex.focuscafe.module.main.message.groupinfo.uibean

import com.brimemex.focuscafe.network.resultbeans.IMUserResult
import com.sdk.mxsdk.bean.MXGroupMember
import group.member.item.GroupUserSelectedItem

/**
 * A chosen user shown in the selected strip of the add / remove screen.
 */
class SelectedUserUiBean(groupMember: MXGroupMember? = null, user: IMUserResult.User? = null) :
    GroupUserSelectedItem(groupMember, user)
