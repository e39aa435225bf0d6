/*
 * Draws one tab as a centered title filling the whole tab, with a thin indicator bar along its
 * bottom edge. It reports clicks with its own index through OnTabClickListener, and updateState
 * switches the title and the bar between the selected color and the default black and dark-gray
 * pair. The index is -1 until setTitle sets it, and clicks are ignored until both an index and a
 * listener are present.
 */
package com.wellevia.tool.console.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import console.ui.ConsoleConfig;

public class ConsoleTabView extends RelativeLayout {
    public TextView titleView;
    public View indicator;

    public int tabIndex = -1;

    public OnTabClickListener listener;

    public ConsoleTabView(Context context) {
        this(context, null);
    }

    public ConsoleTabView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConsoleTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        titleView = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleView.setLayoutParams(lp);
        titleView.setTextColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_black"));
        titleView.setTextSize(ConsoleConfig.getInstance().getDimensionValue(context,
                "log_console_text_size_tab", false));
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        // 下标
        indicator = new View(context);
        int height = ConsoleConfig.getInstance().getDimenPixels(context,
                "log_console_indicator_height");
        RelativeLayout.LayoutParams indicatorLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        // -1 is RelativeLayout.TRUE, which pins the bar to the bottom; because it is added after
        // the title, it draws over the title's lower edge.
        indicatorLP.addRule(ALIGN_PARENT_BOTTOM, -1);
        // These starting colors match the unselected branch of updateState, so a tab looks
        // unselected before any selection is made.
        indicator.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(context,
                "log_console_gray_dark"));
        indicator.setLayoutParams(indicatorLP);
        addView(indicator);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && tabIndex > -1) {
                    listener.onTabClick(tabIndex);
                }
            }
        });
    }

    public void updateState(Context context, boolean selected) {
        // A selected tab uses log_console_tab_select for both the title and the bar, while an
        // unselected one returns to black text over a dark-gray bar.
        if (selected) {
            titleView.setTextColor(ConsoleConfig.getInstance().getColorValue(getContext(),
                    "log_console_tab_select"));
            indicator.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(getContext(),
                    "log_console_tab_select"));
        } else {
            titleView.setTextColor(ConsoleConfig.getInstance().getColorValue(getContext(),
                    "log_console_black"));
            indicator.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(getContext(),
                    "log_console_gray_dark"));
        }
    }

    /**
     * The index must match the tab's position in the indicator's list, because a click hands it
     * back unchanged to onTabSelected.
     */
    public void setTitle(String title, int tabIndex) {
        this.tabIndex = tabIndex;
        titleView.setText(title);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int tabIndex);
    }
}
