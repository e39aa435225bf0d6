/*
 * Hosts a floating log console that switches between a small name button at the top right and an
 * expanded content panel. The panel is inflated from the console_log_layout resource, looked up by
 * name; if that or the view lookup throws, a ConsoleContentView built in code is used instead. The
 * first setTabs call creates the LogPagerAdapter and binds the pager and the tab indicator, after
 * which addLogs and addLog feed that adapter, while setModules fills the module strip. A
 * ConsoleClickListener is told about clear presses and about the panel expanding or collapsing.
 */
package com.wellevia.tool.console.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import debug.console.ui.LogPagerAdapter;
import console.log.Logger2;
import debug.console.model.LogEntry;
import console.ui.ConsoleConfig;
import console.ui.ConsoleDrawables;
import console.ui.ResourceUtils;
import console.ui.LogFiles;

import java.util.List;

public class ConsolePanelView extends RelativeLayout {
    // 内容区域
    public RelativeLayout contentView;
    public TextView nameButton;

    // 日志区域
    public ConsoleModuleView moduleView;
    public ViewPager viewPager;
    public ConsoleTabPagerIndicator tabIndicator;
    // 底部区域
    public TextView clearButton;
    public TextView hideButton;

    public Context context;

    /**
     * This listener is optional; both the clear handling and the toggle notification check it for
     * null.
     */
    public ConsoleClickListener listener;

    /**
     * Stays null until the first setTabs call, and until then the log methods do not pass logs to
     * any adapter.
     */
    public LogPagerAdapter adapter;

    public ConsolePanelView(Context context) {
        this(context, null);
    }

    public ConsolePanelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConsolePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContent(context);
    }

    private void initContent(Context context) {
        this.context = context;
        // Any exception from the layout lookup, the inflation, or the casts and listener setup in
        // initViews switches to the ConsoleContentView built in code. That branch copies only the
        // module view, pager and tab indicator references; the clear and hide button fields are
        // not assigned there.
        try {
            int resourceId = ResourceUtils.getLayoutId(context, "console_log_layout");
            Logger2.debug("resourceId = " + resourceId);
            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(resourceId, null, false);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.toString());
            contentView = new ConsoleContentView(context);
            moduleView = ((ConsoleContentView) contentView).getModuleView();
            viewPager = ((ConsoleContentView) contentView).getViewPager();
            tabIndicator = ((ConsoleContentView) contentView).getTabIndicator();
        }
        // The panel starts hidden, so the console first appears as the name button alone.
        contentView.setVisibility(GONE);
        addView(contentView);

        nameButton = new TextView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = ConsoleConfig.getInstance().getDimenPixels(context,
                "console_margin_left");
        // -1 is RelativeLayout.TRUE, so the button sits at the right edge, set in by the
        // console_margin_left dimension.
        lp.addRule(ALIGN_PARENT_RIGHT, -1);
        nameButton.setLayoutParams(lp);
        nameButton.setGravity(Gravity.CENTER);
        nameButton.setText(ConsoleConfig.getInstance().getString(context, "console_name"));
        nameButton.setTextColor(Color.WHITE);
        nameButton.setTextSize(ConsoleConfig.getInstance().getDimensionValue(context, "log_console_text_size_btn", false));
        int padding_v = ConsoleConfig.getInstance().getDimenPixels(context, "console_padding_v");
        int padding_h = ConsoleConfig.getInstance().getDimenPixels(context, "console_padding_h");
        nameButton.setPadding(padding_h, padding_v, padding_h, padding_v);
        // setBackground needs API 16; below that, the button keeps no custom background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            nameButton.setBackground(ConsoleDrawables.createConsoleBackground(context));
        }
        addView(nameButton);

        nameButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateExpanded(true);
            }
        });
    }

    /**
     * Casting a found view to the wrong type, or a missing clear or hide button, makes this method
     * throw, and initContent then falls back to the view built in code.
     */
    private void initViews() {
        View viewModuleView = contentView.findViewById(ResourceUtils.getIdId(getContext(), "log_console_module"));
        moduleView = (ConsoleModuleView) viewModuleView;
        View viewViewPager = contentView.findViewById(ResourceUtils.getIdId(getContext(), "console_viewpager"));
        viewPager = (ViewPager) viewViewPager;
        View viewTabs = contentView.findViewById(ResourceUtils.getIdId(getContext(), "console_tab_indicator"));
        tabIndicator = (ConsoleTabPagerIndicator) viewTabs;

        clearButton = (TextView) contentView.findViewById(ResourceUtils.getIdId(getContext(), "console_clear"));
        hideButton = (TextView) contentView.findViewById(ResourceUtils.getIdId(getContext(), "console_hide"));

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's logs are cleared only when a listener is registered, and only
                // after onClear has run.
                if (listener != null) {
                    listener.onClear();
                    LogPagerAdapter adapter = (LogPagerAdapter) viewPager.getAdapter();
                    if (adapter != null) {
                        adapter.clearLogs();
                    }
                }
            }
        });
        hideButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateExpanded(false);
            }
        });

    }

    /**
     * Expanding hides the name button, shows the panel and paints opaque gray behind it;
     * collapsing reverses all three and leaves a transparent background. The listener is told
     * after the views have changed.
     */
    private void updateExpanded(boolean expanded) {
        nameButton.setVisibility(expanded ? GONE : VISIBLE);
        contentView.setVisibility(expanded ? VISIBLE : GONE);
        setBackgroundColor(expanded ? 0xFF888888 : Color.TRANSPARENT);
        if (listener != null) {
            listener.onToggle(expanded);
        }
    }

    public void setOnConsoleClickListener(ConsoleClickListener listener) {
        this.listener = listener;
    }

    public void addLogs(List<LogEntry> logs) {
        if (adapter != null) {
            adapter.setLogs(logs);
        }
    }

    /**
     * Each entry is written out through LogFiles with the application context, even before setTabs
     * has created an adapter.
     */
    public void addLog(LogEntry log) {
        if (adapter != null) {
            adapter.addLog(log);
        }
        LogFiles.writeLog(getContext().getApplicationContext(), log);
    }

    /**
     * 初始化Tabs
     *
     * @param tabNames Tab名称
     */
    public void setTabs(String[] tabNames) {
        // Only the first call creates the adapter, sets it on the pager and binds the indicator.
        // setViewPager has to come before setTabNames, because setTabNames selects tab 0 through
        // the pager and its LogPagerAdapter.
        if (adapter == null) {
            // 第一次初始化才需要
            adapter = new LogPagerAdapter(context, tabNames);
            viewPager.setAdapter(adapter);
            tabIndicator.setViewPager(viewPager);
        }
        tabIndicator.setTabNames(tabNames);
    }

    public void setModules(String[] moduleNames) {
        // A null array throws NullPointerException. Each name goes through addModule, so
        // duplicates are skipped and an empty name throws.
        for (String module : moduleNames) {
            if (moduleView != null) {
                moduleView.addModule(module);
            }
        }
    }

    public interface ConsoleClickListener {
        void onClear();

        void onToggle(boolean expanded);
    }
}
