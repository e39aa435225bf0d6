/*
 * Resolves resource names to ids in the app's own package and reads layouts, ids, colours, strings
 * and dimensions by name.
 */
package console.ui;

import android.content.Context;

/**
 * Looks up resource ids and resource values by name.
 */

public class ResourceUtils {

    public static int getLayoutId(Context context, String id) {
        return getIdentifier2(context, id, "layout");
    }// getLayoutId

    public static int getIdentifier2(Context context, String id, String defType) {
        // getIdentifier returns 0 when no resource has this name and type.
        return context.getResources().getIdentifier(id, defType, context.getPackageName());
    }

    public static int getIdId(Context context, String id) {
        return getIdentifier2(context, id, "id");
    }// getIdId

    public static int getColor3(Context context, String id) {
        // With an id of 0, the Resources getters throw Resources.NotFoundException, which
        // ConsoleConfig catches to use its fallback values.
        return context.getResources().getColor(getColorId(context, id));
    }// getColor3

    public static int getColorId(Context context, String id) {
        return getIdentifier2(context, id, "color");
    }// getColorId

    public static String getString6(Context context, String id) {
        return context.getResources().getString(getIdentifier2(context, id, "string"));
    }

    public static float getDimension2(Context context, String id) {
        // The value is in pixels, already scaled by the display metrics.
        return context.getResources().getDimension(getDimenId(context, id));
    }

    public static int getDimenId(Context context, String id) {
        return getIdentifier2(context, id, "dimen");
    }

}// ResourceUtils
