package com.brimemex.focuscafe.module.main.message.groupinfo.autoreply.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.utils.init.IMUtil

/**
 * One row of the auto-reply list: reply number [number] and its message, or (message null, type 0)
 * the blank row that adds a reply.
 */
class AutoReplyItem(val number: Int, val message: IMUtil.MXGroupInfoExt.AutoReplyMessage?) : ListItem {

    override val viewType: Int get() = R.layout.li_auto_reply

    /** 0 the add row, 1 text, 2 image. */
    val type: Int get() = message?.type ?: 0

    /** The text of a text reply; empty otherwise. */
    val content: String get() = message?.textMessage?.text ?: ""

    /** Where an image reply's picture is: the local file while it uploads, else its address. */
    val imageUri: String?
        get() = message?.imageMessage?.let { image ->
            image.path?.takeIf { it.isNotEmpty() }?.let { "file://$it" } ?: image.url.takeIf { it.isNotEmpty() }
        }

    class DiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition] as? AutoReplyItem
            val new = newList[newItemPosition] as? AutoReplyItem
            return old != null && new != null && old.number == new.number
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition] as AutoReplyItem
            val new = newList[newItemPosition] as AutoReplyItem
            return old.message == new.message && old.imageUri == new.imageUri
        }
    }
}
