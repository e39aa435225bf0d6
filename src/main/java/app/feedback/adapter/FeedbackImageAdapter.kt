/*
 * Shows the feedback images the user picked, one Uri per cell, using the item_feedback_image
 * layout.
 */
package app.feedback.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.brimemex.focuscafe.R

/**
 * 反馈图片选择适配器
 */
class FeedbackImageAdapter(
    mDatas: MutableList<Uri>
) : BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.item_feedback_image, mDatas) {
    /**
     * Fresco's SimpleDraweeView loads the image straight from the Uri.
     */
    override fun convert(holder: BaseViewHolder, item: Uri) {
        holder.getView<SimpleDraweeView>(R.id.sdv_image).setImageURI(item)

    }

}
