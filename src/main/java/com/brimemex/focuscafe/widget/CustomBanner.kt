/*
 * Wraps a Banner from an inflated layout as a carousel of ad items. The constructor sets up a
 * circle indicator, an image adapter that loads each item's image with Glide, and a click listener
 * that routes taps. Callers then supply items through setBannerData, and nothing shows until they
 * do, since the adapter starts with an empty list.
 */
package com.brimemex.focuscafe.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.network.resultbeans.AdInfoItem
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.util.ArrayList

class CustomBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val banner: Banner<AdInfoItem, BannerImageAdapter<AdInfoItem>>

    init {
        inflate(context, R.layout.widget_banner, this)

        banner = findViewById(R.id.banner)
        banner.setIndicator(CircleIndicator(context))
            .setAdapter(object : BannerImageAdapter<AdInfoItem>(ArrayList()) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: AdInfoItem,
                    position: Int,
                    size: Int
                ) {
                    // FIT_XY stretches each image to fill the slide and ignores its aspect ratio.
                    holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(this@CustomBanner).load(data.imageUrl).into(holder.imageView)
                }

            })
            .setOnBannerListener(BannerClickListener(context))
    }

    fun setBannerData(list: List<AdInfoItem>?) {
        // A null list leaves the current items in place rather than clearing them.
        if (list == null) {
            return
        }
        banner.setDatas(list)
    }
}
