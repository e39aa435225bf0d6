/*
 * Lifecycle hooks for a base activity: the layout id, a pre-create gate that can refuse creation,
 * view setup and data loading.
 */
package com.wellevia.accountsdk.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ActivityDelegate {

    int getLayoutId();

    default boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        return true;
    }

    void initViews();

    void loadData();
}
