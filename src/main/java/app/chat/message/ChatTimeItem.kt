/*
 * A chat list row that marks a point in time; it holds only the timestamp and formats it for
 * display.
 */
package app.chat.message

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.ext.getMessageLongTime

class ChatTimeItem(val timestamp: Long) : ListItem {

    override val viewType: Int
        get() {
            return R.layout.li_chat_time
        }

    fun getTimeText(): String {
        return timestamp.getMessageLongTime()
    }

    /**
     * Equality rests on the timestamp alone, so two rows for the same instant compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ChatTimeItem) return false
        return other.timestamp == timestamp
    }

}
