package com.wellevia.activity.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The browser bar: back, forward, refresh, open outside and close buttons (tags 0 to 4) over a
 * page-load progress line.
 */
public class NavigationBar extends FrameLayout {
    private final ImageButton[] buttons = new ImageButton[5];
    private final LinearLayout buttonRow;
    private final ProgressBar progressBar;
    private NavigationListener listener;

    public NavigationBar(Context context) {
        super(context);
        buttonRow = new LinearLayout(context);
        addView(buttonRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < buttons.length; i++) {
            final int tag = i;
            ImageButton button = new ImageButton(context);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(tag);
                }
            });
            buttons[i] = button;
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, Gravity.BOTTOM));
    }

    private void onButton(int tag) {
        if (listener == null) {
            return;
        }
        switch (tag) {
            case 0:
                listener.onBack();
                break;
            case 1:
                listener.onFront();
                break;
            case 2:
                listener.onRefresh();
                break;
            case 3:
                listener.onOutBrower();
                break;
            default:
                listener.onNavClose();
                break;
        }
    }

    public void setNavigationListener(NavigationListener listener) {
        this.listener = listener;
    }

    public void setButtonImage(int btnTag, Bitmap bitmap) {
        if (btnTag >= 0 && btnTag < buttons.length) {
            buttons[btnTag].setImageBitmap(bitmap);
        }
    }

    public void setButtonVisibility(int btnTag, boolean visible) {
        if (btnTag >= 0 && btnTag < buttons.length) {
            buttons[btnTag].setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * "left"/"right" lay the buttons out in a column, "top"/"bottom" in a row.
     */
    public void setNavPosition(String position) {
        boolean vertical = "left".equals(position) || "right".equals(position);
        buttonRow.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        for (ImageButton button : buttons) {
            button.setLayoutParams(vertical
                    ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setProgressColor(String colorStr) {
        try {
            progressBar.getProgressDrawable().setColorFilter(Color.parseColor(colorStr), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? INVISIBLE : VISIBLE);
    }

    public interface NavigationListener {
        boolean onBack();

        void onFront();

        void onRefresh();

        void onOutBrower();

        void onNavClose();
    }
}
