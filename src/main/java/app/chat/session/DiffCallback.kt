/*
 * Lets DiffUtil compare two snapshots of the session list. Rows are matched by their session's
 * sessionId, and the row's own equals decides whether its content changed.
 */
package app.chat.session

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
    private val oldItems: List<MessageListItem>,
    private val newItems: List<MessageListItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Identity only: two rows for the same session count as the same item even if unread count or
     * last message differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].mxSession.sessionId == newItems[newItemPosition].mxSession.sessionId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]

}
