/*
 * Keeps one static configuration map and builds share initializers from it. setConfig must run
 * before create, because create passes whatever map is current to the new initializer's init.
 * setConfig also turns on a permission flag in the Tencent SDK by reflection, and ignores any
 * failure.
 */
package app.share.params;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.lang.reflect.Method;
import java.util.Map;

public class ShareHelper {

    public static Map<String, ShareParam> config = null;

    /**
     * cls needs a public no-argument constructor; if instantiation fails, the exception is only
     * printed and t stays null.
     */
    public static <T extends ShareInitializer> T create(Class<T> cls, Activity activity) {
        T t = null;
        try {
            t = cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        assert t != null;
        t.init(activity, config);
        return t;
    }

    public static void setConfig(Map<String, ShareParam> config1) {
        config = config1;
        // 通过反射调用 Tencent.setIsPermissionGranted(true)
        try {
            // The class is looked up by name, so this compiles without that SDK; a missing class
            // or method lands in the catch and is only printed.
            @SuppressLint("PrivateApi") Class<?> tencent = Class.forName("com.tencent.tauth.Tencent");
            Method setIsPermissionGranted = tencent.getDeclaredMethod("setIsPermissionGranted", boolean.class);
            setIsPermissionGranted.invoke(null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ShareInitializer {

        void init(Activity activity, Map<String, ShareParam> param);
    }
}
