/*
 * A blur engine that does nothing: init returns false, and blur leaves the output bitmap
 * untouched.
 */
package app.image.blur;

import android.content.Context;
import android.graphics.Bitmap;

public class NoOpBlurEngine implements BlurEngine {

    @Override
    public boolean init(Context context, Bitmap inputBitmap, float radius) {
        return false;
    }

    @Override
    public void blur(Bitmap inputBitmap, Bitmap outputBitmap) {
    }

    @Override
    public void release() {
    }
}
