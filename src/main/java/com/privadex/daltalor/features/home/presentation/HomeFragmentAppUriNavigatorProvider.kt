/*
 * Supplies the AppUriNavigator as a no-argument function by looking it up in the Koin scope of the
 * given component each time invoke is called.
 */
package com.privadex.daltalor.features.home.presentation

import android.content.ComponentCallbacks
import com.privadex.daltalor.config.AppUriNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Lazily resolves AppUriNavigator from the Koin scope of the component
class HomeFragmentAppUriNavigatorProvider(private val componentCallbacks: ComponentCallbacks): Function0<Any> {
    override fun invoke(): Any {
        val scope = componentCallbacks.getKoinScope()
        val qualifier: Qualifier? = null
        val parameters: ParametersDefinition? = null
        // The null qualifier and parameters ask for the default, unnamed binding with no injection
        // parameters.
        return scope.get(AppUriNavigator::class, qualifier, parameters)
    }
}
