package com.wellevia.dfga.sdk.manager.third;

import com.wellevia.dfga.sdk.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.manager.UserPropertyManager;
import com.wellevia.dfga.sdk.network.JsonUtil;

/**
 * Third-party login info per project, kept in the user property preferences.
 */
public class ThirdLoginManager {
    private static final ThirdLoginManager INSTANCE = new ThirdLoginManager();

    public static ThirdLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null info clears what was stored for the project.
     */
    public void saveThirdLoginInfo(String projectName, String userId, ThirdLoginInfo info) {
        UserPropertyManager.getInstance().saveThirdLoginInfo(projectName, info);
    }

    public ThirdLoginInfo getThirdLoginInfo(String projectName) {
        return JsonUtil.fromJsonClass(UserPropertyManager.getInstance().getThirdLoginInfo(projectName), ThirdLoginInfo.class);
    }
}
