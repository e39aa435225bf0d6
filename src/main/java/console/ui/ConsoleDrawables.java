/*
 * Builds the console's divider and background drawables from ConsoleConfig values. Sizes and
 * colours come from app resources when present and from the config's fallback map otherwise.
 */
package console.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;

/**
 * 这个工具类用来创建Drawables
 * 
 * 可视化调试sdk -- 日志台Drawables工具
 */
public class ConsoleDrawables {

    /**
     * 生成一个水平分隔线
     */
    public static ShapeDrawable createDivider(Context context) {
        ShapeDrawable lineDrawable = new ShapeDrawable();
        // Stroke width comes from "log_console_divider", which is 1dp in the fallback map.
        int dividerHeight = ConsoleConfig.getInstance().getDimenPixels(context, "log_console_divider");
        lineDrawable.getPaint().setStrokeWidth(dividerHeight);
        lineDrawable.getPaint().setColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_gray_deep"));
        return lineDrawable;
    }// createDivider

    /**
     * 生成控制台背景Drawable
     */
    public static GradientDrawable createConsoleBackground(Context context) {
        int width = ConsoleConfig.getInstance().getDimenPixels(context, "console_width");
        int height = ConsoleConfig.getInstance().getDimenPixels(context, "console_height");
        int radius = ConsoleConfig.getInstance().getDimenPixels(context, "console_radius");
        // With the default map this gives an intrinsic size of 80x40dp, 8dp corners and a green
        // fill.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(width, height);
        drawable.setCornerRadius(radius);
        drawable.setColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_green"));
        return drawable;
    }// createConsoleBackground

}
