/*
 * Orders GroupUserChooseItem objects by nickname through compareValues; any argument of another
 * type fails the cast.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import group.member.item.GroupUserChooseItem

class ValueComparator<T> : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int = compareValues(
        (a as GroupUserChooseItem).getNickname(),
        (b as GroupUserChooseItem).getNickname()
    )
}
