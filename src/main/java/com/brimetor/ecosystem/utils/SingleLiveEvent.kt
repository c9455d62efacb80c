/*
 * A LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapped observer clears it atomically before delivering.
 */
package com.brimetor.ecosystem.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Deliver each set value at most once
        super.observe(owner, Observer {
            // With several observers, only the first one to run receives the value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })

    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Sends null as a bare signal.
        value = null
    }
}
