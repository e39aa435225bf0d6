/*
 * Singleton that reads Android system properties by calling
 * android.os.SystemProperties.get(String) through reflection, because apps cannot call that class
 * directly.
 */
package com.wellevia.dfga.sdk.utils.monitor;

public class SystemProps {

    /**
     * The JVM creates INSTANCE once, when this holder class is first initialized by getInstance.
     */
    public static class SingletonHolder {
        public static final SystemProps INSTANCE = new SystemProps();

        public static SystemProps getInstance() {
            return INSTANCE;
        }
    }

    private SystemProps() {
    }

    public static final SystemProps getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取系统属性
     *
     * @param prop 属性名
     * @return 属性值，获取失败时为 null
     */
    public String getProperty(final String prop) {
        String property = null;
        // A missing class, a missing method or an invocation error yields null rather than an
        // exception.
        try {
            final Object service = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class)
                    .invoke(null, prop);
            if (service != null) {
                property = (String) service;
            }
        } catch (Throwable ignored) {

        }
        return property;
    }
}
