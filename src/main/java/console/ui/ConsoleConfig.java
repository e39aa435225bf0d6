/*
 * Holds the log console's look and text: the default display's pixel size, captured once by init,
 * and a map of fallback colours, dimensions and strings keyed by resource name. Each getter first
 * asks ResourceUtils for the app resource with that name. When that lookup throws, it falls back
 * to the map. So init must run before the getters; otherwise the map is empty and fallbacks give
 * 0, white or an empty string.
 */
package console.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import console.log.Logger2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 可视化调试sdk -- 日志台配置类
 */
public class ConsoleConfig {
    /**
     * Fallback values keyed by resource name: dimensions carry a "dp" or "sp" suffix, and colours
     * are hex strings that Color.parseColor accepts. The map is empty until initValues runs.
     */
    public ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();
    /**
     * Pixel size of the default display; it stays 0 until init has run.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * The JVM initializes Holder, and so builds INSTANCE, only on the first getInstance call.
     */
    public static class Holder {

        public static final ConsoleConfig INSTANCE = new ConsoleConfig();

        public static ConsoleConfig getInstance() {
            return INSTANCE;
        }
    }

    public static ConsoleConfig getInstance() {
        return Holder.getInstance();
    }

    /**
     * Divides by scaledDensity and rounds half up, so 36px at a scaledDensity of 2.0 gives 18.
     */
    private int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    // 资源缺失时使用的默认值
    private void initValues() {
        values.put("log_console_black", "#000000");
        values.put("log_console_gray", "#dddddd");
        values.put("log_console_gray_dark", "#bbbbbb");
        values.put("log_console_gray_deep", "#999999");
        values.put("log_console_gray_light", "#eeeeee");
        values.put("log_console_green", "#0b8700");
        values.put("log_console_level_all", "#000000");
        values.put("log_console_level_debug", "#0070BB");
        values.put("log_console_level_error", "#FF0006");
        values.put("log_console_level_info", "#48BB31");
        values.put("log_console_level_warn", "#BBBB23");
        values.put("log_console_tab_select", "#1E90FF");
        values.put("log_console_white", "#ffffff");

        values.put("log_console_module_width", "60dp");
        values.put("log_console_height_tab", "40dp");
        values.put("log_console_text_size_log", "18sp");
        values.put("log_console_text_size_btn", "16sp");
        values.put("log_console_height_tab_second", "32dp");
        values.put("log_console_text_size_tab", "14sp");
        values.put("log_console_divider", "1dp");
        values.put("log_console_divider_v_margin", "5dp");
        values.put("log_console_indicator_height", "1dp");

        values.put("console_width", "80dp");
        values.put("console_height", "40dp");
        values.put("console_padding_h", "8dp");
        values.put("console_padding_v", "4dp");
        values.put("console_margin_left", "12dp");
        values.put("console_radius", "8dp");

        values.put("console_name", "ACMEACTLog_acmesdk");
        values.put("console_clear", "Clear");
        values.put("console_hide", "Hide");
        values.put("console_tab_all", "All");
        values.put("console_tab_debug", "Debug");
        values.put("console_tab_info", "Info");
        values.put("console_tab_warn", "Warn");
        values.put("console_tab_error", "Error");
    }// initValues

    public ConsoleConfig() {
    }

    /**
     * With returnPxValue true, returns the resource dimension in pixels; otherwise converts it to
     * sp and truncates to int. If the name has no resource, the lookup throws and the map is used
     * instead. A "dp" entry becomes pixels ("60dp" at density 2.0 gives 120), while an "sp" entry
     * returns its number unchanged ("18sp" gives 18). An unknown name, or an entry with neither
     * suffix, gives 0.
     */
    public float getDimensionValue(Context context, String id, boolean returnPxValue) {
        int value;
        try {
            if (returnPxValue) {
                return ResourceUtils.getDimension2(context, id);
            } else {
                value = pxToSp(context, ResourceUtils.getDimension2(context, id));
            }
            return value;
        } catch (Exception e) {
            if (values.containsKey(id)) {
                String str = values.get(id);
                if (str.contains("dp")) {
                    int dpValue = Integer.valueOf(str.replace("dp", ""));
                    value = dpToPx(context, dpValue);
                    return value;
                } else if (str.contains("sp")) {
                    int spValue = Integer.valueOf(str.replace("sp", ""));
                    return spValue;
                }
            }
        }
        return 0.0f;
    }// getDimensionValue

    /**
     * Multiplies by density and adds 0.5 before truncating, so 1dp at density 1.5 gives 2.
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }// dpToPx

    /**
     * A missing colour resource falls back to the parsed hex entry; a name absent from the map
     * gives white.
     */
    public int getColorValue(Context context, String id) {
        int value;
        try {
            value = ResourceUtils.getColor3(context, id);
        } catch (Exception e) {
            if (values.containsKey(id)) {
                String str = values.get(id);
                value = Color.parseColor(str);
            } else {
                value = Color.WHITE;
            }
        }
        return value;
    }// getColorValue

    /**
     * Fills the fallback map before reading the default display's metrics, so call this before any
     * getter.
     */
    public void init(Context context) {
        initValues();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        Logger2.info(screenWidth + "x" + screenHeight);
    }// init

    public int getDimenPixels(Context context, String dimenId) {
        return (int) getDimensionValue(context, dimenId, true);
    }// getDimenPixels

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * A missing string resource falls back to the map entry, or to "" when the name is not in the
     * map. The failure is also sent to Logger2, which prints only when enabled.
     */
    public String getString(Context context, String id) {
        String string = "";
        try {
            string = ResourceUtils.getString6(context, id);
        } catch (Exception e) {
            if (values.containsKey(id)) {
                string = values.get(id);
            }
            Logger2.error("string = " + string + ", e: " + e.toString());
        }
        return string;
    }

}// ConsoleConfig
