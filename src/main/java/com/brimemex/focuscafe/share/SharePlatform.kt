package com.brimemex.focuscafe.share

import androidx.annotation.DrawableRes
import com.brimemex.focuscafe.R

/**
 * A target in the share sheet. The first four go through the share SDK (their scene is the SDK's
 * platform code); SAVE and COPY_LINK are handled by the caller.
 */
enum class SharePlatform(@DrawableRes val icon: Int, val title: String, private val scene: Int) {
    WX(R.drawable.ic_share_wx, "微信", 0),
    WX_MOMENTS(R.drawable.ic_share_wx_moments, "朋友圈", 1),
    QQ(R.drawable.ic_share_qq, "QQ", 3),
    QQ_ZONE(R.drawable.ic_share_qq_zone, "QQ空间", 4),
    SAVE(R.drawable.ic_share_save, "保存图片", -1),
    COPY_LINK(R.drawable.ic_share_copy_link, "复制链接", -1);

    fun toOneSharePlatform(): Int = scene
}
