/*
 * Holds fixed build constants: package name, build type, flavor, version code and name, and a
 * debug flag.
 */
package app.core.base;

public final class BuildInfo {

    public static final String packageName = "com.example.framework.base";

    /**
     * @deprecated please use {@link #packageName}
     */
    @Deprecated
    public static final String legacyPackageName = "com.example.framework.base";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final int versionCode = 202;

    public static final String versionName = "1.3.3.1.1";

    /**
     * This is a compile-time constant false, so the compiler can drop branches guarded by it.
     */
    public static final boolean debug = false;
}
