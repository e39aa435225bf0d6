package app.util

import android.graphics.Bitmap

object BitmapCropper {

    /**
     * 裁剪底部背景图
     *
     * @param background    原图
     * @param availableTop  起始裁剪的位置
     * @return              裁剪后的图
     */
    fun cropTop(background: Bitmap?, availableTop: Int): Bitmap? {
        // Keeps the full width and drops the top availableTop rows, so 0 <= availableTop < height.
        // For example, a height of 1000 with availableTop 300 gives 700 rows. A null background
        // returns null.
        return background?.run {
            Bitmap.createBitmap(this, 0, availableTop, width, height - availableTop, null, false)
        }
    }

    /**
     * 根据起点和高度裁剪背景图
     *
     * @param background    原图
     * @param availableTop  起始裁剪的位置
     * @param availableTo   裁剪的高度
     * @return              裁剪后的图
     */
    fun cropRegion(background: Bitmap?, availableTop: Int, availableTo: Int): Bitmap? {
        return background?.run {
            // availableTo is a row count, not an end row. availableTop + availableTo must not
            // exceed height.
            Bitmap.createBitmap(this, 0, availableTop, width, availableTo, null, false)
        }
    }

    /**
     * 按照高度裁剪图片
     *
     * @param background    原图
     * @param targetHeight  目标高度
     * @return              裁剪后的图
     */
    fun cropToHeight(background: Bitmap?, targetHeight: Int): Bitmap? {
        return background?.run {
            // targetHeight must be between 1 and the source height.
            Bitmap.createBitmap(this, 0, 0, width, targetHeight, null, false)
        }
    }
}
