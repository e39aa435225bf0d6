package lib.util.base.common.app;

import android.app.Application;

import java.lang.reflect.Method;

/**
 * Gives code without a Context the running Application.
 */
public final class AppHolder {

    private static volatile Application app;

    private AppHolder() {
    }

    /**
     * The process's Application, as the framework's ActivityThread holds it.
     */
    public static Application getApp() {
        if (app == null) {
            try {
                Method currentApplication = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication");
                app = (Application) currentApplication.invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Application is not available", e);
            }
        }
        return app;
    }
}
