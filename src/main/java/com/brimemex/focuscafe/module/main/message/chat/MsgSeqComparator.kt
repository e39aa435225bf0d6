/*
 * Sorts items ascending by their message's msgSeq; each compared element is cast to
 * MessageItemBase, so other types throw.
 */
package com.brimemex.focuscafe.module.main.message.chat

import app.chat.message.MessageItemBase
import java.util.Comparator

class MsgSeqComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as MessageItemBase).message.msgSeq,
            (b as MessageItemBase).message.msgSeq
        )
    }
}
