/*
 * Builds a log console panel entirely in code as a RelativeLayout, stacked from top to bottom: a
 * module strip, a tab indicator, a ViewPager for log pages, a horizontal divider, and a bottom bar
 * with clear and hide buttons. Sizes, colors and strings are looked up by resource name through
 * ConsoleConfig. The views are exposed as public fields and through three getters, so a container
 * can wire up the pager, the tabs and the buttons after construction. Layout rules refer to
 * sibling ids, so each referenced view gets its id and is created before any rule that names it.
 */
package com.wellevia.tool.console.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import console.ui.ConsoleConfig;
import console.ui.ConsoleDrawables;
import sdk.lib.console.core.util.ViewIds;

public class ConsoleContentView extends RelativeLayout {
    public ConsoleModuleView moduleView;
    public ViewPager viewPager;

    public ConsoleTabPagerIndicator tabIndicator;

    public LinearLayout tabBar;
    public TextView clearButton;
    public TextView hideButton;

    public ConsoleContentView(Context context) {
        this(context, null);
    }

    public ConsoleContentView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end here, so the child views are built however this view is
     * created.
     */
    public ConsoleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // View.setBackground exists only from API 16, so older devices get no background here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(ConsoleDrawables.createDivider(context));
        }
        int divider = ConsoleConfig.getInstance().getDimenPixels(context, "log_console_divider");
        // Padding equal to the divider thickness leaves a border of that width around the
        // children, where this view's own background shows through.
        setPadding(divider, divider, divider, divider);

        // 标签
        moduleView = new ConsoleModuleView(context);
        // The id has to be set before the BELOW rule for tabIndicator reads moduleView.getId();
        // the same ordering holds for tabIndicator, tabBar and divider2 below.
        ViewIds.assignId(moduleView, 10000);
        int tabHeight = ConsoleConfig.getInstance().getDimenPixels(context, "log_console_height_tab");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight);
        moduleView.setLayoutParams(lp);
        moduleView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        addView(moduleView);
        // 标签分类
        tabIndicator = new ConsoleTabPagerIndicator(context);
        ViewIds.assignId(tabIndicator, 10001);
        int tabSecondHeight = ConsoleConfig.getInstance().getDimenPixels(context, "log_console_height_tab_second");
        LayoutParams lpTabSecond = new LayoutParams(LayoutParams.MATCH_PARENT, tabSecondHeight);
        lpTabSecond.addRule(BELOW, moduleView.getId());
        tabIndicator.setLayoutParams(lpTabSecond);
        tabIndicator.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_gray_light"));
        addView(tabIndicator);
        // 底部按钮栏
        tabBar = new LinearLayout(context);
        ViewIds.assignId(tabBar, 10002);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        int tabBarHeight = ConsoleConfig.getInstance().getDimenPixels(context, "log_console_height_tab");
        LayoutParams lpBar = new LayoutParams(LayoutParams.MATCH_PARENT, tabBarHeight);
        // -1 is the value of RelativeLayout.TRUE, which pins the bar to the bottom edge.
        lpBar.addRule(ALIGN_PARENT_BOTTOM, -1);
        tabBar.setLayoutParams(lpBar);
        tabBar.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_gray"));
        addView(tabBar);
        // The buttons can only be added once tabBar exists, because createButtons adds them into
        // it.
        createButtons();
        // 分隔线
        View divider2 = createDivider(0);
        ViewIds.assignId(divider2, 10003);
        // The cast holds because createDivider(0) returns RelativeLayout.LayoutParams; any other
        // dir would carry LinearLayout params instead.
        LayoutParams lp2 = (LayoutParams) divider2.getLayoutParams();
        lp2.addRule(ABOVE, tabBar.getId());
        addView(divider2);
        // 内容
        viewPager = new ViewPager(context);
        LayoutParams lpViewPager = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Although it is sized MATCH_PARENT, the pager is held between the tab indicator and the
        // divider above the bottom bar, so it takes whatever height is left.
        lpViewPager.addRule(RelativeLayout.ABOVE, divider2.getId());
        lpViewPager.addRule(RelativeLayout.BELOW, tabIndicator.getId());
        viewPager.setLayoutParams(lpViewPager);
        viewPager.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_white"));
        addView(viewPager);
    }

    /**
     * The bar ends up holding clear, a vertical divider, then hide; no click handlers are attached
     * here.
     */
    private void createButtons() {
        clearButton = createButton();
        clearButton.setText(ConsoleConfig.getInstance().getString(getContext(), "console_clear"));
        tabBar.addView(clearButton);
        // 分隔线
        View divider = createDivider(1);
        tabBar.addView(divider);

        hideButton = createButton();
        hideButton.setText(ConsoleConfig.getInstance().getString(getContext(), "console_hide"));
        tabBar.addView(hideButton);
    }

    private TextView createButton() {
        TextView btn = new TextView(getContext());
        // Zero width with weight 1 makes the two buttons split the bar's spare width equally,
        // while the divider between them keeps its fixed width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        btn.setLayoutParams(lp);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(ConsoleConfig.getInstance().getDimensionValue(getContext(), "log_console_text_size_btn", false));
        btn.setTextColor(ConsoleConfig.getInstance().getColorValue(getContext(), "log_console_black"));
        return btn;
    }

    /**
     * dir 0 gives a horizontal line for a RelativeLayout, and any other value gives a vertical
     * line for a LinearLayout. If the divider dimension is 2px, dir 0 yields MATCH_PARENT by 2,
     * and dir 1 yields 2 by MATCH_PARENT with the vertical margin above and below.
     */
    private View createDivider(int dir) {
        View view = new View(getContext());
        int height = ConsoleConfig.getInstance().getDimenPixels(getContext(), "log_console_divider");
        int width = height;
        width = dir == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        height = dir == 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
        if (dir == 0) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            view.setLayoutParams(lp);
        } else {
            // 垂直分隔线
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width, height);
            int vm = ConsoleConfig.getInstance().getDimenPixels(getContext(), "log_console_divider_v_margin");
            lp2.topMargin = vm;
            lp2.bottomMargin = vm;
            view.setLayoutParams(lp2);
        }
        view.setBackgroundColor(ConsoleConfig.getInstance().getColorValue(getContext(),
                "log_console_gray_dark"));
        return view;
    }

    public ConsoleModuleView getModuleView() {
        return moduleView;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public ConsoleTabPagerIndicator getTabIndicator() {
        return tabIndicator;
    }
}
