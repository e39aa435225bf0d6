/*
 * One setup step; execute runs it with the Context passed along the chain.
 */
package com.wellevia.push.step;

import android.content.Context;

/**
 * 推送SDK初始化流程分解
 * 所有的初始化流程都必须实现此接口
 */
public interface PushStep {
    void execute(Context context);
}
