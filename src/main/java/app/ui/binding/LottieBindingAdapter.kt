/*
 * Binding adapters for Lottie views: one picks and loops an animation set by level, and the other
 * sets a static progress.
 */
package app.ui.binding

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

object LottieBindingAdapter {

    @JvmStatic
    @BindingAdapter("level", requireAll = false)
    fun setLottieLevel(view: LottieAnimationView, level: Int){
        // Level 0 stops playback. Levels 1 and 2 pick their own sets, and any other value,
        // including negatives, uses High.
        if (level == 0) {
            view.cancelAnimation()
            return
        }
        view.repeatCount = Int.MAX_VALUE
        val (assetPath, resPath) = when (level) {
            1 -> "Normal/" to "Normal/images"
            2 -> "Medium/" to "Medium/images"
            else -> "High/" to "High/images"
        }
        view.setAnimation(assetPath + "data.json")
        view.imageAssetsFolder = resPath
        view.playAnimation()
    }

    @JvmStatic
    @BindingAdapter("android:bindingProgress", requireAll = true)
    fun setLottieProgress(view: LottieAnimationView, progress: Float){
        // Values outside 0 to 1, such as 1.2, are ignored and leave the current progress
        // unchanged.
        if (progress < 0 || progress > 1){
            return
        }
        view.progress = progress
    }
}
