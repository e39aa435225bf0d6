/*
 * Builds matching slide-and-fade animator sets for a view, starts or resumes such sets, and
 * watches RecyclerView scrolling. fadeSlideIn and fadeSlideOut return unstarted 300 ms sets whose
 * translation and alpha run together, so the caller must start them, for example through
 * startOrResume. The scroll listener posts 1 to LDBus when scrolling becomes idle and 0 while it
 * moves.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.focuscafe.utils.LDBus
import com.blankj.utilcode.util.SizeUtils

object AnimationHelper {

    const val DURATION = 300L
    /**
     * Distance in dp. Both sets convert it to pixels on each call, so the slide covers the same
     * physical length at any screen density.
     */
    const val TRANSLATE_DISTANCE = 61.3f
    const val ALPHA_START = 0.3f
    const val ALPHA_END = 1f

    /**
     * 动画：从右侧滑入并淡入
     *
     * @param view 动画View
     * @return 动画集
     */
    fun fadeSlideIn(view: View): AnimatorSet {
        val translation = ObjectAnimator.ofFloat(
            view,
            "translationX",
            SizeUtils.dp2px(TRANSLATE_DISTANCE).toFloat(),
            0f
        )
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", ALPHA_START, ALPHA_END)
        val set = AnimatorSet()
        set.playTogether(translation, fadeIn)
        set.duration = DURATION
        return set
    }

    /**
     * 动画：向右侧滑出并淡出
     *
     * @param view 动画View
     * @return 动画集
     */
    fun fadeSlideOut(view: View): AnimatorSet {
        val translationOut = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            SizeUtils.dp2px(TRANSLATE_DISTANCE).toFloat()
        )
        // Alpha stops at ALPHA_START, not 0, so after fadeSlideOut the view stays partly visible
        // and shifted right unless the caller hides it.
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", ALPHA_END, ALPHA_START)
        val set = AnimatorSet()
        set.playTogether(translationOut, fadeOut)
        set.duration = DURATION
        return set
    }

    /**
     * 给ResyclerView加上滑动时的监听
     * 滑动时执行的操作
     */
    fun attachScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(ScrollStateListener())
    }

    class ScrollStateListener : RecyclerView.OnScrollListener() {

        /**
         * 实现滑动监听的方法, 滑动状态改变时调用
         * 停止滑动时发送1，否则发送0
         *
         * @param recyclerView
         * @param newState     滑动的状态
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so both dragging and settling post 0.
            if (newState == 0) {
                LDBus.getInstance().postValue(1)
            } else {
                LDBus.getInstance().postValue(0)
            }
        }

        /**
         * 实现滑动监听的方法, 滑动时调用
         *
         * @param recyclerView
         * @param dx           水平偏移
         * @param dy           垂直偏移
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Any nonzero vertical delta posts 0, so a fling posts 0 on every scrolled frame.
            // Purely horizontal scrolling posts nothing here.
            if (dy > 0 || dy < 0) {
                LDBus.getInstance().postValue(0)
            }
        }
    }

    /**
     * 开始或恢复动画
     *
     * @param animatorSet 动画集
     */
    fun startOrResume(animatorSet: AnimatorSet) {
        // An unstarted set is started and a started, paused set resumes. A set that is already
        // running is left alone, so repeated calls don't restart it.
        if (!animatorSet.isStarted) {
            animatorSet.start()
        } else if (animatorSet.isPaused) {
            animatorSet.resume()
        }
    }
}
