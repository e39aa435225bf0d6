/*
 * Installs itself as the process-wide handler for uncaught exceptions, reports each crash as an
 * event, then passes the crash on to whichever handler was installed before it. The singleton is
 * built on first getInstance through its holder class. Its constructor saves the existing default
 * handler and then replaces it. setContext must be called first, or uploadCrashEvent logs and
 * drops the report. After reporting, the handler waits three seconds, then delegates to the saved
 * previous handler or the Android runtime handler; with neither, it kills the process.
 */
package com.wellevia.dfga.sdk.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.wellevia.dfga.sdk.event2.EventRouter;
import com.wellevia.dfga.sdk.utils.AppUtils;
import com.wellevia.dfga.sdk.utils.DeviceInfo;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AppTraceManager implements UncaughtExceptionHandler {

    public Context mContext;

    /**
     * 记录上一次的处理引用
     */
    public UncaughtExceptionHandler mLastHandler;

    /**
     * 记录系统crashhandler
     */
    public UncaughtExceptionHandler mSystemHandler;

    /**
     * The backup must happen before installing this handler. Otherwise the saved previous handler
     * would be this object and the crash would loop back into it.
     */
    private AppTraceManager() {
        backUpDefaultHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static AppTraceManager getInstance() {
        return CrashHandlerHolder.getInstance();
    }

    public static class CrashHandlerHolder {
        /**
         * Class initialization of the holder builds the instance once, on first access, and the
         * JVM guarantees this without explicit locking.
         */
        public static final AppTraceManager INSTANCE = new AppTraceManager();

        public static AppTraceManager getInstance() {
            return INSTANCE;
        }
    }

    private void uploadCrashEvent(String eventName, Map<String, String> props) {
        if (mContext == null) {
            Logger2.logError("upload crash event fail ,context is null");
            return;
        }

        // The crash is sent through trackSimpleEvent with the task ID stored in preferences and
        // the fixed code "2004".
        int taskId = PreferencesManager.getTaskId(mContext);
        EventRouter.getInstance().trackSimpleEvent(mContext, taskId, "2004", eventName, props);
    }

    private void reportCrash(Throwable ex) {
        Map<String, String> map = new HashMap<>();
        map.put("crashTime", DeviceInfo.getCurrentDateTime());

        String stackTrace = StringUtils2.stackTraceToString(ex);
        Logger2.logError(stackTrace);
        map.put("stackTrace", stackTrace);

        //内存不足
        if (ex instanceof OutOfMemoryError) {
            // Out-of-memory crashes get extra diagnostics: the live threads, supported ABIs, and
            // system and Java heap figures. Memory figures are converted to kB by integer
            // division, so 3000000000 bytes becomes 2929687kB.
            Set<Thread> threads = AppUtils.getAllThreads();
            if (threads != null) {
                int size = threads.size();
                map.put("threadSize", String.valueOf(size));
                map.put("allThreads", threads.toString());
            }

            // The SUPPORTED_ABIS fields exist only from API 21, so older devices skip them.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                map.put("cpu_all", Arrays.asList(Build.SUPPORTED_ABIS).toString());
                map.put("cpu_32", Arrays.asList(Build.SUPPORTED_32_BIT_ABIS).toString());
                map.put("cpu_64", Arrays.asList(Build.SUPPORTED_64_BIT_ABIS).toString());
            }

            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            map.put("sysTotalMem", memoryInfo.totalMem / 1024 + "kB");
            map.put("sysAvailMem", memoryInfo.availMem / 1024 + "kB");
            map.put("sysThreshold", memoryInfo.threshold / 1024 + "kB");
            map.put("sysLowMemory", String.valueOf(memoryInfo.lowMemory));
            map.put("maxMemoryClass", activityManager.getMemoryClass() + "M");
            map.put("maxLargeMemoryClass", activityManager.getLargeMemoryClass() + "M");
            map.put("javaMaxMem", (Runtime.getRuntime().maxMemory() / 1024) + "kB");
            map.put("javaFreeMem", (Runtime.getRuntime().freeMemory() / 1024) + "kB");
            map.put("javaTotalMem", (Runtime.getRuntime().totalMemory() / 1024) + "kB");

            map.put("VmSize", AppUtils.getVmSize());
            map.put("Threads", AppUtils.getThreadCount());
            map.put("maxThreads", AppUtils.getThreadsMax());

            map.put("fdLimit", AppUtils.getMaxOpenFiles());
            map.put("currentFdNum", AppUtils.getOpenFdCount());
        }

        // The event name is the throwable's toString, which is its class name plus message. It
        // falls back to the stack trace text only when ex is null.
        String crashMessage = ex != null ? ex.toString() : stackTrace;

        uploadCrashEvent(crashMessage, map);
    }

    /**
     * Scans the current thread's stack for an uncaughtException frame of the handler's class. If
     * one is found, that handler is already running further up, for example because it delegated
     * to this one, and calling it again would recurse. So the method returns false.
     */
    private boolean isHandlerNotOnStack(UncaughtExceptionHandler handler) {
        String name = handler.getClass().getName();
        StackTraceElement[] traceElmentArray = Thread.currentThread().getStackTrace();

        for (StackTraceElement aTraceElmentArray : traceElmentArray) {
            String className = aTraceElmentArray.getClassName();
            String methodName = aTraceElmentArray.getMethodName();
            if (name.equals(className) && "uncaughtException".equals(methodName)) {
                return false;
            }
        }
        return true;
    }

    private void backUpDefaultHandler() {
        UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currentHandler != null) {
            //如果已经设置过了则返回
            if (AppTraceManager.class.getName().equals(currentHandler.getClass().getName())) {
                return;
            }
            //如果是android系统处理器，则保存
            if ("com.android.internal.os.RuntimeInit$UncaughtHandler".equals(currentHandler.getClass().getName()))
                mSystemHandler = currentHandler;
            // Any non-null previous handler is stored here, including the Android runtime one,
            // which can therefore sit in both fields.
            mLastHandler = currentHandler;

            Logger2.logInfo("back up last handle is " + mLastHandler);
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            reportCrash(ex);
            // The three-second pause before handing on gives work started by reportCrash time to
            // proceed before the process is terminated. An interrupt during the sleep is caught by
            // the catch block below.
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Running this in finally means delegation still happens when reporting throws
            // anything, including an Error that the catch does not handle.
            if (mLastHandler != null && isHandlerNotOnStack(mLastHandler)) {
                Logger2.logInfo("last handle start!" + mLastHandler);
                mLastHandler.uncaughtException(thread, ex);
                Logger2.logInfo("last handle start!" + mLastHandler);
            } else if (mSystemHandler != null) {
                Logger2.logInfo("system handle start!" + mSystemHandler);
                mSystemHandler.uncaughtException(thread, ex);
                Logger2.logInfo("system handle start!" + mSystemHandler);
            } else {
                // With no handler to delegate to, the process is killed directly and System.exit
                // is called as well.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        }

    }
}
