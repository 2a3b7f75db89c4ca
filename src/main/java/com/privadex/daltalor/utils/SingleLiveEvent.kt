/*
 * Each setValue raises a shared pending flag, and every wrapped observer must clear that flag with
 * compareAndSet before it forwards the value. So the first observer to run takes the value, and
 * repeat deliveries of the same value, such as when an observer is added again later, are dropped.
 */
package com.privadex.daltalor.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * LiveData that delivers each value set on it at most once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Because the flag is shared, a second observer finds it already cleared and receives
        // nothing, so only a warning is logged.
        if (hasActiveObservers()) {
            Timber.w("SingleLiveEvent, Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue because that call dispatches to active
        // observers at once, and they must see the flag set.
        mPending.set(true)
        super.setValue(t)
    }
}
