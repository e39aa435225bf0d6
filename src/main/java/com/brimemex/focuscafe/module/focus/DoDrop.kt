/*
 * Abandons the current cup: it lowers the task's left count, reports the abandonment through the
 * repository, and saves the task locally if that call throws. The task detail is then shown on the
 * main thread.
 */
package com.brimemex.focuscafe.module.focus

import com.brimemex.focuscafe.utils.CafeLocalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//放弃本杯
suspend fun FocusViewModel.doDrop() {
    val index = coffeeIndexLiveData.value
    // Nothing is dropped while the observed index matches the current one.
    if (index != null && index == currentCoffeeIndex()) {
        return
    }
    mTask.value!!.let { task ->
        task.leftCount--
        mTask.value = mTask.value
        try {
            taskRepository.clockAbandonOfTask(
                mTask.value?.coffeeUseDetail ?: HashMap(),
                task.finishCount,
                task.leftCount,
                task.id
            )
        } catch (e: Exception) {
            //请求失败时保存到本地
            CafeLocalUtil.instance.saveTask(mTask.value!!)
        }
    }
    withContext(Dispatchers.Main) {
        showTaskDetail(mTask.value)
    }
}
