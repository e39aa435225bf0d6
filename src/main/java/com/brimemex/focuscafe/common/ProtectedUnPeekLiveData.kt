package com.brimemex.focuscafe.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * LiveData for one-off events: an observer gets only the values set after it started observing,
 * never the one already held (a late observer does not "peek" at an old event), and never null.
 */
open class ProtectedUnPeekLiveData<T> : LiveData<T> {

    private val version = AtomicInteger(0)

    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    constructor() : super()

    constructor(value: T) : super(value)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        // LiveData itself removes the wrapper when a lifecycle ends
        wrappers.entries.removeAll { it.value === observer }
        super.removeObserver(wrapper)
    }

    public override fun setValue(value: T) {
        version.incrementAndGet()
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    private fun wrap(observer: Observer<in T>): Observer<T> = wrappers.getOrPut(observer) {
        val start = version.get()
        Observer { value -> if (version.get() > start && value != null) observer.onChanged(value) }
    }
}
