/*
 * Holds TaskInfo records keyed by the decimal string of their task id, falling back to
 * PreferencesManager when an id is not in memory, and checks that a record carries positive tid
 * and aid values. A holder-class singleton is the one shared instance, and dumpTaskInfos renders
 * the in-memory map for logging.
 */
package com.wellevia.dfga.sdk.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.TaskInfo;
import com.wellevia.dfga.sdk.utils.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TaskInfoManager {

    public HashMap<String, TaskInfo> taskInfos = new HashMap<String, TaskInfo>();


    private TaskInfoManager() {
    }

    public static class SingletonHolder {
        public static final TaskInfoManager TASK_INFO_MANAGER = new TaskInfoManager();

        public static TaskInfoManager getInstance() {
            return TASK_INFO_MANAGER;
        }
    }

    public static TaskInfoManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the TaskInfo for taskId from memory, or loads it from disk if it is not there.
     */
    public synchronized TaskInfo getTaskInfo(Context context, int taskId) {
        TaskInfo taskInfo = null;
        String msg;
        // Keys are String.valueOf(taskId), so task 7 is looked up as "7"; a record read from disk
        // is returned but not added to taskInfos here.
        if (taskInfos.containsKey(String.valueOf(taskId))) {
            taskInfo = taskInfos.get(String.valueOf(taskId));

            msg = "get TaskInfo from memory taskInfo:" + taskInfo;
        } else {
            taskInfo = PreferencesManager.getTaskBean(context, taskId);

            msg = "get TaskInfo from disk taskInfo:" + taskInfo;
        }

        Logger2.logDebug(msg);

        return taskInfo;
    }

    public boolean isValidTaskInfo(TaskInfo taskInfo) {
        if (taskInfo == null) {
            return false;
        }

        // tid is checked before aid, so a record with both at zero reports only tid. In debug
        // builds the failure throws instead of returning false.
        if (taskInfo.getTid() <= 0) {
            Logger2.logError("taskInfo: tid = " + taskInfo.getTid());

            if(Logger2.isDebug()) {
                throw new IllegalStateException("please call init app info first. tid = " + taskInfo.getTid());
            }

            return false;
        }

        if (taskInfo.getAid() <= 0) {
            Logger2.logError("taskInfo: aid = " + taskInfo.getAid());

            if(Logger2.isDebug()) {
                throw new IllegalStateException("please call initAppInfo first. aid:" + taskInfo.getAid());
            }

            return false;
        }

        return true;
    }

    public String dumpTaskInfos() {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, TaskInfo>> entries = taskInfos.entrySet().iterator();
        Map.Entry<String, TaskInfo> entry;
        while (entries.hasNext()) {
            entry = entries.next();
            // Values are joined with ", " in HashMap iteration order, which is unspecified; an
            // empty map gives an empty string.
            sb.append(entry.getValue().toString());

            if(entries.hasNext()) {
                sb.append(", ");
            }
        }

        return sb.toString();
    }
}
