/*
 * Builds a ProgressBar drawable from colors: a background shape sits under two shapes wrapped in
 * horizontal ClipDrawables. The layers are tagged with the background, secondaryProgress and
 * progress ids, which ProgressBar looks up to set each clip level. The hex helpers parse strings
 * with Color.parseColor and delegate to createLayerDrawable.
 */
package com.wellevia.accountsdk.widget;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;

public class ProgressDrawables {

    public static Drawable createLayerDrawable(int backgroundColor, int progressColor, int secondaryProgressColor) {
        // 设置背景
        ShapeDrawable bgShape = new ShapeDrawable();
        bgShape.getPaint().setColor(backgroundColor);

        // 第二层，对应第二进度
        ShapeDrawable progressShape = new ShapeDrawable();
        progressShape.getPaint().setColor(progressColor);
        // Gravity.START with HORIZONTAL clipping grows the fill from the leading edge; at level
        // 5000 of 10000, half the width shows.
        ClipDrawable progressClipDrawable = new ClipDrawable(progressShape, Gravity.START, ClipDrawable.HORIZONTAL);

        // 第三层，对应第一进度
        ShapeDrawable secondProgressShape = new ShapeDrawable();
        secondProgressShape.getPaint().setColor(secondaryProgressColor);
        ClipDrawable secondProgressClipDrawable = new ClipDrawable(secondProgressShape, Gravity.START, ClipDrawable.HORIZONTAL);

        // 创建多层进度条
        Drawable[] drawableArray = new Drawable[]{
                bgShape, progressClipDrawable, secondProgressClipDrawable
        };

        // Array order is draw order. progressColor fills index 1, tagged secondaryProgress, and
        // secondaryProgressColor fills index 2, tagged progress, so that layer is drawn on top.
        LayerDrawable progressDrawable = new LayerDrawable(drawableArray);
        // 设置背景
        progressDrawable.setId(0, android.R.id.background);
        // 设置第二进度
        progressDrawable.setId(1, android.R.id.secondaryProgress);
        // 设置第一进度
        progressDrawable.setId(2, android.R.id.progress);
        return progressDrawable;
    }

    public static Drawable createFromHex(String hex) {
        // The background and secondaryProgress layers are transparent, so only the progress layer
        // in the hex color shows. parseColor throws IllegalArgumentException on an unknown string.
        return createLayerDrawable(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.parseColor(hex));
    }

    public static Drawable createFromHexColors(String bgColor, String progressColor, String bottomColor) {
        return createLayerDrawable(
                Color.parseColor(bgColor),
                Color.parseColor(progressColor),
                Color.parseColor(bottomColor));
    }

}
