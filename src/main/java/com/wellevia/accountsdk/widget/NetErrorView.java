/*
 * An error overlay that is hidden by default: the constructors inflate the error layout into this
 * frame and keep it GONE until show is called. Taps are routed to the listener. A tap on the view
 * itself hides it and asks for a retry, and the back control hides it and reports onBack. With no
 * listener set, both taps do nothing and the view stays visible.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 自定义网络错误视图组件
 */
public class NetErrorView extends FrameLayout {

    /**
     * Callback for retry and back taps, set either directly or through setListener; it may be
     * null.
     */
    public NetErrorListener listener;

    public NetErrorView(Context context) {
        this(context, null);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NetErrorView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout and the back id are looked up by name in the host package at runtime, so both
        // resources must exist there.
        inflate(context,
                getResources().getIdentifier("wmac_layout_net_error", "layout", context.getPackageName()),
                this);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    setVisibility(GONE);
                    listener.onRetry();
                }
            }
        });
        findViewById(getResources().getIdentifier("wmac_tv_back", "id", context.getPackageName())).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissError();
            }
        });
    }

    /**
     * 移除当前的网络错误视图
     */
    public void dismissError() {
        if (listener != null) {
            setVisibility(GONE);
            listener.onBack();
        }
    }

    public void show(int errorCode, boolean removePage) {
        setVisibility(VISIBLE);
    }

    public void setListener(NetErrorListener listener) {
        this.listener = listener;
    }

    public interface NetErrorListener {
        public void onRetry();


        void onBack();
    }
}
