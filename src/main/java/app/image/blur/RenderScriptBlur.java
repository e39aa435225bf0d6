/*
 * Blurs bitmaps with RenderScript's intrinsic blur script. init creates the RenderScript context
 * and script once, then sets the radius and allocates input and output buffers shaped like the
 * given bitmap. blur copies a bitmap in, runs the script and copies the result out, so it needs a
 * successful init first and bitmaps of that same size and config. release destroys everything and
 * nulls the fields, so the next init starts over.
 */
package app.image.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blur bitmap using RenderScript. Only available on Android 4.2+ (JB MR1).
 */
@TargetApi(17)
public class RenderScriptBlur implements BlurEngine {

    /**
     * This field is null before the first successful init and after release, and init uses that to
     * decide whether to create the context.
     */
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;

    @Override
    public boolean init(Context context, Bitmap inputBitmap, float radius) {
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                // U8_4 means four unsigned bytes per pixel, which matches ARGB_8888 bitmaps.
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // In a debuggable app, the exception is passed on to the caller.
                if (isDebuggable(context)) {
                    throw e;
                }
                // In release package, make a safety convert if device not support renderScript.
                release();
                return false;
            }
        }
        // ScriptIntrinsicBlur accepts a radius above 0 and up to 25; other values throw.
        blurScript.setRadius(radius);
        // New allocations are made on every init. The output takes the input's type, so both share
        // its size and element.
        inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }

    @Override
    public void blur(Bitmap inputBitmap, Bitmap outputBitmap) {
        // copyFrom needs a bitmap with the same size and config as the one given to init.
        inputAllocation.copyFrom(inputBitmap);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(outputBitmap);
    }

    @Override
    public void release() {
        // Allocations and the script are destroyed before the RenderScript context they were
        // created from.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    /**
     * This is static, so every instance shares it. It stays null until a call with a non-null
     * context.
     */
    public static Boolean debuggableCache;

    public static boolean isDebuggable(Context context) {
        if (debuggableCache == null && context != null) {
            // FLAG_DEBUGGABLE is read once, and the cached answer is reused by later calls and
            // instances.
            debuggableCache = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggableCache.equals(true);
    }

}
