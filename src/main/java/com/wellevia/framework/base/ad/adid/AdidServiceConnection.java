/*
 * Passes the binder from a service connection to one waiting thread: onServiceConnected puts it
 * into a one-slot queue and awaitBinder blocks in take until it arrives. awaitBinder may be called
 * only once per instance.
 */
package com.wellevia.framework.base.ad.adid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class AdidServiceConnection implements ServiceConnection {

    public boolean bound = false;

    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public IBinder awaitBinder() throws InterruptedException {
        if (this.bound) {
            // A second call throws, because the single binder has already been handed out.
            throw new IllegalStateException();
        }
        this.bound = true;
        // blocks until the service has been connected
        return this.binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // put waits if the slot is already full; an interrupt while waiting drops this binder
            // silently.
            this.binderQueue.put(service);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
