package com.wellevia.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The load-error page: the status, a reload button and, when not full screen, a close button.
 */
public class NetErrorLayout extends LinearLayout {
    private final TextView tipView;
    private final Button closeButton;
    private NetErrorListener listener;

    public NetErrorLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setVisibility(INVISIBLE);
        tipView = new TextView(context);
        tipView.setTextColor(Color.DKGRAY);
        addView(tipView);
        Button reload = new Button(context);
        reload.setText("\u21bb");
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReload();
                }
            }
        });
        addView(reload);
        closeButton = new Button(context);
        closeButton.setText("\u2715");
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onErrorClose();
                }
            }
        });
        addView(closeButton);
    }

    public void setNetErrorListener(NetErrorListener listener) {
        this.listener = listener;
    }

    public void showError(int statusCode, boolean isFullScreen) {
        tipView.setText(String.valueOf(statusCode));
        closeButton.setVisibility(isFullScreen ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public interface NetErrorListener {
        void onReload();

        void onErrorClose();
    }
}
