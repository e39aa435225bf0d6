/*
 * Stand-in for Huawei's HMS task API (com.huawei.hmf.tasks, a closed SDK on Huawei's own
 * repository). Tasks of the stand-in are already complete; only the members the push SDK calls.
 */
package com.huawei.hmf.tasks;

public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** The task is complete, so the listener runs at once. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
