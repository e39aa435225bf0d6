package com.brimemex.focuscafe.module.main.message.groupinfo.uibean

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.IMUserResult
import com.sdk.mxsdk.bean.MXGroupMember
import group.member.item.GroupUserChooseItem
import net.sourceforge.pinyin4j.PinyinHelper

/**
 * A member or user row of the choose screens (add, remove, admins, @), sorted by the pinyin of the
 * name.
 */
open class ChooseUserUiBean(
    val isChecked: Boolean = false,
    val groupMember: MXGroupMember? = null,
    user: IMUserResult.User? = null
) : GroupUserChooseItem(isChecked, groupMember, user) {

    /** The name spelt in pinyin, so Chinese and Latin names sort together. */
    fun sortValue(): String = getNickname().map { c ->
        PinyinHelper.toHanyuPinyinStringArray(c)?.firstOrNull() ?: c.toString()
    }.joinToString("").lowercase()

    class GroupUserAtAllItem : ChooseUserUiBean() {
        override val viewType: Int
            get() = R.layout.li_group_user_at_all

        override fun getUid(): String = "0"

        override fun getNickname(): String = "所有人"
    }

    class GroupUserAtItem(groupMember: MXGroupMember? = null) : ChooseUserUiBean(false, groupMember) {
        override val viewType: Int
            get() = R.layout.li_group_user_at
    }
}
