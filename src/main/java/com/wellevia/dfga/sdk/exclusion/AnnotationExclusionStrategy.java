/*
 * Makes Gson skip every field and class marked with Exclude; this works because Exclude has
 * runtime retention, so getAnnotation can see it while the program runs.
 */
package com.wellevia.dfga.sdk.exclusion;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Exclusion strategy for fields with @Exclude annotation
 *
 */
public class AnnotationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz.getAnnotation(Exclude.class) != null;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Exclude.class) != null;
    }
}
