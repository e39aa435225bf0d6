/*
 * Keeps one cached AB-test configuration on the app cache directory for each combination of
 * project, server URL, current user and device. Loads and saves both go through one shared
 * single-thread executor, so they run one at a time in the order they were submitted. The cache
 * file name is the MD5 of the four values joined in a fixed order, and the two methods must build
 * it the same way. Because the user ID is read when the task runs, a user change between a save
 * and a load makes the load look at a different file.
 */
package com.wellevia.dfga.sdk.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.bean.ABTestConfigServer;
import com.wellevia.dfga.sdk.network.JsonUtil;
import com.wellevia.dfga.sdk.utils.DeviceInfo;
import com.wellevia.dfga.sdk.utils.FileUtils;
import com.wellevia.dfga.sdk.utils.HashUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * feature:用户AB实验的配置管理
 */
public class ABTestManager {
    public interface ABTestCallback<T> {
        void onResult(T result);
    }

    /**
     * A single worker thread means a save submitted before a load has finished writing before that
     * load reads the file.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 从缓存中加载配置
     *
     * @param context     上下文
     * @param projectName 上层调用传入项目名称，获取当前项目名称下的ABTest配置
     * @param callback    回调
     */
    public static void loadCachedConfig(final Context context, final String projectName, final String baseUrl, final ABTestCallback<ABTestConfigServer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String userId = UserPropertyManager.getInstance().getCurrentUserId(projectName);
                String deviceUuid = DeviceInfo.getDeviceUuid(context);
                // The four values are joined with no separator. Keep this order identical to
                // saveCachedConfig or a load will never find what a save wrote.
                String cacheKey = HashUtil.md5(projectName + baseUrl + userId + deviceUuid);
                File cacheFile = new File(context.getCacheDir(), cacheKey);

                String cacheContent = FileUtils.readFile(cacheFile);

                ABTestConfigServer abTestConfigServer = JsonUtil.fromJsonClass(cacheContent, ABTestConfigServer.class);
                // The callback runs on the executor thread, not the caller's thread, so any UI
                // work must be posted back by the caller.
                callback.onResult(abTestConfigServer);
            }
        });
    }

    /**
     * 保存配置信息
     */
    public static void saveCachedConfig(final Context context, final String projectName, final String baseUrl, final String configServerJson) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String userId = UserPropertyManager.getInstance().getCurrentUserId(projectName);
                String deviceUuid = DeviceInfo.getDeviceUuid(context);
                // The name must match the key built in loadCachedConfig.
                File cacheFile = new File(context.getCacheDir(), HashUtil.md5(projectName + baseUrl + userId + deviceUuid));
                FileUtils.writeFile(cacheFile, configServerJson, false);
            }
        });
    }
}
