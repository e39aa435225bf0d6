package app.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Camera capture for the web page's file chooser: createCaptureIntent(activity) makes the
 * capture intent with a new MediaStore image as its output, getCapturedUri(activity) gives that
 * image's Uri afterwards.
 */
public class CameraCapture {
    private static Uri lastCaptureUri;

    public static Intent createCaptureIntent(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        lastCaptureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, lastCaptureUri);
        return intent;
    }

    public static Uri getCapturedUri(Activity activity) {
        return lastCaptureUri;
    }
}
