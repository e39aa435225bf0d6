/*
 * Passes the binder from a service connection to a thread that blocks until it arrives.
 * onServiceConnected puts the binder in a one-slot queue and takeBinder waits on it; each instance
 * allows one takeBinder call, and a second throws IllegalStateException.
 */
package app.adid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class AdidServiceConnection implements ServiceConnection {
    public boolean taken = false;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // put blocks while the slot is still full, and an interrupt drops the binder.
            this.binderQueue.put(service);
        } catch (InterruptedException localInterruptedException) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    public IBinder takeBinder() throws InterruptedException {
        if (this.taken) throw new IllegalStateException();
        this.taken = true;
        return this.binderQueue.take();
    }
}
