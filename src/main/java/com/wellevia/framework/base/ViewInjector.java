/*
 * Fills fields annotated with BindView by resolving each annotation's resource name and type to an
 * ID in the view's package, then finding that view under a root view. Fields are written by
 * reflection, private ones included, but only fields declared directly on the scanned class are
 * seen. injectViews scans the object's runtime class, and injectViewsOfClass scans a given class
 * while writing into the same object. injectActivity sets the content view first, so the decor
 * view already holds the layout when the lookups run.
 */
package com.wellevia.framework.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * View注入
 *
 */
public final class ViewInjector {

    /**
     * 绑定Activity中的View
     *
     * @param context  Activity
     * @param layoutId layoutId
     */
    public static void injectActivity(Activity context, int layoutId) {
        // This must come first, because the decor view holds none of the layout's views before
        // setContentView.
        context.setContentView(layoutId);
        injectViews(context, context.getWindow().getDecorView());
    }

    /**
     * 绑定View
     *
     * @param object Object
     * @param view   View
     */
    public static void injectViews(Object object, View view) {
        Context context = view.getContext();
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView != null) {
                int id = context.getResources().getIdentifier(bindView.resourceName(), bindView.resourceType(), context.getPackageName());
                View childView = view.findViewById(id);
                // A name that resolves to ID 0, or to a view absent from this hierarchy, leaves
                // the field unchanged instead of failing.
                if (childView != null) {
                    field.setAccessible(true);
                    try {
                        field.set(object, childView);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("mapping error! \n" + field);
                    }
                }
            }
        }
    }

    /**
     * 绑定View(指定绑定父类字段)
     *
     * @param object       Object
     * @param extendsClass Class
     * @param view         View
     */
    public static void injectViewsOfClass(Object object, Class extendsClass, View view) {
        Context context = view.getContext();
        Field[] fields = extendsClass.getDeclaredFields();
        for (Field field : fields) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView != null) {
                int id = context.getResources().getIdentifier(bindView.resourceName(), bindView.resourceType(), context.getPackageName());
                View childView = view.findViewById(id);
                if (childView != null) {
                    field.setAccessible(true);
                    try {
                        field.set(object, childView);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("mapping error! \n" + field);
                    }
                }
            }
        }
    }

    /**
     * RUNTIME retention is needed for getAnnotation to find it; TYPE is allowed too, but only
     * field annotations are read.
     */
    @Target({ElementType.FIELD, ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    public static @interface BindView {
        String resourceName();

        String resourceType();
    }

}
