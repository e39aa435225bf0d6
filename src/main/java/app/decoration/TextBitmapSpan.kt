/*
 * Draws a string into a bitmap and serves it as an inline image span, so the text acts as a single
 * drawable inside a Spanned. getDrawable renders on first use and caches the bitmap. On every call
 * it wraps that bitmap in a new BitmapDrawable bounded to the bitmap's size. The colour and size
 * only apply to the first render.
 */
package app.decoration

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.annotation.ColorInt

class TextBitmapSpan(
    val context: Context,
    val text: String,
    val userId: String,
    @ColorInt private val textColor: Int,
    private val textSize: Float
) : DynamicDrawableSpan() {
    private var cachedBitmap: Bitmap? = null

    private fun renderText(): Bitmap {
        val paint = Paint().apply {
            this.isAntiAlias = true
            this.color = textColor
            this.textSize = this@TextBitmapSpan.textSize
        }

        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)

        val width = paint.measureText(text).toInt()
        // The height comes from the glyph bounds, not the font metrics, so the bitmap is cropped
        // tightly around the glyphs. Text with no visible glyphs gets a bitmap at least 1 pixel
        // in each dimension.
        val bitmap = Bitmap.createBitmap(
            width.coerceAtLeast(1),
            textBounds.height().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // Baseline is height minus bounds.bottom, so the lowest glyph pixel lands on the last row.
        // For example, bounds top -30 and bottom 8 give height 38 and baseline 30.
        canvas.drawText(
            text,
            textBounds.left.toFloat(),
            (textBounds.height() - textBounds.bottom).toFloat(),
            paint
        )

        return bitmap
    }

    override fun getDrawable(): Drawable {
        // Rendered once. Later calls reuse the same bitmap.
        if (cachedBitmap == null) {
            cachedBitmap = renderText()
        }

        return BitmapDrawable(context.resources, cachedBitmap).apply {
            setBounds(0, 0, cachedBitmap?.width ?: 0, cachedBitmap?.height ?: 0)
        }
    }
}
