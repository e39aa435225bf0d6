/*
 * Stores every log entry in allLogs and exposes to a ListView only the entries whose type equals
 * currentType and whose level equals currentLevel, or any level when currentLevel is empty.
 * setFilter rebuilds the visible list from all entries, addItem stores and tests one entry, and
 * replaceLogs swaps in a new backing list. Each of these ends with notifyDataSetChanged so
 * attached lists redraw. getView renders each row as one text line coloured by the current level
 * filter.
 */
package debug.console.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import console.ui.ConsoleConfig;
import console.log.Logger2;
import debug.console.model.LogEntry;

import java.util.ArrayList;
import java.util.List;

public class LogListAdapter extends BaseAdapter {

    /**
     * Both stay null until setFilter runs, and a null currentType matches no entry in
     * addIfMatches.
     */
    private String currentType;
    private String currentLevel;

    /**
     * allLogs is the list passed in, not a copy, so clear() also empties the caller's list.
     */
    private List<LogEntry> allLogs;
    private List<LogEntry> visibleLogs;
    private Context context;

    public LogListAdapter(Context context, List<LogEntry> logs) {
        this.context = context;
        allLogs = logs;
        visibleLogs = new ArrayList<>();
    }

    private void addIfMatches(LogEntry entry) {
        // The type must match exactly and case-sensitively. With type "sdk" and level "error", an
        // "sdk" entry of level "error" is kept and one of level "info" is dropped.
        if (entry.getType().equals(currentType)) {
            if (TextUtils.isEmpty(currentLevel) || entry.getLevel().equals(currentLevel)) {
                visibleLogs.add(entry);
            }
        }
    }

    public void clear() {
        allLogs.clear();
        visibleLogs.clear();
        notifyDataSetChanged();
    }

    /**
     * The entry is always stored but only shown if it passes the current filter.
     */
    public void addItem(LogEntry item) {
        allLogs.add(item);
        addIfMatches(item);
        notifyDataSetChanged();
    }

    public void setFilter(String sourceFilter, String levelFilter) {
        this.currentType = sourceFilter;
        this.currentLevel = levelFilter;
        Logger2.debug("size = " + visibleLogs.size() + ", total = " + allLogs.size() + ", type = " + currentType + ", level = " + currentLevel);
        // The list is rebuilt from scratch, so the cost grows with the total number of stored
        // entries.
        visibleLogs.clear();
        for (LogEntry item : allLogs) {
            addIfMatches(item);
        }
        Logger2.debug("size = " + visibleLogs.size() + ", total = " + allLogs.size());
        notifyDataSetChanged();
    }

    public void replaceLogs(List<LogEntry> entries) {
        // Keeps the caller's list and rebuilds visibleLogs; before setFilter runs, every entry is shown.
        allLogs = entries;
        visibleLogs.clear();
        if (currentType == null) {
            visibleLogs.addAll(entries);
        } else {
            for (LogEntry item : entries) {
                addIfMatches(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleLogs.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an entry's id changes whenever the filter or the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new row is inflated from the platform layout only when none is
        // offered, and its TextView is cached in the view's tag.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(android.R.layout.activity_list_item, null, false);
            holder.textView = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The "All" view shows "level:message"; a filtered view shows only the message and blanks
        // any entry of another level.
        if (TextUtils.isEmpty(currentLevel)) {
            holder.textView.setText(visibleLogs.get(position).getLevel() + ":" + visibleLogs.get(position).getMessage());
        } else {
            if (currentLevel.equals(visibleLogs.get(position).getLevel())) {
                holder.textView.setText(visibleLogs.get(position).getMessage());
            } else {
                holder.textView.setText("");
            }
        }

        // The whole list gets one colour, chosen by the level filter. These strings are the ones
        // LogPagerAdapter passes; an empty or unknown level gets the "all" colour.
        if ("error".equals(currentLevel)) {
            holder.textView.setTextColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_level_error"));
        } else if ("warning".equals(currentLevel)) {
            holder.textView.setTextColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_level_warn"));
        } else if ("debug".equals(currentLevel)) {
            holder.textView.setTextColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_level_debug"));
        } else if ("info".equals(currentLevel)) {
            holder.textView.setTextColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_level_info"));
        } else {
            holder.textView.setTextColor(ConsoleConfig.getInstance().getColorValue(context, "log_console_level_all"));
        }
        return view;
    }

    private static class ViewHolder {
        private TextView textView;
    }
}
