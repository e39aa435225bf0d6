package com.wellevia.accountsdk.ui;

import android.os.Bundle;

import d.b.n0;

/**
 * Steps a base activity calls in turn; onPreCreate returning false stops setup.
 */
public interface ActivityDelegate {

    int getLayoutId();

    boolean onPreCreate(@n0 Bundle savedInstanceState);

    void initViews();

    void loadData();
}
