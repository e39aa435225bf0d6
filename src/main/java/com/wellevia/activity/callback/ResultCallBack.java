package com.wellevia.activity.callback;

import java.util.HashMap;

/**
 * The host's answer to a JS action: a JSON string or a map that is sent back to the page.
 */
public interface ResultCallBack {
    void onResult(String result);

    void onResultMap(HashMap<String, Object> map);
}
