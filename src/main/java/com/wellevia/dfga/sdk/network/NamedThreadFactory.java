/*
 * Names each new thread with the given prefix, or Dfga-Thread when the prefix is empty, followed
 * by " #" and a counter that starts at 1, so the first HTTP thread is DfgaHttp-Thread #1. The
 * atomic counter keeps the numbers unique when threads are created at the same time.
 */
package com.wellevia.dfga.sdk.network;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂，用于创建线程（自定义线程名）
 *
 */
public class NamedThreadFactory implements ThreadFactory {

    public String threadName = "Dfga-Thread";
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public NamedThreadFactory(String threadName) {
        if (!TextUtils.isEmpty(threadName)) {
            this.threadName = threadName;
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String dfgaThreadName = threadName + " #" + threadCounter.getAndIncrement();
        return new Thread(runnable, dfgaThreadName);
    }
}
