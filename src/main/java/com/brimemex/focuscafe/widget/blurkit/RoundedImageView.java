/*
 * Image view that clips its picture to a rounded rectangle when it holds a BitmapDrawable and the
 * corner radius is above zero. In every other case it draws as a plain image view. onDraw opens an
 * offscreen layer and paints an opaque rounded-rectangle mask with the drawable's own paint. It
 * then draws the image with SRC_IN, so only pixels inside the mask survive.
 */
package com.brimemex.focuscafe.widget.blurkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
  public static final int BLACK_COLOR = 0xFF000000;

  public static final int NO_FLAGS = 0;

  /**
   * Zero or negative values turn rounding off, because onDraw requires a value strictly greater
   * than zero.
   */
  public float cornerRadius = 0.0f;
  public RectF layerBounds = new RectF();

  public PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

  public RoundedImageView(Context context) {
    super(context, null);
  }

  public RoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public float getCornerRadius() {
    return cornerRadius;
  }

  @Override public void onDraw(Canvas canvas) {
    Drawable drawable = getDrawable();
    if (drawable == null || !(drawable instanceof BitmapDrawable) || !(cornerRadius > 0.0f)) {
      super.onDraw(canvas);
      return;
    }

    layerBounds.set(drawable.getBounds());
    // The layer is sized from the drawable's own bounds, read before they are mapped into view
    // coordinates.
    int layer = canvas.saveLayer(layerBounds, null, 31);
    // The mask is drawn where the image matrix actually places the image after scaling and
    // translation.
    getImageMatrix().mapRect(layerBounds);

    Paint paint = ((BitmapDrawable) drawable).getPaint();
    paint.setAntiAlias(true);
    paint.setColor(BLACK_COLOR);
    // The paint belongs to the drawable and is reused by later draws, so its transfer mode is
    // saved here and restored after the masked draw.
    Xfermode oldMode = paint.getXfermode();

    // Clears the layer to fully transparent, so the rounded rectangle is the only opaque area for
    // SRC_IN to keep.
    canvas.drawARGB(0, 0, 0, 0);
    canvas.drawRoundRect(layerBounds, cornerRadius, cornerRadius, paint);
    paint.setXfermode(srcInXfermode);
    super.onDraw(canvas);

    paint.setXfermode(oldMode);
    canvas.restoreToCount(layer);
  }

  /**
   * No invalidate here; the new radius shows on the next redraw.
   */
  public void setCornerRadius(float mCornerRadius) {
    this.cornerRadius = mCornerRadius;
  }
}
