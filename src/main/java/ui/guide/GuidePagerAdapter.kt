/*
 * Shows a fixed run of five guide drawables as pages, building one center-cropped ImageView per
 * page and removing it when the pager drops that page.
 */
package ui.guide

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.brimemex.focuscafe.R

class GuidePagerAdapter : PagerAdapter() {

    private val guideImages = intArrayOf(
        R.drawable.guide_1,
        R.drawable.guide_2,
        R.drawable.guide_3,
        R.drawable.guide_4,
        R.drawable.guide_5
    )

    override fun getCount(): Int {
        return guideImages.size
    }

    /**
     * instantiateItem returns the ImageView itself as the page key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // position indexes guideImages directly, so it must stay below getCount.
        imageView.setImageResource(guideImages[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
