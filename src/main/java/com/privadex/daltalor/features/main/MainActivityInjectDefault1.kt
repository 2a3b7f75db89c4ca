/*
 * Supplies AppUriNavigator on demand: each invoke looks it up in the Koin scope tied to the given
 * component.
 */
package com.privadex.daltalor.features.main

import android.content.ComponentCallbacks
import com.privadex.daltalor.config.AppUriNavigator
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivityInjectDefault1(private val callbacks: ComponentCallbacks) :
    Lambda<AppUriNavigator>(0), Function0<AppUriNavigator> {
    /**
     * Both stay null, so the lookup uses the unqualified definition and passes no parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null

    override fun invoke(): AppUriNavigator {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
