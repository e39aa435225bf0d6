package app.share

import app.ui.binding2.ListItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.share.SharePlatform

/**
 * One row of the share sheet's platform list; isSelected marks a caller-handled extra platform.
 */
class SharePlatformItem(val platform: SharePlatform) : ListItem {
    var isSelected: Boolean = false

    override val viewType: Int
        get() = R.layout.li_share
}
