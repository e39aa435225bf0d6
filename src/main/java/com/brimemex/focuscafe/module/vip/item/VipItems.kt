package com.brimemex.focuscafe.module.vip.item

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore
import com.teldavel.androidbase.applibcore.adapter.item.AdapterItem

/** An expert's tag on a VIP page (one part of the store's authorUrl). */
class AuthorTagItem(val tag: String) : AdapterItem {
    override val viewType: Int get() = R.layout.li_vip_author_tag
}

/** A newly added template on a VIP page. */
class NewerTemplateItem(val cust: UserMemberShipStore.Template) : AdapterItem {
    override val viewType: Int get() = R.layout.li_vip_template
}

/** A popular template on a VIP page. */
class HotTemplateItem(val cust: UserMemberShipStore.Template) : AdapterItem {
    override val viewType: Int get() = R.layout.li_vip_template
}

/** A card row of the card chooser; index is its position in the list. */
class MembershipItem(
    var selected: Boolean,
    val index: Int,
    val userMembership: UserMemberShipStore.UserMembership
) : AdapterItem {
    override val viewType: Int get() = R.layout.li_user_membership
}
