/*
 * Looks up resource ids by name in the calling context's own package, with one helper per resource
 * type and all of them going through getResourceId.
 */
package com.wellevia.activity.utils;

import android.content.Context;

public class ResourceUtils {
    public static int getLayoutId(Context context, String key) {
        return getResourceId(context, key, "layout");
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, e.g. getLayoutId(ctx,
     * "missing") gives 0, so callers must check for it.
     */
    public static int getResourceId(Context context, String key, String defaultType) {
        return context.getResources().getIdentifier(key, defaultType, context.getPackageName());
    }

    public static int getDrawableId(Context context, String key) {
        return getResourceId(context, key, "drawable");
    }

    public static int getIdId(Context context, String key) {
        return getResourceId(context, key, "id");
    }

    /**
     * An unknown key passes id 0 to getColor, which throws Resources.NotFoundException rather than
     * returning a default; getString below behaves the same way.
     */
    public static int getColor(Context context, String colorKey) {
        return context.getResources().getColor(getResourceId(context, colorKey, "color"));
    }

    public static String getString(Context context, String stringKey) {
        return context.getResources().getString(getResourceId(context, stringKey, "string"));
    }
}
