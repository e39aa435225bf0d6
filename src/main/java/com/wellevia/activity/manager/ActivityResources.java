/*
 * Supplies UI resources for the activity pages: drawable ids, colours and localized strings looked
 * up by resource name through ResourceUtils, with hard-coded fallbacks. The colour getters and
 * getLocalizedString swallow lookup exceptions. They substitute a default when the result is
 * unusable: a fixed hex colour for the colours, or an entry from defaultStrings for text.
 * getRoundedBackground combines DisplayHelper's dp conversion with getProgressBarColor to build a
 * filled rounded rectangle. All members are static, and the only shared state is the
 * defaultStrings map.
 */
package com.wellevia.activity.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;

import com.wellevia.activity.utils.LogUtils;
import com.wellevia.activity.utils.ResourceUtils;

import java.util.HashMap;

/**
 * Activity 资源管理类
 */
public class ActivityResources
{
    /**
     * Fallback text keyed by the same names passed to getLocalizedString. It is public, static and
     * mutable, so an entry put here by any caller changes the fallback for every later lookup.
     */
    public static HashMap<String, String> defaultStrings = new HashMap<String, String>();

    /**
     * Runs once when the class is initialised, so the map is filled before any static method can
     * read it.
     */
    static
    {
        defaultStrings.put("wp_act_net_error", "Network exception, click retry");
        defaultStrings.put("wp_act_net_error_tip", "Load failed, page exception");
        defaultStrings.put("wp_act_net_error_retry", "Click retry");
        defaultStrings.put("wp_act_net_error_close", "Close the page");
        defaultStrings.put("wp_act_security_domain_tip", "Linked address is not a secure address, access is prohibited");
        defaultStrings.put("wp_act_domain_invalid", "Link is not valid");
        defaultStrings.put("wp_act_web_first_page", "It\\'s already the first page.");
        defaultStrings.put("wp_act_web_last_page", "It\\'s the last page.");
        // Holds one %s placeholder; getLocalizedString returns it unformatted, so the caller must
        // fill it.
        defaultStrings.put("wp_act_dfga_not_impl", "活动SDK（%s），检测到您的APP没有接入统计SDK，如需打点，则需另接入统计SDK");
        defaultStrings.put("wp_act_error_function_not_exist", "This function is not implemented");
        defaultStrings.put("wp_act_error_param", "The parameters are incorrect");
        defaultStrings.put("wp_act_error_net", "Network exception, request failed.");
        defaultStrings.put("wp_act_error_app_not_implement", "Function forwarding failed, the game was not implemented this function.");
        defaultStrings.put("wp_act_error_cancel", "The user canceled the operation");
        defaultStrings.put("wp_act_error_no_permission", "App camera permissions is not enabled, please enable it in settings");
        defaultStrings.put("wp_act_tip_read_external_storage", "Read external storage");
        defaultStrings.put("wp_act_tip_write_external_storage", "Write to external storage");
        defaultStrings.put("wp_act_tip_open_camera", "Camera");
        defaultStrings.put("wp_act_tip_open_camera_permission", "The operation requires camera permissions");
        defaultStrings.put("wp_act_tip_read_write_storage", "The operation requires storage permissions");
        defaultStrings.put("wp_act_tip_open_camera_and_storage_permission", "The operation requires storage and camera permissions");
        defaultStrings.put("wp_act_tip_retry_permission", "Do you want to apply for this permission again");
        defaultStrings.put("wp_act_img_js_success", "Success");
        defaultStrings.put("wp_act_img_js_failed", "Failed");
        defaultStrings.put("wp_act_img_select", "Select image");
        // log
        defaultStrings.put("wp_log_start_success", "Open Log Successfully");
        defaultStrings.put("wp_act_tip_open_files", "Files");
    }

    /**
     * Unlike getNetErrorRetryId, this and the other plain drawable getters catch nothing, so
     * whatever ResourceUtils throws for a missing name reaches the caller.
     */
    public static int getNavBackId(Context context)
    {
        return ResourceUtils.getDrawableId(context, "wp_act_nav_back");
    }

    public static int getNavCloseId(Context context)
    {
        return ResourceUtils.getDrawableId(context, "wp_act_nav_close");
    }

    public static int getNavFrontId(Context context)
    {
        return ResourceUtils.getDrawableId(context, "wp_act_nav_front");
    }

    public static int getNavOpenId(Context context)
    {
        return ResourceUtils.getDrawableId(context, "wp_act_nav_open");
    }

    public static int getNavRefreshId(Context context)
    {
        return ResourceUtils.getDrawableId(context, "wp_act_nav_refresh");
    }

    public static int getNetErrorId(Context context)
    {
        return ResourceUtils.getDrawableId(context, "wp_act_net_error");
    }

    /**
     * Returns -1 when the lookup throws; otherwise the id from ResourceUtils is passed through
     * unchanged.
     */
    public static int getNetErrorRetryId(Context context)
    {
        int drawable = -1;

        try
        {
            drawable = ResourceUtils.getDrawableId(context, "wp_act_net_error_retry");
        }
        catch (Exception e)
        {
        }
        LogUtils.logDebug("1. drawable = " + drawable);

        return drawable;
    }

    /**
     * Colours packed as ARGB ints are negative whenever alpha is above 0x7F, so only the exact
     * values -1 and 0 are treated as missing.
     */
    public static int getProgressBarColor(Context context)
    {
        // Pre-set to -1 so that a throwing lookup falls into the fallback branch below.
        int color = -1;

        try
        {
            color = ResourceUtils.getColor(context, "wp_act_net_progress_bar");
        }
        catch (Exception e)
        {
        }
        LogUtils.logDebug("1. color = " + color);
        // Real colours can match too: opaque white packs to 0xFFFFFFFF, which is the int -1, and
        // fully transparent black is 0, so either one defined in resources is replaced by the
        // fallback.
        if (color == -1 || color == 0)
        {
            color = Color.parseColor("#5a90d4");
        }
        LogUtils.logDebug("2. color = " + color);

        return color;
    }

    /**
     * Same lookup-then-fallback flow as getProgressBarColor, including the -1 and 0 rule, with its
     * own resource name and fallback hex value.
     */
    public static int getNetErrorTipColor(Context context)
    {
        int color = -1;

        try
        {
            color = ResourceUtils.getColor(context, "wp_act_net_error_tip");
        }
        catch (Exception e)
        {
        }
        LogUtils.logDebug("1. color = " + color);
        if (color == -1 || color == 0)
        {
            color = Color.parseColor("#767676");
        }
        LogUtils.logDebug("2. color = " + color);

        return color;
    }

    public static String getLocalizedString(Context context, String key)
    {
        // Starts empty so that a throwing lookup still reaches the fallback branch.
        String string = "";
        try
        {
            string = ResourceUtils.getString(context, key);
        }
        catch (Exception e)
        {
        }

        LogUtils.logInfo("1. string = " + string);
        // An empty resource string counts as missing too; if the key is also absent from
        // defaultStrings, the method returns null.
        if (TextUtils.isEmpty(string))
        {
            string = defaultStrings.get(key);
        }

        LogUtils.logInfo("2. string = " + string);

        return string;
    }

    public static Drawable getRoundedBackground(Context context) {
        // The radius is 2dp converted to pixels, e.g. 6 at density 3.0 (2 * 3 + 0.5, truncated).
        float radius = DisplayHelper.getInstance().dpToPx(context, 2);
        // RoundRectShape reads eight values as x/y radius pairs for the four corners, so repeating
        // one value gives four equal circular corners.
        float[] outerR = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };
        // Null inset and inner radii make a solid filled shape with no hole.
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        // Each call builds a new drawable tinted with the progress bar colour, so changing one
        // instance's paint does not affect the others.
        drawable.getPaint().setColor(getProgressBarColor(context));
        return drawable;
    }
}
