/*
 * Rows for choosing group users, each built from either a group member or a fetched user record
 * and carrying a checked flag. The getters prefer the group member when present, fall back to the
 * user, and end at an empty string. The nested diff callback matches rows by uid and compares
 * contents by the checked flag and the string forms of both sources. Two subclasses add an
 * all-members row with a fixed uid and label, and an unchecked member-only row with its own
 * layout.
 */
package group.member.item

import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.IMUserResult
import com.sdk.mxsdk.bean.MXGroupMember

open class GroupUserChooseItem(
        val checked: Boolean = false,
        val mxGroupMember: MXGroupMember? = null,
        val user: IMUserResult.User? = null
) : ListItem {

    override val viewType: Int
        get() {
            return R.layout.li_group_user_choose
        }

    /**
     * When both sources are set the group member wins; with neither, the result is empty.
     */
    open fun getNickname(): String {
        if (mxGroupMember != null) return mxGroupMember.userNickname
        return user?.nickname ?: ""
    }

    open fun getAvatar(): String {
        if (mxGroupMember != null) return mxGroupMember.avatar
        return user?.avatar ?: ""
    }

    /**
     * The numeric userId becomes a string here so both sources give comparable uids.
     */
    open fun getUid(): String {
        if (mxGroupMember != null) return mxGroupMember.uid
        if (user != null) return user.userId.toString()
        return ""
    }

    class GroupUserChooseDiffCallback(
            private val oldList: List<GroupUserChooseItem>,
            private val newList: List<GroupUserChooseItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows with neither source share the empty uid, so the diff treats them as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].getUid() == newList[newItemPosition].getUid()
        }

        /**
         * Contents compare through toString, so null on both sides matches as "null" and any field
         * those string forms leave out is ignored.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val a = oldList[oldItemPosition]
            val b = newList[newItemPosition]
            return a.checked == b.checked
                    && a.mxGroupMember.toString() == b.mxGroupMember.toString()
                    && a.user.toString() == b.user.toString()
        }
    }

    class GroupUserAtAllItem : GroupUserChooseItem() {
        override val viewType: Int
            get() {
                return R.layout.li_group_user_at_all
            }

        /**
         * A fixed uid of "0" lets the diff keep this row as one stable item across list updates.
         */
        override fun getUid(): String {
            return "0"
        }

        override fun getNickname(): String {
            return "所有人"
        }
    }

    /**
     * Always unchecked and built only from a group member, never from a user record.
     */
    class GroupUserAtItem(groupMember: MXGroupMember? = null) : GroupUserChooseItem(false, groupMember) {
        override val viewType: Int
            get() {
                return R.layout.li_group_user_at
            }
    }

}
