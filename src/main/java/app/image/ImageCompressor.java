package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * JPEG bytes of a share image within a platform's size limit (WeChat and Weibo: 32 KiB for a
 * thumbnail, 10 MiB for an image).
 */
public class ImageCompressor {

    /**
     * Lowers the JPEG quality in steps of 10 until the bytes fit; at the lowest quality the bytes
     * are returned as they are.
     */
    public static byte[] compressToLimit(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Scales the bitmap down to fit maxWidth x maxHeight (keeping its aspect), then compresses
     * it to maxBytes.
     */
    public static byte[] compressScaled(Bitmap bitmap, int maxBytes, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Bitmap scaled = bitmap;
        if (scale < 1f) {
            scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return compressToLimit(scaled, maxBytes);
    }

    public static byte[] compressFromPath(Context context, String path, int maxBytes, int maxWidth, int maxHeight) {
        Bitmap bitmap = ImageUtils2.loadScaledBitmap(context, path, maxWidth, maxHeight);
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode " + path);
        }
        return compressScaled(bitmap, maxBytes, maxWidth, maxHeight);
    }
}
