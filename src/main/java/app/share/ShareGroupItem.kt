package app.share

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.sdk.mxsdk.bean.MXGroupInfo

/**
 * One joined IM group in the share sheet's group list.
 */
class ShareGroupItem(val groupInfo: MXGroupInfo) : ListItem {

    val groupName: String?
        get() = groupInfo.name

    /** The IM group info carries no picture, so the row shows the placeholder. */
    val imageUrl: String?
        get() = null

    override val viewType: Int
        get() = R.layout.li_share_group
}
