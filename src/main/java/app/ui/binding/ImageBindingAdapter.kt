/*
 * Binding adapters that let layouts set images, plan icons, view sizes and task-completion
 * animations through XML attributes. Each method is a stateless entry point that data binding
 * calls when its bound values change. Values are mapped to Fresco URIs, drawables or Lottie asset
 * files, and unknown values get fallbacks.
 */
package app.ui.binding

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.constants.Config
import app.util.PhotoUtil
import java.io.File

object ImageBindingAdapter {

    /**
     * fresco_imageUrl 实际上不一定是链接，也有可能是本地路径
     */
    @JvmStatic
    @BindingAdapter(value = ["fresco_imageUrl", "fresco_canRetry"], requireAll = false)
    fun setImageUrl(imageView: SimpleDraweeView, fresco_imageUrl: String?, canRetry: Boolean){
        // A null or empty value clears the image rather than keeping whatever a recycled view
        // showed before.
        if (fresco_imageUrl.isNullOrEmpty()){
            imageView.setImageURI("")
            return
        }
        // A leading slash marks a local absolute path, which PhotoUtil turns into a Uri. Anything
        // else, such as an http link, is parsed directly.
        val uri: Uri = if (fresco_imageUrl.startsWith("/")) {
            PhotoUtil.getUriForFile(imageView.context, File(fresco_imageUrl))
        }else {
            Uri.parse(fresco_imageUrl)
        }
        // The old controller is passed so Fresco can reuse it. Tap-to-retry is false when
        // fresco_canRetry is absent, because requireAll is false.
        val controller = Fresco.newDraweeControllerBuilder().setUri(uri).setTapToRetryEnabled(canRetry).setOldController(imageView.controller).build()
        imageView.controller = controller
    }

    @JvmStatic
    @BindingAdapter("plan_icon")
    fun setPlanIcon(imageView: ImageView, testPlanValue: String?){
        val planIcon = when(testPlanValue){
            "plan_study" -> R.drawable.plan_study
            "plan_work" -> R.drawable.plan_work
            "plan_health" -> R.drawable.plan_health
            "plan_money_manager" -> R.drawable.plan_money_manager
            "plan_english" -> R.drawable.plan_english
            "plan_math" -> R.drawable.plan_math
            "plan_spurt" -> R.drawable.plan_spurt
            "plan_prepare" -> R.drawable.plan_prepare
            "plan_politcis" -> R.drawable.plan_politcis
            else -> R.drawable.ic_plan_default
        }

        if (planIcon > 0){
            imageView.setImageResource(planIcon)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:bindingHeight"], requireAll = true)
    fun setBindingHeight(view: View, height: Int){
        // The view must already have layout params. The height is in pixels, and reassigning the
        // params makes the view request a new layout.
        val layoutParams = view.layoutParams
        layoutParams.height = height

        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter(value = ["android:bindingWidth"], requireAll = true)
    fun setBindingWidth(view: View, width: Int){
        // Same rule as the height adapter: the view needs existing params, the width is in pixels,
        // and reassigning the params triggers layout.
        val layoutParams = view.layoutParams
        layoutParams.width = width

        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter(value = ["task_priority", "task_finished"], requireAll = true)
    fun setTaskFinishedAnimation(view: LottieAnimationView, priority: Int, isFinished: Boolean){
        // Any priority other than the first three configured ones uses the fourth file.
        val fileName = when (priority) {
            Config.TaskPriority.ONE.getPriority() -> "task_finished_1.json"
            Config.TaskPriority.TWO.getPriority() -> "task_finished_2.json"
            Config.TaskPriority.THERE.getPriority() -> "task_finished_3.json"
            else -> "task_finished_4.json"
        }
        // Posted so it runs after the current binding pass. Progress 1 shows the finished frame
        // and 0 the first frame, and nothing plays.
        view.post(Runnable {
            view.setAnimation(fileName)
            if (isFinished){
                view.progress = 1f
            }else{
                view.progress = 0f
            }
        })
    }
}
