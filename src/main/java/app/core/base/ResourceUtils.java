/*
 * Looks up resource ids by name and type through a context kept in a static field. setContext must
 * run before any lookup, because every method reads that field. Each typed getter passes its type
 * name to getResourceId, which searches the resources of the stored context's own package.
 */
package app.core.base;

import android.content.Context;

public final class ResourceUtils {

    /**
     * Set by setContext and read by every lookup; it is null until setContext is called.
     */
    public static Context context;

    public static void setContext(Context context) {
        ResourceUtils.context = context;
    }

    /**
     * Get string resource
     *
     * @param name key
     * @return String
     */
    public static String getString(String name) {
        // An unknown name gives id 0 here, and getString then throws Resources.NotFoundException.
        return context.getResources().getString(getResourceId(name, "string"));
    }

    /**
     * 获取res中layout布局文件的id
     */
    public static int getLayoutId(String name) {
        return getResourceId(name, "layout");
    }

    /**
     * 获取res中style的id
     */
    public static int getStyleId(String name) {
        return getResourceId(name, "style");
    }

    /**
     * 获取res中values文件的id
     */
    public static int getStyleableId(String name) {
        return getResourceId(name, "styleable");
    }

    /**
     * 获取res中id文件的id
     */
    public static int getIdResource(String name) {
        return getResourceId(name, "id");
    }

    /**
     * 获取res中values文件的id
     */
    public static int getColorId(String name) {
        return getResourceId(name, "color");
    }

    /**
     * 获取res中values文件的id
     */
    public static int getDimenId(String name) {
        return getResourceId(name, "dimen");
    }

    /**
     * 获取res中values文件的id
     */
    public static int getAttrId(String name) {
        return getResourceId(name, "attr");
    }

    /**
     * 获取res中drawable的id
     */
    public static int getDrawableId(String name) {
        return getResourceId(name, "drawable");
    }

    /**
     * 获取res中animator的id
     */
    public static int getAnimatorId(String name) {
        return getResourceId(name, "animator");
    }

    /**
     * 获取res中指定类型资源的id
     */
    public static int getResourceId(String name, String defType) {
        // Returns 0 when the context's package has no resource with that name and type, so callers
        // must treat 0 as not found.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }
}
