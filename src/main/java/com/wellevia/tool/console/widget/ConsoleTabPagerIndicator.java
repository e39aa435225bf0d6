/*
 * Draws a row of equal-width tabs kept in step with a ViewPager. A tab click and a page swipe both
 * end in onTabSelected, which repaints every tab, moves the pager and tells its LogPagerAdapter
 * which page is selected. setViewPager must be called before setTabNames, because the latter
 * selects tab 0 right away, and that step reads the pager and its adapter.
 */
package com.wellevia.tool.console.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import debug.console.ui.LogPagerAdapter;
import console.log.Logger2;

import java.util.ArrayList;
import java.util.List;

public class ConsoleTabPagerIndicator extends LinearLayout {
    public ViewPager viewPager;
    public Context context;

    /**
     * Holds only tabs that have a name, in display order, so a tab's position in this list equals
     * the tabIndex stored in that tab.
     */
    public List<ConsoleTabView> tabs;

    public ConsoleTabPagerIndicator(Context context) {
        this(context, null);
    }

    public ConsoleTabPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConsoleTabPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setHorizontalGravity(LinearLayout.HORIZONTAL);
        tabs = new ArrayList<>();
    }

    // 监听ViewPager逻辑
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float f, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            onTabSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 切换选中的tab
     *
     * @param selectIndex 选中的tab下标
     */
    private void onTabSelected(int selectIndex) {
        // Every tab is repainted, so exactly one shows as selected when selectIndex is in range.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).updateState(context, i == selectIndex);
        }
        // The cast below needs a LogPagerAdapter on the pager; any other adapter type throws
        // ClassCastException.
        viewPager.setCurrentItem(selectIndex);
        ((LogPagerAdapter) viewPager.getAdapter()).selectPage(selectIndex);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(pageListener);
    }

    public void setTabNames(String[] tabNames) {
        if (tabNames == null || tabNames.length < 1) {
            Logger2.error("tab is null!!!");
            throw new NullPointerException("tab is null!!!");
        }
        // index advances only for named tabs, so ["All", "", "Error"] gives All index 0 and Error
        // index 1.
        int index = 0;
        // All tabs share one weighted LayoutParams and one listener; zero width with weight 1
        // splits the row equally among them.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        TabClickListener listener = new TabClickListener();
        for (String tabName : tabNames) {
            if (!TextUtils.isEmpty(tabName)) {
                ConsoleTabView tab = new ConsoleTabView(context);
                tab.setLayoutParams(lp);
                tab.setTitle(tabName, index);
                tab.setOnTabClickListener(listener);
                addView(tab);
                tabs.add(tab);
                index++;
            }
        }
        // An array that holds only null or empty names throws here, after the loop; the earlier
        // check covers a null or zero-length array.
        if (tabs.size() <= 0) {
            Logger2.error("The count of tabs that has name is 0!!!");
            throw new NullPointerException("The count of tabs that has name is 0!!!");
        }
        onTabSelected(0);
    }

    public class TabClickListener implements ConsoleTabView.OnTabClickListener {
        @Override
        public void onTabClick(int tabIndex) {
            onTabSelected(tabIndex);
        }
    }
}
