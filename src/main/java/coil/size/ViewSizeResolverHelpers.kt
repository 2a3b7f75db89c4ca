// The app's own Koin helpers that R8 outlined under coil's package (not part of coil), written from their callers.
package coil.size

import com.privadex.daltalor.di.UseCaseAndViewModelDefinitions
import com.privadex.daltalor.di.ViewModelDefinitions
import com.privadex.daltalor.di.data.ApisModuleLambda0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * Wraps Koin bean definitions in single or factory instance factories and indexes them in a
 * module, and turns a number into the next definition object for chained registrations. Callers
 * decide eager creation themselves.
 */
@OptIn(KoinInternalApi::class)
object ViewSizeResolverHelpers {
    /**
     * Indexes but never queues for eager creation; callers check the module's createdAtStart flag
     * and add the returned factory themselves.
     */
    fun <T> singleOf(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }

    fun <T> factoryOf(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }

    // Each takes the factory just indexed and returns the definition of the next one in the chain.
    fun indexedUseCase(module: Module, factory: InstanceFactory<*>, id: Int) = UseCaseAndViewModelDefinitions(id)

    /**
     * Builds a new ApisModuleLambda0 from id on each call.
     */
    fun indexedApi(module: Module, factory: InstanceFactory<*>, id: Int) = ApisModuleLambda0(id)

    /**
     * Same pattern, yielding ViewModelDefinitions.
     */
    fun indexedViewModel(module: Module, factory: InstanceFactory<*>, id: Int) = ViewModelDefinitions(id)
}
