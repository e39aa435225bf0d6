/*
 * Looks up resource ids by name in the application's package and builds two-state drawables. Each
 * lookup reads the application context from SdkState at call time. The id getters return 0 both
 * when that context is missing and when no resource of that name and type exists.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.wellevia.accountsdk.core.SdkState;

public class ResourceHelper {
    public static int getStyleId(String name) {
        Context context = SdkState.getInstance().getAppContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    /**
     * StateListDrawable uses the first entry whose state set matches, and the empty set matches
     * every state. The single-state entry must therefore come first; in the other order,
     * defaultDrawable would always show.
     */
    public static StateListDrawable createEnabledStateDrawable(Drawable enabledDrawable, Drawable defaultDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{16842910}, enabledDrawable);
        drawable.addState(new int[0], defaultDrawable);
        return drawable;
    }

    /**
     * An unknown name resolves to id 0, and getString(0) throws Resources.NotFoundException rather
     * than returning null.
     */
    public static String getStringByName(String name) {
        Context context = SdkState.getInstance().getAppContext();
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getResources().getString(resId);
    }

    /**
     * Returns null when there is no context. For an id with no resource, getResourceEntryName
     * throws Resources.NotFoundException.
     */
    public static String getResourceEntryName2(int resId) {
        Context context = SdkState.getInstance().getAppContext();
        return context == null ? null : context.getResources().getResourceEntryName(resId);
    }

    public static int getViewId(String name) {
        Context context = SdkState.getInstance().getAppContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getDrawableId(String name) {
        Context context = SdkState.getInstance().getAppContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * The same ordering rule applies as in createEnabledStateDrawable: the state entry must
     * precede the empty fallback set.
     */
    public static StateListDrawable createCheckedStateDrawable(Drawable checkedDrawable, Drawable defaultDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{16842912}, checkedDrawable);
        drawable.addState(new int[0], defaultDrawable);
        return drawable;
    }

    public static int getLayoutId(String name) {
        Context context = SdkState.getInstance().getAppContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(String name) {
        Context context = SdkState.getInstance().getAppContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getColorId(String name) {
        Context context = SdkState.getInstance().getAppContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getDimenId(String name) {
        Context context = SdkState.getInstance().getAppContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }
}
