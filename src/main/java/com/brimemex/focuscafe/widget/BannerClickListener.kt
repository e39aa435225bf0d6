/*
 * Routes a tapped banner item to its jump link through JumpRouter, passing an empty string when
 * the item or its link is null.
 */
package com.brimemex.focuscafe.widget

import android.content.Context
import com.brimemex.focuscafe.network.resultbeans.AdInfoItem
import com.youth.banner.listener.OnBannerListener
import common.core.app.link.router.JumpRouter

class BannerClickListener(private val context: Context) : OnBannerListener<AdInfoItem> {
    override fun OnBannerClick(data: AdInfoItem?, position: Int) {
        JumpRouter.jump(context, data?.jumpUrl ?: "")
    }
}
