/*
 * DiffUtil callback over mixed chat list entries. Identity is matched by clientMsgId for message
 * items and by timestamp for ChatTimeItem, and contents are compared with equals().
 */
package app.chat.message

import androidx.recyclerview.widget.DiffUtil

class MessageDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old is MessageItemBase && new is MessageItemBase) {
            old.message.clientMsgId == new.message.clientMsgId
        } else if (old is ChatTimeItem && new is ChatTimeItem) {
            old.timestamp == new.timestamp
        } else {
            // A message item paired with a time item, or any other kind of entry, never counts as
            // the same item.
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For message items this calls MessageItemBase.equals, which compares string forms and
        // type.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
