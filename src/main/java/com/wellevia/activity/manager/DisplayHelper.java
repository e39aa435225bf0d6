/*
 * Holds one shared DisplayHelper that converts dp to pixels and caches the full display size in
 * pixels. screenWidth and screenHeight stay 0 until updateScreenMetrics has run. Callers of the
 * getters must therefore call it first, and again after the display changes.
 */
package com.wellevia.activity.manager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.wellevia.activity.utils.LogUtils;

public class DisplayHelper
{
    public int screenHeight;

    public int screenWidth;

    private DisplayHelper() {
    }

    public static class InstanceHolder
    {
        /**
         * Created when InstanceHolder is first initialised, which the JVM does once, so every
         * getInstance call returns this object.
         */
        public static final DisplayHelper INSTANCE = new DisplayHelper();

        public static DisplayHelper getInstance()
        {
            return INSTANCE;
        }
    }

    public static DisplayHelper getInstance()
    {
        return InstanceHolder.getInstance();
    }

    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to nearest: 2dp at density 2.625 gives 5.25 + 0.5
        // = 5.75, truncated to 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight()
    {
        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth()
    {
        return screenWidth;
    }

    /**
     * 更新屏幕尺寸
     *
     * @param context 上下文
     */
    public void updateScreenMetrics(Context context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Without a WindowManager, the earlier cached size is kept.
        if (manager == null)
        {
            LogUtils.logVerbose("Manager is null");

            return;
        }

        Display display = manager.getDefaultDisplay();
        // getRealMetrics reports the whole display, including the areas used by system bars.
        display.getRealMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        LogUtils.logWarn(screenWidth + "x" + screenHeight);
    }
}
