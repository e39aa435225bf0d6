/*
 * Runs background tasks on a shared pool that never queues: each task goes straight to an idle or
 * new thread, up to 20 threads. Any task that pool rejects is handed by FallbackRejectedHandler to
 * a backup pool, which is built on first need. The backup pool runs 5 threads, buffers up to 1024
 * tasks and silently drops anything beyond that.
 */
package com.wellevia.push.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局任务线程池，线程用满时转交给备用线程池执行
 */
public class ExecutorUtils {

    public static class FallbackRejectedHandler implements RejectedExecutionHandler {

        public FallbackRejectedHandler() {

        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

            // Double-checked creation on the volatile backupExecutor field. The inner check stops
            // two threads that are rejected at the same moment from each building a backup pool.
            if (getBackupExecutor() == null) {
                synchronized (FallbackRejectedHandler.class) {
                    if (getBackupExecutor() == null) {
                        setBackupExecutor(new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS,
                                new LinkedBlockingQueue<Runnable>(1024), new BackupThreadFactory(),
                                new DiscardHandler()));
                        // Lets even the 5 core threads exit after 10 idle seconds, so an unused
                        // backup pool shrinks to no threads.
                        getBackupExecutor().allowCoreThreadTimeOut(true);
                    }
                }
            }
            // When 5 threads are busy and 1024 tasks are queued, this call ends in DiscardHandler
            // and the task is lost without any error.
            getBackupExecutor().execute(r);
        }
    }

    public static class BackupThreadFactory implements ThreadFactory {

        public AtomicInteger counter = new AtomicInteger(1);

        public BackupThreadFactory() {

        }

        public Thread newThread(Runnable r) {

            return new Thread(r, "GlobalBackupThread_" + counter.getAndIncrement());
        }
    }

    public static ThreadPoolExecutor getBackupExecutor() {

        return backupExecutor;
    }

    /**
     * Returns the value just assigned.
     */
    public static ThreadPoolExecutor setBackupExecutor(ThreadPoolExecutor backupExecutor) {

        return ExecutorUtils.backupExecutor = backupExecutor;
    }

    public static class DiscardHandler implements RejectedExecutionHandler {

        public DiscardHandler() {

        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

            // 备用线程池也已满，任务被丢弃
        }
    }

    /**
     * 任务线程工厂类
     */
    public static class PushThreadFactory implements ThreadFactory {

        public AtomicInteger counter = new AtomicInteger(1);

        public PushThreadFactory() {

        }

        @Override
        public Thread newThread(Runnable r) {

            return new Thread(r, "PushThread_" + counter.getAndIncrement());
        }
    }

    public static volatile ThreadPoolExecutor backupExecutor;
    /**
     * A SynchronousQueue holds no tasks, so when all 20 threads are busy, the 21st concurrent
     * execute call is rejected at once and goes to the backup pool.
     */
    public static final Executor executor = new ThreadPoolExecutor(1, 20, 30L,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new PushThreadFactory(),
            new FallbackRejectedHandler());

    public static void execute3(Runnable runnable) {

        executor.execute(runnable);
    }
}
