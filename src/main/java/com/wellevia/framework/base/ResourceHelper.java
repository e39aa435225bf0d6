/*
 * Looks up resource IDs by name and type in the package of a statically held Context, so
 * setContext must be called before any lookup, otherwise the calls throw NullPointerException.
 * Each typed getter only fixes the type argument passed to getIdentifier.
 */
package com.wellevia.framework.base;

import android.content.Context;

public final class ResourceHelper {

    public static Context context;

    public static int getResourceId(String name, String defType) {
        // getIdentifier returns 0 when no resource matches, so callers get 0 rather than an
        // exception.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static String getString(String name) {
        // An unknown name passes ID 0 to getString, which throws Resources.NotFoundException.
        return context.getResources().getString(getResourceId(name, "string"));
    }

    public static void setContext(Context mContext) {
        context = mContext;
    }

    public static int getStyle(String name) {
        return getResourceId(name, "style");
    }

    public static int getStyleable(String name) {
        return getResourceId(name, "styleable");
    }

    public static int getAnimator(String name) {
        return getResourceId(name, "animator");
    }

    public static int getAttr(String name) {
        return getResourceId(name, "attr");
    }

    public static int getDrawable(String name) {
        return getResourceId(name, "drawable");
    }

    public static int getLayout(String name) {
        return getResourceId(name, "layout");
    }

    public static int getId(String name) {
        return getResourceId(name, "id");
    }

    public static int getDimen(String name) {
        return getResourceId(name, "dimen");
    }

    public static int getColor(String name) {
        return getResourceId(name, "color");
    }

}
