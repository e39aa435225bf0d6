package com.wellevia.activity.widget;

import android.view.View;

/**
 * Gives a code-built view a fixed id that relative layout rules can anchor to.
 */
public class ViewIdHelper {
    public static void setViewId(View view, int id) {
        view.setId(id);
    }
}
