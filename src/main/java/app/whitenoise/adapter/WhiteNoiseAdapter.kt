/*
 * Binds white noise entries to item_white_noise rows. Each row shows the disc image and the name,
 * plus a dot only when the entry is selected. The disc spins slowly and endlessly while a selected
 * entry other than MUTE is playing.
 */
package app.whitenoise.adapter

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.constants.Config

class WhiteNoiseAdapter(datas: MutableList<WhiteNoiseUIBean>) :
    BaseQuickAdapter<WhiteNoiseUIBean, BaseViewHolder>(R.layout.item_white_noise, datas) {
    override fun convert(holder: BaseViewHolder, item: WhiteNoiseUIBean) {
        holder.setImageResource(R.id.iv_disc, item.whiteNoise.image)
        holder.setText(R.id.tv_name, item.whiteNoise.nameRes)
        if (item.isSelect) {
            holder.setVisible(R.id.iv_dot, true)
        }else{
            holder.setVisible(R.id.iv_dot, false)
        }

            // Rows are recycled, so any spin left over from an earlier binding is cleared before
            // deciding whether this row spins.
            holder.getView<ImageView>(R.id.iv_disc).clearAnimation()
            if (item.isSelect && item.whiteNoise!=Config.WhiteNoise.MUTE){
                //白噪音选中，播放状态，旋转动画
                if (item.isPlaying){
                   val img= holder.getView<ImageView>(R.id.iv_disc)
                    // Turns a full circle around the view's own centre (0.5, 0.5 of its size)
                    // every 30000 ms at constant speed.
                    val animation = RotateAnimation(
                        0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f
                    )
                    animation.duration = 30000
                    animation.interpolator = LinearInterpolator()
                    //永远重复运行
                    animation.repeatCount = Animation.INFINITE
                    img.startAnimation(animation)
                }
            }

    }
}
