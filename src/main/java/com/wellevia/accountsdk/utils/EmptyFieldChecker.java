/*
 * Builds a message that names each null or empty-string field, using reflection over the fields
 * declared directly on the object's class that carry FieldAnnotation. Names are joined with no
 * separator, so fields a=null and b="" give "a为空b为空".
 */
package com.wellevia.accountsdk.utils;

import android.text.TextUtils;

import com.wellevia.accountsdk.FieldAnnotation;

import java.lang.reflect.Field;

public class EmptyFieldChecker {

    public static String describeEmptyFields(Object object) {
        // A null object yields null, while an object with nothing missing yields an empty string.
        if (object == null) {
            return null;
        }
        final Field[] declaredFields = object.getClass().getDeclaredFields();
        if (declaredFields == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Field field : declaredFields) {
            try {
                if (field.isAnnotationPresent(FieldAnnotation.class)) {
                    // Values that are neither null nor String are never reported. A field that
                    // reflection cannot read is skipped after its stack trace is printed.
                    Object fieldObj = field.get(object);
                    if (fieldObj == null) {
                        builder.append(field.getName()).append("为空");
                    } else if (fieldObj instanceof String) {
                        String string = (String) fieldObj;
                        if (TextUtils.isEmpty(string)) {
                            builder.append(field.getName()).append("为空");
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}
