/*
 * Lifecycle observer contract whose annotated methods the Lifecycle calls on create, on destroy,
 * and for every event through ON_ANY, so onLifecycleChange also sees the create and destroy
 * events.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

interface LifecycleBinder: LifecycleObserver {

    var lifecycleOwner: LifecycleOwner

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_ANY)
    fun onLifecycleChange(owner: LifecycleOwner)

}
