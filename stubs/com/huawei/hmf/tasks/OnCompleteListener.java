/* Stand-in for Huawei's HMS task API: see com.huawei.hmf.tasks.Task. */
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
