/*
 * Logs the app's process-level lifecycle moves (created, foreground on start, background on stop,
 * destroyed) under a fixed tag. On destroy it detaches itself from ProcessLifecycleOwner's
 * lifecycle, which assumes it was added there.
 */
package com.privadex.daltalor.core.delegates

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.daltalor.logging.log

internal class AppLifecycleObserver : DefaultLifecycleObserver {

    private val tag = "AppLifecycleObserver"

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        tag.log("App created ...")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        tag.log("App entered foreground ...")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        tag.log("App entered background ...")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Detaching happens before logging and the super call; if this observer was added to some
        // other owner, that owner keeps it.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        tag.log("App Destroyed !..")
        super.onDestroy(owner)
    }

}
