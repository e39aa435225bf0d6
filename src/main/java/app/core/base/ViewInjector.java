/*
 * Fills annotated fields of an object with views found by resource name. For each field marked
 * BindView, the annotation's name and type are resolved to an id in the root view's package. The
 * view with that id is looked up under the root and written into the field by reflection.
 * setContentViewAndInject sets an activity's layout first and then uses the window's decor view as
 * the root. injectViews scans only fields declared by the object's runtime class, while
 * injectViewsOfClass scans a class the caller passes in, such as a superclass.
 */
package app.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

public final class ViewInjector {

    public static void setContentViewAndInject(Activity activity, int layoutResId) {
        // The layout must be set before injection, or the lookups find no views and every field is
        // left untouched.
        activity.setContentView(layoutResId);
        View decoView = activity.getWindow().getDecorView();
        injectViews(activity, decoView);
    }

    public static void injectViews(Object conObj, View rootView) {
        Context context = rootView.getContext();
        Class clazz = conObj.getClass();
        // getDeclaredFields includes private fields but not inherited ones.
        Field[] declaredFields = clazz.getDeclaredFields();
        BindView bindViewAnnotation;
        Field field;
        int id;
        View view;
        for (Field declaredField : declaredFields) {
            field = declaredField;
            bindViewAnnotation = field.getAnnotation(BindView.class);
            if (bindViewAnnotation == null) {
                continue;
            }
            Resources r = context.getResources();
            // An unknown name or type resolves to id 0.
            id = r.getIdentifier(bindViewAnnotation.name(), bindViewAnnotation.type(), context.getPackageName());
            view = rootView.findViewById(id);
            // When no view is found, the field keeps its current value and no error is raised.
            if (view == null) {
                continue;
            }
            // This is needed for private fields. The field's type must accept the found view, or
            // set throws IllegalArgumentException.
            field.setAccessible(true);
            try {
                field.set(conObj, view);
            } catch (IllegalAccessException e) {
                // Wraps the checked exception in an unchecked one whose message names the field.
                throw new RuntimeException("mapping error! \n" + field);
            }
        }
    }

    /**
     * Works like injectViews, but the fields come from clazz. That class must be conObj's class or
     * one of its supertypes, or set fails.
     */
    public static void injectViewsOfClass(Object conObj, Class clazz, View rootView) {
        Context context = rootView.getContext();
        Field[] declaredFields = clazz.getDeclaredFields();
        BindView bindViewAnnotation;
        Field field;
        int id;
        View view;
        for (Field declaredField : declaredFields) {
            field = declaredField;
            bindViewAnnotation = field.getAnnotation(BindView.class);
            if (bindViewAnnotation == null) {
                continue;
            }
            Resources r = context.getResources();
            id = r.getIdentifier(bindViewAnnotation.name(), bindViewAnnotation.type(), context.getPackageName());
            view = rootView.findViewById(id);
            if (view == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                field.set(conObj, view);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("mapping error! \n" + field);
            }
        }
    }

    // 标记要注入控件的字段
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD, ElementType.TYPE})
    public @interface BindView {
        /**
         * 要映射的控件的资源名
         */
        String name();

        /**
         * 资源的类型，如 id
         */
        String type();
    }
}
