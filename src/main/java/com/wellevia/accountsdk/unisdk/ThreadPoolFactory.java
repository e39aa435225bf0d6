/*
 * Provides two lazily created single-thread scheduled executors and runs tasks on the default one.
 * It tracks each task's latest future by its Runnable so cancel can find it, and a tracked task
 * removes its own entry when it finishes. Both executors name their threads from one shared
 * counter.
 */
package com.wellevia.accountsdk.unisdk;

import com.wellevia.accountsdk.utils.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolFactory {

    public static final String TAG = "ThreadPoolExecutorFactory";

    /**
     * Created on first use by getDefaultExecutor; its one core thread may time out after 60 s
     * idle.
     */
    public static volatile ScheduledThreadPoolExecutor defaultExecutor;

    public static volatile ScheduledThreadPoolExecutor sendExecutor;

    /**
     * Shared by every NamedThreadFactory, so the numbers run on across pools, for example PW0 and
     * then PW-SEND1.
     */
    public static final AtomicInteger threadCounter = new AtomicInteger();

    /**
     * Keyed by the caller's Runnable; scheduling the same one again replaces the entry with the
     * newer future. Guarded by its own monitor.
     */
    private static final Map<Runnable, ScheduledFuture<?>> pending = new HashMap<>();

    private static ScheduledFuture<?> scheduleTracked(final Runnable runnable, long delay, TimeUnit unit) {
        // A one-slot array lets the wrapper read its own future, which exists only after schedule
        // returns.
        final ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
        // The lock is held across schedule and put, so even a task that finishes at once waits in
        // its finally block until its entry exists and then removes it, leaving no stale entry.
        synchronized (pending) {
            self[0] = getDefaultExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } finally {
                        synchronized (pending) {
                            // Removes the entry only if it still holds this run's future; if the
                            // same Runnable was rescheduled meanwhile, the newer entry stays for
                            // cancel.
                            if (pending.get(runnable) == self[0]) {
                                pending.remove(runnable);
                            }
                        }
                    }
                }
            }, delay, unit);
            pending.put(runnable, self[0]);
            return self[0];
        }
    }

    public static ScheduledFuture<?> schedule2(Runnable runnable, long delay, TimeUnit unit) {
        ScheduledFuture<?> future = null;
        try {
            future = scheduleTracked(runnable, delay, unit);
        } catch (Throwable e) {
            Logger2.e(TAG, "ThreadPoolExecutorFactory schedule", e);
        }
        // Null when scheduling threw, for example on rejection; the error is only logged.
        return future;
    }

    public static void execute2(Runnable runnable) {
        try {
            // With zero delay the task runs as soon as the thread is free, and it is still tracked
            // for cancel.
            scheduleTracked(runnable, 0L, TimeUnit.NANOSECONDS);
        } catch (Throwable e) {
            Logger2.e(TAG, "ThreadPoolExecutorFactory execute", e);
        }
    }

    public static ScheduledThreadPoolExecutor getSendExecutor() {
        if (sendExecutor == null) {
            synchronized (ThreadPoolFactory.class) {
                if (sendExecutor == null) {
                    sendExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("PW-SEND"));
                    sendExecutor.setKeepAliveTime(60L, TimeUnit.SECONDS);
                    // Lets the single core thread exit after the 60 s keep-alive, so an idle pool
                    // holds no thread.
                    sendExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return sendExecutor;
    }

    public static void cancel(Runnable runnable) {
        try {
            // Cancels only tasks still queued; one already running is not stopped.
            ScheduledFuture<?> future;
            synchronized (pending) {
                future = pending.remove(runnable);
            }
            if (future != null) {
                future.cancel(false);
            }
            getDefaultExecutor().remove(runnable);
        } catch (Throwable e) {
            Logger2.e(TAG, "ThreadPoolExecutorFactory execute", e);
        }
    }

    public static ScheduledThreadPoolExecutor getDefaultExecutor() {
        if (defaultExecutor == null) {
            synchronized (ThreadPoolFactory.class) {
                if (defaultExecutor == null) {
                    defaultExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("PW"));
                    defaultExecutor.setKeepAliveTime(60L, TimeUnit.SECONDS);
                    defaultExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return defaultExecutor;
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public String prefix;

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }


        @Override
        public Thread newThread(Runnable r) {
            int count = ThreadPoolFactory.getThreadCounter().getAndIncrement();
            Thread thread = new Thread(r, prefix + count);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}
