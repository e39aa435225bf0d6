package app.image.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blur a bitmap, e.g. by applying a Gaussian filter.
 */
public interface BlurEngine {

    /**
     * Init the engine before {@link #blur(Bitmap, Bitmap)} is run repeatly.
     */
    boolean init(Context context, Bitmap inputBitmap, float radius);

    /**
     * Blur the input bitmap and store the result in the output bitmap.
     */
    void blur(Bitmap inputBitmap, Bitmap outputBitmap);

    /**
     * Release resources used by this engine.
     */
    void release();

}
