/*
 * A row for a user already selected, built from either a group member or a fetched user record,
 * with no checked flag. getAvatar and getUid prefer the group member, fall back to the user, and
 * end at an empty string. The nested diff callback matches rows by uid and compares contents by
 * the string forms of both sources.
 */
package group.member.item

import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.IMUserResult
import com.sdk.mxsdk.bean.MXGroupMember

open class GroupUserSelectedItem(val mxGroupMember: MXGroupMember? = null, val user: IMUserResult.User? = null) : ListItem {

    override val viewType: Int
        get() {
            return R.layout.li_group_user_selected
        }

    fun getAvatar(): String {
        if (mxGroupMember != null) return mxGroupMember.avatar
        return user?.avatar ?: ""
    }

    /**
     * Rows with neither source share the empty uid, so the diff treats them as the same item.
     */
    fun getUid(): String {
        if (mxGroupMember != null) return mxGroupMember.uid
        if (user != null) return user.userId.toString()
        return ""
    }

    class GroupUserSelectedDiffCallback(
            private val oldList: List<GroupUserSelectedItem>,
            private val newList: List<GroupUserSelectedItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].getUid() == newList[newItemPosition].getUid()
        }

        /**
         * Both toString forms must match; a null source on each side compares equal as "null".
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val a = oldList[oldItemPosition]
            val b = newList[newItemPosition]
            return a.mxGroupMember.toString() == b.mxGroupMember.toString()
                    && a.user.toString() == b.user.toString()
        }
    }
}
