package com.wellevia.dfga.sdk.manager.queue;

import com.wellevia.dfga.sdk.event.BaseEvent;
import com.wellevia.dfga.sdk.utils.Logger2;
import com.wellevia.dfga.sdk.utils.StringUtils2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds and stores events off the caller's thread. Events are taken by priority, then in the
 * order they were queued (see BaseEvent.compareTo).
 */
public class EventGenerationQueue {
    private final AtomicInteger sequenceGenerator = new AtomicInteger();
    private final Set<BaseEvent> currentEvents = new HashSet<>();
    private final PriorityBlockingQueue<BaseEvent> queue = new PriorityBlockingQueue<>();
    private Thread worker;

    public synchronized void start() {
        if (worker != null) {
            return;
        }
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    BaseEvent event;
                    try {
                        event = queue.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    try {
                        event.completeEvent2();
                    } catch (Throwable t) {
                        Logger2.logError(StringUtils2.stackTraceToString(t));
                    } finally {
                        event.finish("done");
                    }
                }
            }
        }, "DfgaEvent-Thread");
        worker.setDaemon(true);
        worker.start();
    }

    public BaseEvent enqueue(BaseEvent event) {
        event.setRequestQueue(this);
        synchronized (currentEvents) {
            currentEvents.add(event);
        }
        event.setSequence(sequenceGenerator.incrementAndGet());
        queue.add(event);
        return event;
    }

    public void remove(BaseEvent event) {
        synchronized (currentEvents) {
            currentEvents.remove(event);
        }
    }
}
