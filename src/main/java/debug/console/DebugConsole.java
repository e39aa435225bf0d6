/*
 * Keeps one process-wide log console that buffers entries until a panel exists, then shows the
 * panel in a popup window anchored to a caller's view. Log calls pass through addLogEntry, which
 * drops empty messages, into addLog. addLog either queues entries in pendingLogs or hands the
 * queue to the panel and posts each new entry to it. showWithMargin builds a fresh panel and
 * popup, sizes them in pixels from dp values and shows them near the bottom-right after a delay.
 * The panel's toggle callback switches the popup between that small size and a full-width,
 * half-screen size.
 */
package debug.console;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.wellevia.tool.console.widget.ConsolePanelView;

import console.ui.ConsoleConfig;
import console.log.Logger2;
import debug.console.model.LogEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户端日志控制台
 */
public class DebugConsole {

    /**
     * 日志浮层的默认宽度
     */
    private static final int DEFAULT_WIDTH_DP = 120;

    /**
     * 日志界面Tab命名
     */
    private static final String[] tabNames = {
            "All",
            "Info",
            "Debug",
            "Warn",
            "Error",
    };

    /**
     * 分类列表
     */
    private static final String[] moduleNames = {
            "Apk",
            "Act",
            "Js",
            "Dfga",
            "Push",
            "Space",
            "Fairy",
            "Sdk",
    };

    private ConsolePanelView consoleView;
    private PopupWindow popupWindow;
    /**
     * Static, unlike the other fields. It is set true as soon as showWithMargin schedules the
     * show, not when the window appears, and only dismiss clears it.
     */
    private static boolean visible;

    /**
     * Popup size and bottom offset in pixels, computed in showWithMargin and reused by the toggle
     * callback to restore the small layout; zero until the first show.
     */
    private int windowHeight = 0;
    private int windowWidth = 0;
    private int marginBottom = 0;

    private View anchorView;
    /**
     * Entries received while no panel exists; null again once handed to a panel.
     */
    private List<LogEntry> pendingLogs;

    /**
     * The JVM creates INSTANCE on first use of ConsoleHolder, so the singleton is built lazily and
     * only once, without explicit locking.
     */
    public static class ConsoleHolder {
        private static final DebugConsole INSTANCE = new DebugConsole();

        public static DebugConsole getInstance() {
            return INSTANCE;
        }
    }

    public static DebugConsole getInstance() {
        return ConsoleHolder.getInstance();
    }

    private DebugConsole() {

    }

    private ConsolePanelView.ConsoleClickListener clickListener = new ConsolePanelView.ConsoleClickListener() {
        @Override
        public void onToggle(boolean miniMode) {
            // The popup is dismissed first and then shown again with the new width and height.
            dismissPopup();
            Logger2.debug("screenHeight = " + ConsoleConfig.getInstance().getScreenHeight());
            if (miniMode) {
                // When miniMode is true the popup spans the screen width and half its height (a
                // 1920 px screen gives 960 px) and sits at the bottom-left with no offset.
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ConsoleConfig.getInstance().getScreenHeight() / 2);
                showAtLocation(0, 0);
            } else {
                popupWindow.setWidth(windowWidth);
                popupWindow.setHeight(windowHeight);
                // x is screen width minus popup width, which puts the right edge at the screen's
                // right side; marginBottom lifts the popup off the bottom because showAtLocation
                // uses Gravity.BOTTOM.
                showAtLocation(ConsoleConfig.getInstance().getScreenWidth() - windowWidth, marginBottom);
            }
        }

        @Override
        public void onClear() {

        }
    };

    public void logApk(String msg, String level) {
        addLogEntry(msg, level, "apk");
    }

    /**
     * 添加日志显示
     *
     * @param logEntry 日志信息
     */
    public synchronized void addLog(final LogEntry logEntry) {
        // With a panel present, queued entries are handed over first so they arrive before the new
        // one, and the queue is dropped. The new entry is posted to the panel's message queue
        // rather than added directly.
        if (consoleView != null) {
            if (pendingLogs != null) {
                consoleView.addLogs(pendingLogs);
                pendingLogs = null;
            }

            consoleView.post(new Runnable() {
                @Override
                public void run() {
                    consoleView.addLog(logEntry);
                }
            });
        } else {
            if (pendingLogs == null) {
                pendingLogs = new ArrayList<>();
            }
        }

        // The queue is only non-null here when no panel exists, so after the first flush later
        // entries go only to the panel.
        if (pendingLogs != null) {
            pendingLogs.add(logEntry);
        }

    }

    /**
     * 添加日志信息
     *
     * @param msg    日志信息
     * @param level  日志等级
     * @param module 所属模块
     */
    public void addLogEntry(String msg, String level, String module) {
        // Null or empty messages are discarded before any LogEntry is built.
        if (!TextUtils.isEmpty(msg)) {
            addLog(new LogEntry(msg, level, module));
        }
    }

    public void logSdk(String msg, String level) {
        addLogEntry(msg, level, "sdk");
    }

    public void show(View anchor) {
        showWithMargin(anchor, 0);
    }

    public void showWithMargin(View anchor, int marginDp) {
        dismissPopup();
        anchorView = anchor;

        // 设置日志浮层的参数
        // 容器点上下文
        Context context = anchor.getContext();
        // 初始化配置
        ConsoleConfig.getInstance().init(context);
        // 日志浮层
        consoleView = new ConsolePanelView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the bottom margin of 100 is raw pixels,
        // unlike the dp-based sizes below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.bottomMargin = 100;
        consoleView.setLayoutParams(params);
        // 设置日志浮层点击事件
        consoleView.setOnConsoleClickListener(clickListener);
        // 设置日志分类列表
        consoleView.setModules(moduleNames);
        // 设置日志Tab名称
        consoleView.setTabs(tabNames);
        // 日志浮层窗口
        popupWindow = new PopupWindow(consoleView);
        // 默认宽度，dp单位转px单位
        windowWidth = ConsoleConfig.getInstance().dpToPx(anchorView.getContext(), DEFAULT_WIDTH_DP);
        // 默认高度,dp单位转px单位
        windowHeight = ConsoleConfig.getInstance().dpToPx(context, 50);
        // 移动时底部的边距
        marginBottom = ConsoleConfig.getInstance().dpToPx(context, marginDp);
        Logger2.debug("marginBottom = " + marginDp + ", mMarginBottom = " + marginBottom);
        // 窗口显示默认宽度
        popupWindow.setWidth(windowWidth);
        Logger2.debug("screenHeight = " + windowHeight);
        // 窗口显示默认高度
        popupWindow.setHeight(windowHeight);
        // The show runs 500 ms later on the anchor's message queue, while visible is already true.
        // With a 1080 px screen and density 3, windowWidth is 360 px and x is 720.
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAtLocation(ConsoleConfig.getInstance().getScreenWidth() - windowWidth, marginBottom);
            }
        }, 500);
        visible = true;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * 在指定位置显示日志浮层
     *
     * @param x 横坐标
     * @param y 纵坐标
     */
    private void showAtLocation(int x, int y) {
        // Exceptions from showing are printed and logged instead of propagated, so a failed show
        // leaves the popup hidden while visible stays true.
        try {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, x, y);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.toString());
        }
    }

    private void dismissPopup() {
        // The popupWindow reference is kept so the toggle callback can resize and re-show it;
        // nothing is dismissed once visible is false.
        if (visible && popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void dismiss() {
        // Clears the flag and drops the popup; consoleView is kept, so addLog keeps posting
        // entries to that panel.
        visible = false;
        Logger2.debug("consoleWindow " + (popupWindow == null ? "= null" : "!= null"));
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
