/*
 * Backs a ViewPager with one ListView per level name, and all of them share one LogListAdapter.
 * Switching pages therefore swaps no data; it re-filters the shared list. selectPage records the
 * page and maps its tab name to a level filter for that adapter. Log additions, clears and
 * replacements are forwarded to the adapter unchanged.
 */
package debug.console.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import debug.console.model.LogEntry;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogPagerAdapter extends PagerAdapter {

    /**
     * 等级列表
     */
    private String[] levelNames;

    /**
     * 等级列表对应的pager对象
     */
    private List<ListView> pageViews;

    /**
     * 当前选中的等级
     */
    private int currentPage = 0;

    /**
     * 当前选中的分类
     */
    private String sourceFilter = "sdk";

    /**
     * 日志列表适配器
     */
    private LogListAdapter listAdapter;

    public LogPagerAdapter(Context context, String[] levelNames) {
        this.levelNames = levelNames;
        this.pageViews = new ArrayList<>();
        this.listAdapter = new LogListAdapter(context, new ArrayList<LogEntry>());
        // Every page gets the same adapter, so all pages show the same rows at any moment.
        for (String singleTab : levelNames) {
            ListView page = new ListView(context);
            page.setAdapter(listAdapter);
            pageViews.add(page);
        }

    }

    @Override
    public int getCount() {
        return levelNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return levelNames[position];
    }

    /**
     * 设置log的过滤等级和分类信息
     */
    private void applyLevelFilter() {
        // Tab names map to the level strings LogListAdapter compares. "Error", "Debug" and "Info"
        // are lower-cased, "Warn" becomes "warning", and any other name such as "All" clears the
        // level filter. sourceFilter stays "sdk" throughout this class.
        String level = levelNames[currentPage];
        if ("Error".equals(level) || "Debug".equals(level) || "Info".equals(level)) {
            listAdapter.setFilter(sourceFilter, level.toLowerCase());
        } else if ("Warn".equals(level)) {
            listAdapter.setFilter(sourceFilter, "warning");
        } else {
            listAdapter.setFilter(sourceFilter, "");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The ListViews are built once in the constructor and only attached and detached here, so
        // each page keeps its view across swipes.
        ListView v = pageViews.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public void clearLogs() {
        listAdapter.clear();
    }

    /**
     * Filtering only starts once this is called; until then the shared adapter has no type filter
     * and addItem shows nothing.
     */
    public void selectPage(int page) {
        currentPage = page;
        applyLevelFilter();
    }

    public void addLog(LogEntry entry) {
        listAdapter.addItem(entry);
    }

    public void setLogs(List<LogEntry> entries) {
        listAdapter.replaceLogs(entries);
    }
}
