/*
 * Supplies Koin module bodies and small callbacks through one Function1 whose classId picks the
 * branch in invoke. Module branches cast the argument to Module and build a root-scope
 * BeanDefinition per type. Each is registered through singleOf, factoryOf, or
 * FactoryInstanceFactory with indexPrimaryType, and singletons are queued for start-up creation
 * when the module is createdAtStart. Chained registrations pass each factory and a number into
 * indexedUseCase, indexedViewModel or indexedApi, and the result defines the next type, so order
 * and numbers must move together. Other branches copy UI state, restore an input field, log an
 * error or replace corrupted preferences. The file annotations open Koin internals such as
 * _createdAtStart and eagerInstances to this code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltalor.logging

import androidx.compose.ui.layout.Placeable
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences

import coil.size.ViewSizeResolverHelpers

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.android.gms.location.LocationSettingsResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privadex.daltalor.config.AppUriNavigator
import com.privadex.daltalor.core.arch.DummyViewModel
import com.privadex.daltalor.core.delegates.LoadingDelegate
import com.privadex.daltalor.core.error.ErrorHandlerDelegate
import com.privadex.daltalor.data.migration.LocalDataMigrator
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.di.AppModuleDefinitions
import com.privadex.daltalor.di.UseCaseAndViewModelDefinitions
import com.privadex.daltalor.di.ViewModelDefinitions
import com.privadex.daltalor.di.data.ApisModuleLambda0
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.domain.interactors.ICacheLocationUseCase
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.IGetSyncedLanguageUseCase
import com.privadex.daltalor.domain.interactors.ISaveCartTotalItemsCountUseCae
import com.privadex.daltalor.domain.interactors.ISetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.IUpdateCurrentLanguageUseCase
import com.privadex.daltalor.domain.interactors.SetDeviceInfoUseCase
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.account.data.AccountApis
import com.privadex.daltalor.features.account.data.AccountRepo
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.account.presentation.LegalSectionsViewModel
import com.privadex.daltalor.features.address.data.AddressApis
import com.privadex.daltalor.features.address.data.AddressRepoImpl
import com.privadex.daltalor.features.address.data.HuaweiReverseGecodingApis
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.address.domain.IGetAddressesListUseCase
import com.privadex.daltalor.features.address.domain.IGetDeliveryAddressesUseCase
import com.privadex.daltalor.features.address.domain.IUpdateAddressUseCase
import com.privadex.daltalor.features.address.domain.IUpdateDefaultAddressUseCase
import com.privadex.daltalor.features.address.presentation.list.AddressesViewModel
import com.privadex.daltalor.features.address.presentation.sheet.DeliveryAddressViewModel
import com.privadex.daltalor.features.appconfig.domain.IGetApiConfigUseCase
import com.privadex.daltalor.features.appconfig.domain.ISetApiConfigUseCase
import com.privadex.daltalor.features.appconfig.presentation.AppConfigViewModel
import com.privadex.daltalor.features.auth.data.AppApis
import com.privadex.daltalor.features.auth.data.AuthApis
import com.privadex.daltalor.features.auth.data.AuthRepo
import com.privadex.daltalor.features.auth.data.LoginRepo
import com.privadex.daltalor.features.auth.data.VerificationRepo
import com.privadex.daltalor.features.auth.presentation.AuthViewModel
import com.privadex.daltalor.features.auth.presentation.login.LoginRegisterViewModel
import com.privadex.daltalor.features.auth.presentation.token.IGenerateNewTokenUseCase
import com.privadex.daltalor.features.auth.presentation.verification.domain.ICacheProductsListUseCase
import com.privadex.daltalor.features.auth.presentation.verification.presentation.VerificationViewModel
import com.privadex.daltalor.features.brands.data.BrandsApis
import com.privadex.daltalor.features.brands.data.BrandsRepo
import com.privadex.daltalor.features.brands.presentation.BrandsViewModel
import com.privadex.daltalor.features.brands.presentation.details.BrandDetailsViewModel
import com.privadex.daltalor.features.cart.data.CartApis
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IClearCartCachedItemsUseCase
import com.privadex.daltalor.features.cart.domain.IClearCartUseCase
import com.privadex.daltalor.features.cart.domain.IGetCartCachedItemsCountUseCase
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.cart.presentation.CartViewModel
import com.privadex.daltalor.features.cart.presentation.sheet.OutOfStockProductsViewModel
import com.privadex.daltalor.features.categorieslist.data.CategoriesListRepo
import com.privadex.daltalor.features.categorieslist.presentation.MainCategoriesListViewModel
import com.privadex.daltalor.features.checkout.CheckoutDateHandler
import com.privadex.daltalor.features.checkout.CheckoutViewModel
import com.privadex.daltalor.features.checkout.domain.IGetCartSummaryUseCase
import com.privadex.daltalor.features.checkout.views.OrderProductsOutOfStockViewModel
import com.privadex.daltalor.features.deliverytime.DeliveryTimeViewModel
import com.privadex.daltalor.features.favorites.FavoriteProductsViewModel
import com.privadex.daltalor.features.home.data.HomeApis
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.home.presentation.HomeViewModel
import com.privadex.daltalor.features.invite_friend.InviteFriendViewModel
import com.privadex.daltalor.features.listProducts.ListProductsViewModel
import com.privadex.daltalor.features.lists.sheets.addproduct.AddProductToListViewModel
import com.privadex.daltalor.features.lists.views.ListsViewModel
import com.privadex.daltalor.features.location.chooselocation.ChooseLocationViewModel
import com.privadex.daltalor.features.location.data.AccessLocationRepo
import com.privadex.daltalor.features.location.data.ServiceNotAvailableRepo
import com.privadex.daltalor.features.location.domain.ICheckLocationSupportUseCase
import com.privadex.daltalor.features.location.presentation.accesslocation.AccessLocationViewModel
import com.privadex.daltalor.features.location.presentation.chooselocation.sheets.ServiceNotAvailableViewModel
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.addresses.EditAddressesViewModel
import com.privadex.daltalor.features.notifymeproducts.NotifyMeProductsViewModel
import com.privadex.daltalor.features.offers.OffersViewModel
import com.privadex.daltalor.features.orderdetails.data.OrderDetailsRepo
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.orderdetails.presentation.views.replacement.OrderReplacementViewModel
import com.privadex.daltalor.features.orderdetails.presentation.views.replacement.ReplaceProductViewModel
import com.privadex.daltalor.features.orderslist.data.OrdersApis
import com.privadex.daltalor.features.orderslist.data.OrdersRepo
import com.privadex.daltalor.features.orderslist.presentation.OrdersListViewModel
import com.privadex.daltalor.features.productdetails.presentation.ProductDetailsViewModel
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupApis
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupRepo
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupViewModel
import com.privadex.daltalor.features.products.data.ProductsApis
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IEditOrderProductsUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.ProductsViewModel
import com.privadex.daltalor.features.home.presentation.HomeUiState
import com.privadex.daltalor.features.products.presentation.sheets.FilterProductsUiState
import com.privadex.daltalor.features.products.presentation.sheets.viewmodels.FilterProductsViewModel
import com.privadex.daltalor.features.products.presentation.sheets.viewmodels.SortingProductsViewModel
import com.privadex.daltalor.features.productsearch.ProductsSearchViewModel
import com.privadex.daltalor.features.productsearchbarcode.BarCodeSearchViewModel
import com.privadex.daltalor.features.settings.domain.ISettingsRepo
import com.privadex.daltalor.features.settings.domain.IShowPrivacyPolicyUseCase
import com.privadex.daltalor.features.settings.domain.ISubmitPrivacyPolicyUseCase
import com.privadex.daltalor.features.splash.data.SplashRepo
import com.privadex.daltalor.features.splash.domain.IGetAppConfigUseCase
import com.privadex.daltalor.features.splash.presentation.SplashViewModel
import com.privadex.daltalor.features.survey.domain.IDismissSurveyUseCase
import com.privadex.daltalor.features.survey.domain.IGetSurveyQuestionsUseCase
import com.privadex.daltalor.features.survey.domain.IShowSurveyUseCase
import com.privadex.daltalor.features.survey.domain.ISubmitSurveyUseCase
import com.privadex.daltalor.features.survey.domain.ISurveyRepo
import com.privadex.daltalor.features.survey.presentation.SurveyViewModel
import com.privadex.daltalor.utils.FileManager
import com.daltalor.design.designsystem.components.inputFields.state.InputFieldState
import com.daltalor.navigation.Navigator
import com.daltalor.network.interceptor.AccessTokenInterceptor
import com.daltalor.network.interceptor.HeadersInterceptor
import com.daltalor.network.interceptor.NetworkConnectionInterceptor
import com.daltalor.network.interceptor.RefreshTokenAuthenticator
import com.daltalor.preferences.session.SessionService
import com.daltalor.preferences.sharedpref.crypto.ICryptoPrefs
import com.daltalor.preferences.sharedpref.crypto.jetpack.JetpackEncryptedPreference
import com.daltalor.preferences.sharedpref.dataStore.ILocalDataStore
import com.daltalor.util.UiText
import com.daltalor.util.di.CoreUtilDefinitions
import com.daltalor.util.network_monitor.NetworkMonitor

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

import okhttp3.OkHttpClient

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

import retrofit2.Retrofit

import timber.log.Timber

// Shared lambda: the class id selects which module body or small callback runs.
class KoinModuleBodies(val classId: Int) : Function1<Any?, Any?> {
    /**
     * Registers the use-case beans in the given module. The first eight types are singletons and
     * every later one is a factory. `o` must be a Module, or the cast throws before anything is
     * registered.
     */
    private fun useCaseModuleDefinitions(o: Any?) {
        // Every registration in this method goes into this one module instance, so the module the
        // caller passes is the one that ends up holding all the use-case factories built below.
        val module = o as Module
        // kind, scopeQualifier and list are shared by the BeanDefinitions below. The
        // secondary-type list is empty, so each bean resolves only by its own class and not by any
        // supertype.
        val kind = Kind.Singleton
        // Every bean here goes into the root scope, so it is resolved from the global Koin context
        // and lives as long as that context does.
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // Each definition object is built with its own number and paired with exactly one type.
        // Moving a registration means moving its number with it, or a type gets another type's
        // construction logic.
        val definition = AppModuleDefinitions(7)
        val list = emptyList<KClass<*>>()
        // The helper returns the factory for CacheProductUseCase, which the next lines may queue
        // and then wrap. The kind, scopeQualifier and list set above stay the same for the first
        // eight registrations.
        val factory1 = ViewSizeResolverHelpers.singleOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(CacheProductUseCase::class.java),
                null,
                definition,
                kind,
                list
            ),
            module
        )
        // Only singletons are queued for eager creation. When the module was declared
        // createdAtStart, Koin builds them while starting instead of on first get. Factories are
        // never queued, because every get makes a new instance anyway.
        if (module._createdAtStart) {
            // The queued object is the same factory that serves later requests, so the instance
            // Koin builds at start is the one every later request for CacheProductUseCase
            // receives.
            module.eagerInstances.add(factory1)
        }
        // KoinDefinition pairs the module with the new factory, the same pair a single or factory
        // DSL call hands back. Nothing further is chained onto it here.
        KoinDefinition(module, factory1)
        // Number 18 goes with GetCachedProductsUseCase. The AppModuleDefinitions numbers do not
        // follow registration order: 7 and 18 come first, and 8 to 17 appear further down.
        val definition2 = AppModuleDefinitions(18)
        // GetCachedProductsUseCase shares the kind, scope and empty list of the previous
        // singleton. Only its type and definition object differ.
        val factory2 = ViewSizeResolverHelpers.singleOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(GetCachedProductsUseCase::class.java),
                null,
                definition2,
                kind,
                list
            ),
            module
        )
        // The flag is read from the module again instead of from a local. Nothing in this method
        // changes it, so every check here sees the same value.
        if (module._createdAtStart) {
            // This line only queues the factory. No instance exists when it runs, and the object
            // is built later when Koin processes the eager set.
            module.eagerInstances.add(factory2)
        }
        KoinDefinition(module, factory2)
        // This definition comes from CoreUtilDefinitions, not AppModuleDefinitions, although the
        // kind and scope match its neighbours.
        val definition3 = CoreUtilDefinitions(1)
        // UpdateOrderProductQuantityUseCase still uses the shared Singleton kind and the root
        // scope, so once created one instance serves all consumers.
        val factory3 = ViewSizeResolverHelpers.singleOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(UpdateOrderProductQuantityUseCase::class.java),
                null,
                definition3,
                kind,
                list
            ),
            module
        )
        // When the module is not createdAtStart, this singleton is built only on the first request
        // for UpdateOrderProductQuantityUseCase.
        if (module._createdAtStart) {
            module.eagerInstances.add(factory3)
        }
        KoinDefinition(module, factory3)
        // UseCaseAndViewModelDefinitions supplies numbers 0 and 13 to 17 here. 0 builds
        // GetOrderMinimumAmountUseCase, 13 to 16 build the next singletons, and 17 builds the
        // first factory.
        val definition4 = UseCaseAndViewModelDefinitions(0)
        // GetOrderMinimumAmountUseCase is the fourth of the eight singletons. Its definition
        // object is built with 0 from the third definition source used in this method.
        val factory4 = ViewSizeResolverHelpers.singleOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(GetOrderMinimumAmountUseCase::class.java),
                null,
                definition4,
                kind,
                list
            ),
            module
        )
        // Each of the eight singletons repeats this check on its own, so queuing is decided per
        // bean even though the flag belongs to the module.
        if (module._createdAtStart) {
            module.eagerInstances.add(factory4)
        }
        KoinDefinition(module, factory4)
        // Number 13 builds UpdateClientLanguageUseCase. Number 12 from the same source is used
        // only at the end of this method, for IGetCartSummaryUseCase.
        val definition5 = UseCaseAndViewModelDefinitions(13)
        // This is the fifth singleton. How UpdateClientLanguageUseCase is constructed is held in
        // definition5, not in this call.
        val factory5 = ViewSizeResolverHelpers.singleOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(UpdateClientLanguageUseCase::class.java),
                null,
                definition5,
                kind,
                list
            ),
            module
        )
        if (module._createdAtStart) {
            module.eagerInstances.add(factory5)
        }
        KoinDefinition(module, factory5)
        // Numbers 14, 15 and 16 follow in sequence for GetProductListUseCase,
        // GetProductCountUseCase and SetDeviceInfoUseCase.
        val definition6 = UseCaseAndViewModelDefinitions(14)
        // GetProductListUseCase is a singleton, so any data it keeps between calls is shared by
        // every consumer that resolves it.
        val factory6 = ViewSizeResolverHelpers.singleOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(GetProductListUseCase::class.java),
                null,
                definition6,
                kind,
                list
            ),
            module
        )
        if (module._createdAtStart) {
            module.eagerInstances.add(factory6)
        }
        KoinDefinition(module, factory6)
        val definition7 = UseCaseAndViewModelDefinitions(15)
        // GetProductCountUseCase is the seventh singleton and is built from
        // UseCaseAndViewModelDefinitions(15).
        val factory7 = ViewSizeResolverHelpers.singleOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(GetProductCountUseCase::class.java),
                null,
                definition7,
                kind,
                list
            ),
            module
        )
        if (module._createdAtStart) {
            module.eagerInstances.add(factory7)
        }
        KoinDefinition(module, factory7)
        // Number 16 is the last singleton definition. Number 17 from the same source starts the
        // factories right after.
        val definition8 = UseCaseAndViewModelDefinitions(16)
        // SetDeviceInfoUseCase is the eighth and last singleton, so at most eight factories from
        // this method can be queued for start-up creation.
        val factory8 = ViewSizeResolverHelpers.singleOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(SetDeviceInfoUseCase::class.java),
                null,
                definition8,
                kind,
                list
            ),
            module
        )
        if (module._createdAtStart) {
            module.eagerInstances.add(factory8)
        }
        KoinDefinition(module, factory8)
        // From here on every use case is Kind.Factory. Each injection gets a fresh instance, so no
        // state held in these use cases is shared between consumers.
        val definition9 = UseCaseAndViewModelDefinitions(17)
        // factoryOf receives a BeanDefinition whose kind is written inline as Kind.Factory. The
        // local kind still holds Singleton and is not used again after this point.
        val factory9 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(GetHomeDataUseCase::class.java),
                null,
                definition9,
                Kind.Factory,
                list
            ),
            module
        )
        // The GetHomeDataUseCase factory is handed on rather than wrapped in KoinDefinition.
        // indexedUseCase with 18 turns it into the definition that IGetCouponsListUseCase is built
        // from.
        val lambdaBean3 = factory9
        val indexedUseCase10 = ViewSizeResolverHelpers.indexedUseCase(module, lambdaBean3, 18)
        // IGetCouponsListUseCase's definition is the value derived from factory9 and 18 rather
        // than a definitions object, so its construction depends on both that factory and that
        // number.
        val factory10 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetCouponsListUseCase::class.java),
                null,
                indexedUseCase10,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory10)
        // A new, separate definition starts here. The small chain above ends at
        // IGetCouponsListUseCase.
        val definition11 = AppModuleDefinitions(8)
        // IGetSurveyQuestionsUseCase takes number 8. It is the first of a run from 8 to 17 that
        // follows registration order one step at a time.
        val factory11 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetSurveyQuestionsUseCase::class.java),
                null,
                definition11,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory11)
        // Number 9 builds ISubmitSurveyUseCase. Each survey use case is its own factory, so the
        // survey types never share an instance.
        val definition12 = AppModuleDefinitions(9)
        val factory12 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ISubmitSurveyUseCase::class.java),
                null,
                definition12,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory12)
        val definition13 = AppModuleDefinitions(10)
        // IDismissSurveyUseCase takes number 10 and is the third of four survey factories
        // registered in a row.
        val factory13 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IDismissSurveyUseCase::class.java),
                null,
                definition13,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory13)
        val definition14 = AppModuleDefinitions(11)
        // IShowSurveyUseCase takes 11 and closes the survey group.
        val factory14 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IShowSurveyUseCase::class.java),
                null,
                definition14,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory14)
        val definition15 = AppModuleDefinitions(12)
        // ISetApiConfigUseCase takes 12, and IGetApiConfigUseCase below takes 13. Because both are
        // factories, the setter and the getter are never the same instance.
        val factory15 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ISetApiConfigUseCase::class.java),
                null,
                definition15,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory15)
        val definition16 = AppModuleDefinitions(13)
        val factory16 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetApiConfigUseCase::class.java),
                null,
                definition16,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory16)
        val definition17 = AppModuleDefinitions(14)
        // IGetOrderTypeUseCase takes 14, and ISetOrderTypeUseCase below takes 15. They form
        // another getter and setter pair, also registered as separate factories.
        val factory17 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetOrderTypeUseCase::class.java),
                null,
                definition17,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory17)
        val definition18 = AppModuleDefinitions(15)
        val factory18 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ISetOrderTypeUseCase::class.java),
                null,
                definition18,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory18)
        val definition19 = AppModuleDefinitions(16)
        // IShowPrivacyPolicyUseCase takes 16, and ISubmitPrivacyPolicyUseCase below takes 17,
        // which ends the consecutive run that started at 8.
        val factory19 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IShowPrivacyPolicyUseCase::class.java),
                null,
                definition19,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory19)
        val definition20 = AppModuleDefinitions(17)
        val factory20 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ISubmitPrivacyPolicyUseCase::class.java),
                null,
                definition20,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory20)
        // Number 18 is skipped because GetCachedProductsUseCase used it at the top. From here the
        // numbers run from 19 to 28.
        val definition21 = AppModuleDefinitions(19)
        // ICacheProductsListUseCase is a factory, unlike the singleton CacheProductUseCase
        // registered first in this method.
        val factory21 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ICacheProductsListUseCase::class.java),
                null,
                definition21,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory21)
        val definition22 = AppModuleDefinitions(20)
        // ICheckLocationSupportUseCase takes 20. A fresh instance is built on each resolution.
        val factory22 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ICheckLocationSupportUseCase::class.java),
                null,
                definition22,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory22)
        val definition23 = AppModuleDefinitions(21)
        // IGetSyncedLanguageUseCase takes 21, and IUpdateCurrentLanguageUseCase below takes 22.
        // Both are factories, so each injection site gets its own use-case object.
        val factory23 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetSyncedLanguageUseCase::class.java),
                null,
                definition23,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory23)
        val definition24 = AppModuleDefinitions(22)
        val factory24 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IUpdateCurrentLanguageUseCase::class.java),
                null,
                definition24,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory24)
        val definition25 = AppModuleDefinitions(23)
        // ICacheLocationUseCase takes 23, and IGetAppConfigUseCase below takes 24.
        val factory25 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ICacheLocationUseCase::class.java),
                null,
                definition25,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory25)
        val definition26 = AppModuleDefinitions(24)
        val factory26 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetAppConfigUseCase::class.java),
                null,
                definition26,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory26)
        val definition27 = AppModuleDefinitions(25)
        // The cart-count factories take 25 to 27: IGetCartCachedItemsCountUseCase,
        // ISaveCartTotalItemsCountUseCae and IClearCartCachedItemsUseCase, in that order.
        val factory27 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetCartCachedItemsCountUseCase::class.java),
                null,
                definition27,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory27)
        val definition28 = AppModuleDefinitions(26)
        val factory28 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ISaveCartTotalItemsCountUseCae::class.java),
                null,
                definition28,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory28)
        val definition29 = AppModuleDefinitions(27)
        val factory29 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IClearCartCachedItemsUseCase::class.java),
                null,
                definition29,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory29)
        // Number 28 builds IGenerateNewTokenUseCase. It is the last registration fed by
        // AppModuleDefinitions and the seed of the long chain below.
        val definition30 = AppModuleDefinitions(28)
        // The token factory is not wrapped here. It goes straight into the chain below as the
        // first input to indexedUseCase.
        val factory30 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGenerateNewTokenUseCase::class.java),
                null,
                definition30,
                Kind.Factory,
                list
            ),
            module
        )
        // Start of the long chain. Each indexedUseCase call takes the factory just built plus the
        // next number, and what it returns becomes the definition of the next type. For example,
        // factory30 with 1 feeds IGetCartTotalItemsCountUseCase, that factory with 2 feeds
        // IClearCartUseCase, and so on up to 11 for IUpdateDefaultAddressUseCase.
        val lambdaBean4 = factory30
        // indexedUseCase is a var because each step overwrites it. At any point only the latest
        // result is held, and the earlier ones survive only inside the factories built from them.
        var indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, lambdaBean4, 1)
        // IGetCartTotalItemsCountUseCase is defined by the step-1 result, which was derived from
        // the token factory.
        val factory31 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetCartTotalItemsCountUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Each reassignment of indexedUseCase moves the chain one step. Reordering, removing or
        // inserting a step changes the definition every later type in the chain receives.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory31, 2)
        // IClearCartUseCase takes the step-2 result, derived from factory31 for the cart total
        // count.
        val factory32 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IClearCartUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 3 derives from the clear-cart factory, and its result defines the next type.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory32, 3)
        val factory33 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ISaveCartTotalItemsCountUseCae::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 4, from factory33, defines IFavouriteProductUseCase.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory33, 4)
        val factory34 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IFavouriteProductUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 5 defines IUnFavouriteProductUseCase, so the favourite and unfavourite use cases
        // get definitions from neighbouring steps.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory34, 5)
        val factory35 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IUnFavouriteProductUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 6 defines IAddProductToCartUseCase.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory35, 6)
        val factory36 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IAddProductToCartUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 7 defines IEditOrderProductsUseCase, the last product-related type in the chain.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory36, 7)
        val factory37 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IEditOrderProductsUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 8 moves from product types to address types and defines IGetAddressesListUseCase.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory37, 8)
        val factory38 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetAddressesListUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 9 defines IGetDeliveryAddressesUseCase.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory38, 9)
        val factory39 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetDeliveryAddressesUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 10 defines IUpdateAddressUseCase.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory39, 10)
        val factory40 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IUpdateAddressUseCase::class.java),
                null,
                indexedUseCase,
                Kind.Factory,
                list
            ),
            module
        )
        // Step 11, derived from factory40, is the value that becomes definition41 below.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(module, factory40, 11)
        // The last link of the chain is built with FactoryInstanceFactory and indexed by hand
        // instead of through factoryOf. Its kind, scope and secondary-type list carry the same
        // values as the entries above.
        val kind1 = Kind.Factory
        val scopeQualifier1 = ScopeRegistry.rootScopeQualifier
        // definition41 is only a new name for the step-11 result. No new definition object is
        // created.
        val definition41 = indexedUseCase
        val list1 = emptyList<KClass<*>>()
        // This factory is built in place and is not passed to any index helper, so no further step
        // is derived from it and the chain ends here.
        val factory41 = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier1,
                Reflection.getOrCreateKotlinClass(IUpdateDefaultAddressUseCase::class.java),
                null,
                definition41,
                kind1,
                list1
            )
        )
        // indexPrimaryType stores the factory under IUpdateDefaultAddressUseCase with no qualifier
        // in the root scope. Without this call nothing would map that type to this factory.
        module.indexPrimaryType(factory41)
        KoinDefinition(module, factory41)
        // This definition stands alone and is not part of the chain. IGetCartSummaryUseCase is the
        // last use case registered in this module.
        val definition42 = UseCaseAndViewModelDefinitions(12)
        // Number 12 from UseCaseAndViewModelDefinitions is used only here. It sits between 0 and
        // 13 to 17, which built the singletons and the first factory.
        val factory42 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(IGetCartSummaryUseCase::class.java),
                null,
                definition42,
                Kind.Factory,
                list
            ),
            module
        )
        KoinDefinition(module, factory42)
    }

    /**
     * Registers the view models, all as Kind.Factory in the root scope. A new instance is built on
     * each resolution. `o` must be a Module, or the cast throws before anything is registered.
     */
    private fun viewModelModuleDefinitions(o: Any?) {
        // Every chain below writes into this module, and each index helper also receives it, so
        // chained results and registrations all refer to the same module.
        val module = o as Module
        // UseCaseAndViewModelDefinitions(19) seeds the first chain. From here each indexedViewModel,
        // indexedApi or indexedUseCase result is the definition of the next BeanDefinition, even
        // where the helper used changes.
        val definition = UseCaseAndViewModelDefinitions(19)
        // One Factory kind serves every view model in this method, including the hand-built
        // FactoryInstanceFactory entries that close the chains.
        val kind = Kind.Factory
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val list = emptyList<KClass<*>>()
        // AuthViewModel opens the first chain with index 0. Its factory is not wrapped, and only
        // the indexed result is kept, as the definition for SplashViewModel.
        var indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(AuthViewModel::class.java),
                    null,
                    definition,
                    kind,
                    list
                ),
                module
            ), 0
        )
        // The index numbers here (11, 22, 29) are not consecutive. Each number goes with its own
        // type, so a number has to move together with its registration.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(SplashViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 11
        )
        // AccessLocationViewModel takes index 22 and is built from the result of the
        // SplashViewModel step.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(AccessLocationViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 22
        )
        // ChooseLocationViewModel takes 29, the last indexedViewModel number before the chain
        // changes helper.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ChooseLocationViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 29
        )
        // The chain switches to indexedApi, numbered 1 to 5, but still takes the last
        // indexedViewModel result as ServiceNotAvailableViewModel's definition.
        var indexedApi = ViewSizeResolverHelpers.indexedApi(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ServiceNotAvailableViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 1
        )
        // VerificationViewModel takes indexedApi 2, derived from the ServiceNotAvailableViewModel
        // step.
        indexedApi = ViewSizeResolverHelpers.indexedApi(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(VerificationViewModel::class.java),
                    null,
                    indexedApi,
                    kind,
                    list
                ),
                module
            ), 2
        )
        // LoginRegisterViewModel takes 3, so the verification and login view models get
        // definitions from consecutive steps.
        indexedApi = ViewSizeResolverHelpers.indexedApi(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(LoginRegisterViewModel::class.java),
                    null,
                    indexedApi,
                    kind,
                    list
                ),
                module
            ), 3
        )
        // MainViewModel takes 4.
        indexedApi = ViewSizeResolverHelpers.indexedApi(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(MainViewModel::class.java),
                    null,
                    indexedApi,
                    kind,
                    list
                ),
                module
            ), 4
        )
        // HomeViewModel takes 5, the last indexedApi step. Its result defines
        // MainCategoriesListViewModel.
        indexedApi = ViewSizeResolverHelpers.indexedApi(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(HomeViewModel::class.java),
                    null,
                    indexedApi,
                    kind,
                    list
                ),
                module
            ), 5
        )
        // The chain switches again, to indexedUseCase numbered 20 to 29, starting from the
        // indexedApi result built for HomeViewModel.
        var indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(MainCategoriesListViewModel::class.java),
                    null,
                    indexedApi,
                    kind,
                    list
                ),
                module
            ), 20
        )
        // ProductsViewModel takes 21, derived from the MainCategoriesListViewModel step.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ProductsViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 21
        )
        // SortingProductsViewModel takes 22.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(SortingProductsViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 22
        )
        // FilterProductsViewModel takes 23, so the sorting and filtering definitions come from
        // neighbouring steps.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(FilterProductsViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 23
        )
        // BrandsViewModel takes 24.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(BrandsViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 24
        )
        // BrandDetailsViewModel takes 25.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(BrandDetailsViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 25
        )
        // ProductGroupViewModel takes 26.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ProductGroupViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 26
        )
        // ProductsSearchViewModel takes 27.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ProductsSearchViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 27
        )
        // ProductDetailsViewModel takes 28.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ProductDetailsViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 28
        )
        // OffersViewModel takes 29, the last indexedUseCase number in this method. Its result
        // defines CartViewModel.
        indexedUseCase = ViewSizeResolverHelpers.indexedUseCase(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(OffersViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 29
        )
        // The chain goes back to indexedViewModel, numbered 1 to 4, with CartViewModel taking the
        // last indexedUseCase result.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(CartViewModel::class.java),
                    null,
                    indexedUseCase,
                    kind,
                    list
                ),
                module
            ), 1
        )
        // CheckoutViewModel takes indexedViewModel 2, derived from the CartViewModel step.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(CheckoutViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 2
        )
        // DeliveryTimeViewModel takes 3.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(DeliveryTimeViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 3
        )
        // AccountViewModel takes 4. Its result defines LegalSectionsViewModel, which ends the
        // chain.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(AccountViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 4
        )
        // LegalSectionsViewModel closes the first chain. It is registered through
        // FactoryInstanceFactory and indexed directly, and no index call follows it.
        val factory1 = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(LegalSectionsViewModel::class.java),
                null,
                indexedViewModel,
                kind,
                list
            )
        )
        // indexPrimaryType maps LegalSectionsViewModel, with no qualifier in the root scope, to
        // this factory. Without it the type would not resolve.
        module.indexPrimaryType(factory1)
        // The hand-built factory is paired with the module the same way as the factoryOf results.
        KoinDefinition(module, factory1)
        // A fresh definition starts the second chain at OrdersListViewModel. It runs with
        // indexedViewModel numbers 6 to 13, skipping 11, and ends at SurveyViewModel.
        val definition2 = ViewModelDefinitions(5)
        // OrdersListViewModel opens with index 6, so numbering resumes one past the 4 used for
        // AccountViewModel.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(OrdersListViewModel::class.java),
                    null,
                    definition2,
                    kind,
                    list
                ),
                module
            ), 6
        )
        // EditAddressesViewModel takes 7.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(EditAddressesViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 7
        )
        // OrderDetailsViewModel takes 8.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(OrderDetailsViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 8
        )
        // OrderReplacementViewModel takes 9.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(OrderReplacementViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 9
        )
        // BarCodeSearchViewModel takes 10. Index 11 does not appear in this chain because
        // SplashViewModel used it in the first chain.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(BarCodeSearchViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 10
        )
        // NotifyMeProductsViewModel takes 12.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(NotifyMeProductsViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 12
        )
        // InviteFriendViewModel takes 13. Its result defines SurveyViewModel.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(InviteFriendViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 13
        )
        // SurveyViewModel closes the second chain the same way, with a directly indexed
        // FactoryInstanceFactory.
        val factory2 = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(SurveyViewModel::class.java),
                null,
                indexedViewModel,
                kind,
                list
            )
        )
        // This maps SurveyViewModel, with no qualifier in the root scope, to factory2.
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)
        // The third chain starts from ViewModelDefinitions(14) at AppConfigViewModel, runs with
        // numbers 15 to 21, and ends at ListProductsViewModel.
        val definition3 = ViewModelDefinitions(14)
        // AppConfigViewModel opens with 15. Number 14 went into ViewModelDefinitions(14) just
        // above, not into indexedViewModel.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(AppConfigViewModel::class.java),
                    null,
                    definition3,
                    kind,
                    list
                ),
                module
            ), 15
        )
        // DeliveryAddressViewModel takes 16.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(DeliveryAddressViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 16
        )
        // OutOfStockProductsViewModel takes 17.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(OutOfStockProductsViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 17
        )
        // AddressesViewModel takes 18.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(AddressesViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 18
        )
        // AddProductToListViewModel takes 19.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(AddProductToListViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 19
        )
        // BrandDetailsViewModel takes 20 in this chain.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(BrandDetailsViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 20
        )
        // FavoriteProductsViewModel takes 21.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(FavoriteProductsViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 21
        )
        // ListProductsViewModel closes the third chain and takes the indexedViewModel result built
        // for FavoriteProductsViewModel as its definition.
        val factory3 = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(ListProductsViewModel::class.java),
                null,
                indexedViewModel,
                kind,
                list
            )
        )
        // indexPrimaryType gives ListProductsViewModel its mapping. The third chain's last result
        // is used only by this factory.
        module.indexPrimaryType(factory3)
        KoinDefinition(module, factory3)
        // The fourth chain starts from ViewModelDefinitions(23) at ListsViewModel and runs with
        // numbers 24 to 28.
        val definition4 = ViewModelDefinitions(23)
        // ListsViewModel opens with 24. Number 23 went into ViewModelDefinitions(23) above, not
        // into indexedViewModel.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ListsViewModel::class.java),
                    null,
                    definition4,
                    kind,
                    list
                ),
                module
            ), 24
        )
        // ProductsViewModel takes 25 in this chain.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ProductsViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 25
        )
        // ProductGroupViewModel takes 26.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ProductGroupViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 26
        )
        // ReplaceProductViewModel takes 27.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(ReplaceProductViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 27
        )
        // OrderProductsOutOfStockViewModel takes 28. Its result becomes DummyViewModel's
        // definition.
        indexedViewModel = ViewSizeResolverHelpers.indexedViewModel(
            module,
            ViewSizeResolverHelpers.factoryOf(
                BeanDefinition(
                    scopeQualifier,
                    Reflection.getOrCreateKotlinClass(OrderProductsOutOfStockViewModel::class.java),
                    null,
                    indexedViewModel,
                    kind,
                    list
                ),
                module
            ), 28
        )
        // DummyViewModel takes the last index result as its definition and is the final
        // registration. Nothing is passed on after it.
        val factory4 = ViewSizeResolverHelpers.factoryOf(
            BeanDefinition(
                scopeQualifier,
                Reflection.getOrCreateKotlinClass(DummyViewModel::class.java),
                null,
                indexedViewModel,
                kind,
                list
            ),
            module
        )
        KoinDefinition(module, factory4)
    }

    /**
     * Dispatches on classId. Module bodies return Unit, and the small callbacks return the value
     * they compute. Every branch casts `o` to a non-null type first, so a null or wrongly typed
     * argument throws instead of being ignored.
     */
    override fun invoke(o: Any?): Any? {
        // Every branch ends in a return, and else catches the rest. So each call either registers
        // into a module and returns Unit, or returns a computed value.
        when (classId) {
            // classId 0 is the logging module: three singletons, each queued for eager creation
            // when the module is createdAtStart.
            0 -> {
                // The logging branch takes its three definitions from LoggerModuleLambda6 with
                // numbers 0, 15 and 16.
                val module = o as Module
                val kind = Kind.Singleton
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // This empty list is the secondary-type list for all three beans in this branch.
                val mutableList = emptyList<KClass<*>>()
                // The module's createdAtStart flag is read once and applies to all three
                // singletons in this branch.
                val createdAtStart = module._createdAtStart
                // This registers the raw List type. Generic arguments are erased at runtime, so
                // any unqualified request for a List in the root scope resolves to this one bean,
                // whatever element type the caller expects.
                val factory1 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(List::class.java),
                        null,
                        LoggerModuleLambda6(0),
                        kind,
                        mutableList
                    ),
                    module
                )
                // prepareForCreationAtStart queues the singleton for creation at start, the same
                // effect as adding it to eagerInstances, which other branches do. Either form only
                // matters when the module is createdAtStart.
                if (createdAtStart) {
                    // This runs only when the flag read above is true. Otherwise the List bean is
                    // built on its first request.
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                // LoggerManager uses LoggerModuleLambda6(15). Numbers 1 to 9 from that source go
                // to the repository branch and 17 to 29 to later branches.
                val factory2 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(LoggerManager::class.java),
                        null,
                        LoggerModuleLambda6(15),
                        kind,
                        mutableList
                    ),
                    module
                )
                // LoggerManager is queued the same way as the List bean and under the same flag.
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                // CrashlyticsAgent takes 16 and is the third singleton in this branch.
                val factory3 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(CrashlyticsAgent::class.java),
                        null,
                        LoggerModuleLambda6(16),
                        kind,
                        mutableList
                    ),
                    module
                )
                // When createdAtStart is true, all three logging singletons are queued, so their
                // definitions run while Koin starts.
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)
                // A module body returns Unit, which is what the Koin module declaration expects.
                return Unit
            }

            // classId 1 holds app-level singletons: the URI navigator, two named strings and the
            // remote config.
            1 -> {
                // This branch uses AppModuleDefinitions numbers 0 to 3. Numbers 4 to 6 go to
                // classId 2 and 3, and 7 to 28 go to the use-case module.
                val module = o as Module
                val kind = Kind.Singleton
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val mutableList = emptyList<KClass<*>>()
                val createdAtStart = module._createdAtStart
                // AppUriNavigator is built from AppModuleDefinitions(0) and has no qualifier.
                val factory1 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(AppUriNavigator::class.java),
                        null,
                        AppModuleDefinitions(0),
                        kind,
                        mutableList
                    ),
                    module
                )
                // The navigator is queued through eagerInstances.add, while FirebaseRemoteConfig
                // below is queued through prepareForCreationAtStart.
                if (createdAtStart) {
                    module.eagerInstances.add(factory1)
                }
                KoinDefinition(module, factory1)
                // Two String singletons share a type, and only their StringQualifier names keep
                // them apart. A consumer must ask with the same qualifier text, and removing
                // either qualifier would make the two collide on the same key.
                val factory2 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(String::class.java),
                        StringQualifier("PreferencesNameKey"),
                        AppModuleDefinitions(1),
                        kind,
                        mutableList
                    ),
                    module
                )
                // The preferences-name string is queued under the same flag as every other
                // singleton in this branch.
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }
                KoinDefinition(module, factory2)
                // The "DatabaseNameKey" string comes from number 2. Neither of these two String
                // beans matches a request for String without a qualifier.
                val factory3 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(String::class.java),
                        StringQualifier("DatabaseNameKey"),
                        AppModuleDefinitions(2),
                        kind,
                        mutableList
                    ),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory3)
                }
                KoinDefinition(module, factory3)
                // When the module is createdAtStart, FirebaseRemoteConfig is built while Koin
                // starts. Anything its definition reads must already be available at that point.
                val factory4 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig::class.java),
                        null,
                        AppModuleDefinitions(3),
                        kind,
                        mutableList
                    ),
                    module
                )
                // FirebaseRemoteConfig is the only bean in this branch queued through
                // prepareForCreationAtStart.
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
                // All four singletons are registered before the branch returns Unit.
                return Unit
            }

            // classId 2: LoadingDelegate and ErrorHandlerDelegate are factories. Each consumer
            // gets its own delegate, so loading or error state is never shared between two
            // injection sites.
            2 -> {
                val module = o as Module
                val kind2 = Kind.Factory
                val scopeQualifier2 = ScopeRegistry.rootScopeQualifier
                val list = emptyList<KClass<*>>()
                // LoadingDelegate is built from AppModuleDefinitions(4). No createdAtStart check
                // appears in this branch, because both beans are factories.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier2,
                            Reflection.getOrCreateKotlinClass(LoadingDelegate::class.java),
                            null,
                            AppModuleDefinitions(4),
                            kind2,
                            list
                        ),
                        module
                    )
                )
                // ErrorHandlerDelegate uses number 5. Like LoadingDelegate, it has no qualifier,
                // so one unqualified request form resolves it.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier2,
                            Reflection.getOrCreateKotlinClass(ErrorHandlerDelegate::class.java),
                            null,
                            AppModuleDefinitions(5),
                            kind2,
                            list
                        ),
                        module
                    )
                )
                return Unit
            }

            // classId 3: CheckoutDateHandler is a factory, so each injection gets a new handler.
            3 -> {
                val module = o as Module
                // Number 6 is the only definition this branch uses. Because the bean is a factory,
                // no createdAtStart check follows.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            Reflection.getOrCreateKotlinClass(CheckoutDateHandler::class.java),
                            null,
                            AppModuleDefinitions(6),
                            Kind.Factory,
                            emptyList<KClass<*>>()
                        ),
                        module
                    )
                )
                return Unit
            }

            // classId 4 and 5 hand off to the two long module bodies above. Both return Unit.
            4 -> {
                // The helper's Unit result is returned as Any?, the same as the inline module
                // branches.
                return useCaseModuleDefinitions(o)
            }

            5 -> {
                return viewModelModuleDefinitions(o)
            }

            // classId 6 registers the API interfaces as factories in one chain, so each resolution
            // goes through its definition again.
            6 -> {
                // The API branch builds only factories, so nothing here is queued for creation at
                // start.
                val module = o as Module
                // ApisModuleLambda0(0) seeds the chain. The indexedApi numbers run 7 to 15 and
                // then 6 for AccountApis, each result becoming the next type's definition.
                val definition = ApisModuleLambda0(0)
                val kind = Kind.Factory
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val mutableList = emptyList<KClass<*>>()
                // AppApis takes indexedApi 7, derived from the ApisModuleLambda0(0) seed.
                var indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(AppApis::class.java),
                            null,
                            definition,
                            kind,
                            mutableList
                        ),
                        module
                    ), 7
                )
                // AuthApis takes 8, from the AppApis step.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(AuthApis::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 8
                )
                // AddressApis takes 9.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(AddressApis::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 9
                )
                // ProductsApis takes 10.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(ProductsApis::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 10
                )
                // HomeApis takes 11.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(HomeApis::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 11
                )
                // BrandsApis takes 12.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(BrandsApis::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 12
                )
                // ProductGroupApis takes 13.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(ProductGroupApis::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 13
                )
                // CartApis takes 14.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(CartApis::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 14
                )
                // OrdersApis takes 15.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(OrdersApis::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 15
                )
                // AccountApis takes 6, lower than every number before it, yet it is still the next
                // step. So position in the chain, not the size of the number, decides which result
                // defines which type.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(
                                AccountApis::class.java
                            ),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 6
                )
                // HuaweiReverseGecodingApis takes the last chain result and is registered
                // directly, ending the chain.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(
                                HuaweiReverseGecodingApis::class.java
                            ),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // Eleven API types are registered before Unit is returned.
                return Unit
            }

            // classId 7 only checks that the argument is a Module. Nothing is registered.
            7 -> {
                o as Module
                // The module comes back unchanged, so loading this body adds no definitions.
                return Unit
            }

            // classId 8: FileManager, SharedPreference and LocalDataMigrator are singletons. Each
            // one is queued for eager creation when the module is createdAtStart.
            8 -> {
                val module = o as Module
                // ApisModuleLambda0 numbers 16, 17 and 18 serve this branch. Number 0 seeds the
                // API chain, and 19, 23 and 29 serve the repositories.
                val factory1 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(FileManager::class.java),
                        null,
                        ApisModuleLambda0(16),
                        Kind.Singleton,
                        emptyList<KClass<*>>()
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory1)
                }
                KoinDefinition(module, factory1)
                // SharedPreference is built from number 17 and has no qualifier.
                val factory2 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(
                            SharedPreference::class.java
                        ),
                        null,
                        ApisModuleLambda0(17),
                        Kind.Singleton,
                        emptyList<KClass<*>>()
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory2)
                }
                KoinDefinition(module, factory2)
                // LocalDataMigrator uses number 18. Once it has been created, every consumer
                // reuses the same migrator.
                val factory3 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(LocalDataMigrator::class.java),
                        null,
                        ApisModuleLambda0(18),
                        Kind.Singleton,
                        emptyList<KClass<*>>()
                    ),
                    module
                )
                // When the flag is false, the migrator is built only on the first request for
                // LocalDataMigrator.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory3)
                }
                KoinDefinition(module, factory3)
                return Unit
            }

            // classId 9 registers the repositories. Most are factories, but CartRepo,
            // ProductActionsRepo and AddressRepo are singletons. Any state those three hold is
            // seen by every consumer, and turning them into factories would give each consumer its
            // own copy.
            9 -> {
                val module = o as Module
                val kind = Kind.Factory
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val mutableList = emptyList<KClass<*>>()
                // AuthRepo is built from ApisModuleLambda0(19). The other standalone repositories
                // here use LoggerModuleLambda6.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(AuthRepo::class.java),
                            null,
                            ApisModuleLambda0(19),
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // SplashRepo uses LoggerModuleLambda6(1). Numbers 1 to 9 run in registration order
                // from here through ProductsRepo.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(SplashRepo::class.java),
                            null,
                            LoggerModuleLambda6(1),
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // AccessLocationRepo takes 2.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(
                                AccessLocationRepo::class.java
                            ),
                            null,
                            LoggerModuleLambda6(2),
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // AddressRepoImpl takes 3. It is registered under its own class, so it resolves
                // only when requested as AddressRepoImpl.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(
                                AddressRepoImpl::class.java
                            ),
                            null,
                            LoggerModuleLambda6(3),
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // ServiceNotAvailableRepo takes 4.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(
                                ServiceNotAvailableRepo::class.java
                            ),
                            null,
                            LoggerModuleLambda6(4),
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // VerificationRepo takes 5.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(
                                VerificationRepo::class.java
                            ),
                            null,
                            LoggerModuleLambda6(5),
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // LoginRepo takes 6.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(LoginRepo::class.java),
                            null,
                            LoggerModuleLambda6(6),
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // HomeRepo is registered directly through FactoryInstanceFactory plus
                // indexPrimaryType instead of factoryOf. It is still Kind.Factory in the root
                // scope with no qualifier.
                val homeRepoFactory = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(HomeRepo::class.java),
                        null,
                        LoggerModuleLambda6(7),
                        kind,
                        mutableList
                    )
                )
                // This maps HomeRepo in the root scope with no qualifier. The factory then builds
                // a new HomeRepo from LoggerModuleLambda6(7) on each request.
                module.indexPrimaryType(homeRepoFactory)
                KoinDefinition(module, homeRepoFactory)
                // CategoriesListRepo takes 8 and is a standalone factory, not part of a chain.
                KoinDefinition(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(
                                CategoriesListRepo::class.java
                            ),
                            null,
                            LoggerModuleLambda6(8),
                            kind,
                            mutableList
                        ),
                        module
                    )
                )
                // This chain starts from LoggerModuleLambda6(9). ProductsRepo takes 20, BrandsRepo
                // 21 and ProductGroupRepo 22, and that last result becomes CartRepo's definition.
                var indexedApi =
                    ViewSizeResolverHelpers.indexedApi(
                        module,
                        ViewSizeResolverHelpers.factoryOf(
                            BeanDefinition(
                                scopeQualifier,
                                Reflection.getOrCreateKotlinClass(ProductsRepo::class.java),
                                null,
                                LoggerModuleLambda6(9),
                                kind,
                                mutableList
                            ),
                            module
                        ), 20
                    )
                // BrandsRepo takes 21, derived from the ProductsRepo step.
                indexedApi =
                    ViewSizeResolverHelpers.indexedApi(
                        module,
                        ViewSizeResolverHelpers.factoryOf(
                            BeanDefinition(
                                scopeQualifier,
                                Reflection.getOrCreateKotlinClass(BrandsRepo::class.java),
                                null,
                                indexedApi,
                                kind,
                                mutableList
                            ),
                            module
                        ), 21
                    )
                // ProductGroupRepo takes 22. Its result is the last value produced by this chain.
                indexedApi =
                    ViewSizeResolverHelpers.indexedApi(
                        module,
                        ViewSizeResolverHelpers.factoryOf(
                            BeanDefinition(
                                scopeQualifier,
                                Reflection.getOrCreateKotlinClass(
                                    ProductGroupRepo::class.java
                                ),
                                null,
                                indexedApi,
                                kind,
                                mutableList
                            ),
                            module
                        ), 22
                    )
                // kind1 is Singleton and is used only for CartRepo, ProductActionsRepo and
                // AddressRepo. Everything else in this branch stays Factory.
                val kind1 = Kind.Singleton
                // CartRepo is a singleton defined by a chain result, which shows a chained
                // definition can feed a singleton as well as a factory.
                val factory = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(CartRepo::class.java),
                        null,
                        indexedApi,
                        kind1,
                        mutableList
                    ),
                    module
                )
                // createdAtStart is read here once and reused for the two singletons below.
                val createdAtStart = module._createdAtStart
                // The CartRepo factory is queued only when the module flag is set. Otherwise it is
                // built on the first request for CartRepo.
                if (createdAtStart) {
                    module.eagerInstances.add(factory)
                }
                KoinDefinition(module, factory)
                // A second chain starts from ApisModuleLambda0(23). AccountRepo takes 24,
                // OrdersRepo 25, OrderDetailsRepo 26, ISurveyRepo 27 and ISettingsRepo 28, and the
                // final result defines the ProductActionsRepo singleton.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(AccountRepo::class.java),
                            null,
                            ApisModuleLambda0(23),
                            kind,
                            mutableList
                        ),
                        module
                    ), 24
                )
                // OrdersRepo takes 25, derived from the AccountRepo step.
                indexedApi = ViewSizeResolverHelpers.indexedApi(
                    module,
                    ViewSizeResolverHelpers.factoryOf(
                        BeanDefinition(
                            scopeQualifier,
                            Reflection.getOrCreateKotlinClass(OrdersRepo::class.java),
                            null,
                            indexedApi,
                            kind,
                            mutableList
                        ),
                        module
                    ), 25
                )
                // OrderDetailsRepo takes 26.
                indexedApi =
                    ViewSizeResolverHelpers.indexedApi(
                        module,
                        ViewSizeResolverHelpers.factoryOf(
                            BeanDefinition(
                                scopeQualifier,
                                Reflection.getOrCreateKotlinClass(
                                    OrderDetailsRepo::class.java
                                ),
                                null,
                                indexedApi,
                                kind,
                                mutableList
                            ),
                            module
                        ), 26
                    )
                // ISurveyRepo takes 27.
                indexedApi =
                    ViewSizeResolverHelpers.indexedApi(
                        module,
                        ViewSizeResolverHelpers.factoryOf(
                            BeanDefinition(
                                scopeQualifier,
                                Reflection.getOrCreateKotlinClass(
                                    ISurveyRepo::class.java
                                ),
                                null,
                                indexedApi,
                                kind,
                                mutableList
                            ),
                            module
                        ), 27
                    )
                // ISettingsRepo takes 28. Its result defines the ProductActionsRepo singleton
                // below.
                indexedApi =
                    ViewSizeResolverHelpers.indexedApi(
                        module,
                        ViewSizeResolverHelpers.factoryOf(
                            BeanDefinition(
                                scopeQualifier,
                                Reflection.getOrCreateKotlinClass(
                                    ISettingsRepo::class.java
                                ),
                                null,
                                indexedApi,
                                kind,
                                mutableList
                            ),
                            module
                        ), 28
                    )
                // ProductActionsRepo uses kind1, so it is one of the three singletons in this
                // branch.
                val productActionsFactory = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(
                            ProductActionsRepo::class.java
                        ),
                        null,
                        indexedApi,
                        kind1,
                        mutableList
                    ),
                    module
                )
                // This queue check uses the createdAtStart value captured for CartRepo, so both
                // singletons follow the same flag.
                if (createdAtStart) {
                    module.eagerInstances.add(productActionsFactory)
                }
                KoinDefinition(module, productActionsFactory)
                // AddressRepo is a singleton with its own definition, while AddressRepoImpl was
                // registered above as a factory. Requests for the interface and for the
                // implementation class resolve to different beans.
                val addressRepoFactory = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(AddressRepo::class.java),
                        null,
                        ApisModuleLambda0(29),
                        kind1,
                        mutableList
                    ),
                    module
                )
                // AddressRepo is the third and last singleton queued under the captured flag.
                if (createdAtStart) {
                    module.eagerInstances.add(addressRepoFactory)
                }
                KoinDefinition(module, addressRepoFactory)
                // The branch returns once the last repository is registered.
                return Unit
            }

            // classId 10 is an error callback. It logs the message at error level with no
            // separator after the prefix, so a message "timeout" is logged as
            // "remvoveGuesttimeout", and a null message appends the text "null". It returns Unit
            // and does not rethrow.
            10 -> {
                // Only the message goes into the log line. The throwable is not passed to Timber,
                // so its stack trace is not logged.
                val throwable = o as Throwable
                // Timber writes only through planted trees. With no tree planted, this call has no
                // output.
                Timber.e("remvoveGuest" + throwable.message)
                return Unit
            }

            // classId 11 to 13 return a modified copy of the HomeUiState and leave the incoming
            // model as it was. 11 clears loading, 12 clears the error message and 13 sets loading.
            11 -> {
                // Fields other than isLoading keep their values, so an error message set earlier
                // survives this call.
                return (o as HomeUiState).copy(isLoading = false)
            }

            12 -> {
                // errorMessage becomes null while isLoading keeps its current value.
                return (o as HomeUiState).copy(errorMessage = null)
            }

            13 -> {
                // Setting loading leaves errorMessage as it is, so an earlier error stays set
                // until classId 12 clears it.
                return (o as HomeUiState).copy(isLoading = true)
            }

            // Returns a copy of the filter state with isLoading set. The passed-in state is not
            // modified.
            14 -> {
                // All other filter fields are copied unchanged from the incoming state.
                return (o as FilterProductsUiState).copy(isLoading = true)
            }

            // Like 14, this sets isLoading to true on a copy. A state that already has isLoading
            // true comes back as an equal copy.
            15 -> {
                return (o as FilterProductsUiState).copy(isLoading = true)
            }

            // classId 16 copies the map into a new mutable map with the same iteration order.
            // Writes to the result do not reach the source map.
            16 -> {
                // The copy is shallow. Keys and values are the same objects as in the source, and
                // only the map container is new.
                return (o as Map<*, *>).toMutableMap()
            }

            // classId 17 only checks the type of the location settings response, then returns
            // Unit.
            17 -> {
                // A null argument throws here, because the cast target is non-null.
                o as LocationSettingsResponse
                return Unit
            }

            // classId 18 rebuilds an InputFieldState from a saved map. Each entry is read with
            // `as?`, so a missing or differently typed value falls back to "", null or false
            // instead of throwing. For example, an "inputValue" stored as 5 restores as "".
            18 -> {
                // The saved map itself is not modified. Only its three entries are read.
                val savedState = o as Map<*, *>
                // For example, a map with "inputValue" set to "abc" restores "abc", while an empty
                // map restores "".
                val inputValue = savedState["inputValue"] as? String ?: ""
                // No default is given, so a missing or non-UiText entry leaves the validation
                // error null.
                val uiText = savedState["validationError"] as? UiText
                // A stored true restores true. A missing entry or one stored as the string "true"
                // restores false.
                val isFirstValidationSkipped = savedState["isFirstValidationSkipped"] as? Boolean ?: false
                // For an empty map, the constructor receives "" and null, and the flag is then set
                // to false.
                val result = InputFieldState(inputValue, uiText)
                // The flag is assigned after construction because this constructor call takes only
                // the value and the text. Dropping this line would lose the restored flag.
                result.isFirstValidationSkipped = isFirstValidationSkipped
                // The rebuilt state is a new object. Nothing restored here refers back to the
                // saved map.
                return result
            }

            // Because invoke returns Any?, the Int result is boxed before the caller receives it.
            19 -> {
                // classId 19 passes an Int straight through. A null or non-Int argument throws
                // instead.
                return o as Int
            }

            // classId 20 is a placement callback that places nothing.
            20 -> {
                // The cast still runs, so calling this with anything other than a PlacementScope
                // throws even though nothing is placed.
                o as Placeable.PlacementScope
                return Unit
            }

            // classId 21: Navigator is a singleton, so every consumer in the root scope shares one
            // instance.
            21 -> {
                val module = o as Module
                // Navigator is built from LoggerModuleLambda6(17) with no qualifier.
                val factory = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(Navigator::class.java),
                        null,
                        LoggerModuleLambda6(17),
                        Kind.Singleton,
                        emptyList<KClass<*>>()
                    ),
                    module
                )
                // If the module is createdAtStart, the navigator is queued. Otherwise it waits for
                // its first request.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }
                KoinDefinition(module, factory)
                return Unit
            }

            // classId 22 builds the network stack as singletons. The interceptors, the
            // authenticator, the OkHttpClient and both Retrofit instances are each built once and
            // shared. Koin builds them on first get, or at start when createdAtStart, and not in
            // the order they are listed here.
            22 -> {
                val module = o as Module
                val kind = Kind.Singleton
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val mutableList = emptyList<KClass<*>>()
                val createdAtStart = module._createdAtStart
                // NetworkConnectionInterceptor is built from LoggerModuleLambda6(18). Numbers 18
                // to 25 cover the eight network singletons in registration order.
                val factory1 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(NetworkConnectionInterceptor::class.java),
                        null,
                        LoggerModuleLambda6(18),
                        kind,
                        mutableList
                    ),
                    module
                )
                // All eight network singletons follow the single createdAtStart value captured
                // above.
                if (createdAtStart) {
                    module.eagerInstances.add(factory1)
                }
                KoinDefinition(module, factory1)
                // AccessTokenInterceptor takes 19.
                val factory2 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(AccessTokenInterceptor::class.java),
                        null,
                        LoggerModuleLambda6(19),
                        kind,
                        mutableList
                    ),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }
                KoinDefinition(module, factory2)
                // RefreshTokenAuthenticator takes 20.
                val factory3 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(RefreshTokenAuthenticator::class.java),
                        null,
                        LoggerModuleLambda6(20),
                        kind,
                        mutableList
                    ),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory3)
                }
                KoinDefinition(module, factory3)
                // HeadersInterceptor takes 21.
                val factory4 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(HeadersInterceptor::class.java),
                        null,
                        LoggerModuleLambda6(21),
                        kind,
                        mutableList
                    ),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory4)
                }
                KoinDefinition(module, factory4)
                // ChuckerInterceptor takes 22 and is registered as a shared singleton like the
                // other interceptors.
                val factory5 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(ChuckerInterceptor::class.java),
                        null,
                        LoggerModuleLambda6(22),
                        kind,
                        mutableList
                    ),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory5)
                }
                KoinDefinition(module, factory5)
                // OkHttpClient takes 23. As a singleton, one client serves every consumer of the
                // unqualified type.
                val factory6 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(OkHttpClient::class.java),
                        null,
                        LoggerModuleLambda6(23),
                        kind,
                        mutableList
                    ),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory6)
                }
                KoinDefinition(module, factory6)
                // The unqualified Retrofit takes 24.
                val factory7 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(Retrofit::class.java),
                        null,
                        LoggerModuleLambda6(24),
                        kind,
                        mutableList
                    ),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory7)
                }
                KoinDefinition(module, factory7)
                // The second Retrofit is told apart from the first only by "huaweiRetrofit". A
                // request for Retrofit without that qualifier always gets the unqualified instance
                // above, and removing the qualifier would make both share one key.
                val factory8 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(Retrofit::class.java),
                        StringQualifier("huaweiRetrofit"),
                        LoggerModuleLambda6(25),
                        kind,
                        mutableList
                    ),
                    module
                )
                // The qualified Retrofit is queued under the same flag as the unqualified one.
                if (createdAtStart) {
                    module.eagerInstances.add(factory8)
                }
                KoinDefinition(module, factory8)
                // The branch returns after all eight network beans are registered.
                return Unit
            }

            // classId 23: the encrypted preference, ICryptoPrefs and ILocalDataStore are
            // singletons. Each one is queued for eager creation when the module is createdAtStart.
            23 -> {
                val module = o as Module
                // JetpackEncryptedPreference takes LoggerModuleLambda6(26). Numbers 26 to 28 cover
                // the three preference singletons.
                val factory1 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(
                            JetpackEncryptedPreference::class.java
                        ),
                        null,
                        LoggerModuleLambda6(26),
                        Kind.Singleton,
                        emptyList<KClass<*>>()
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory1)
                }
                KoinDefinition(module, factory1)
                // ICryptoPrefs takes 27 and is registered as its own bean, separate from
                // JetpackEncryptedPreference.
                val factory2 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(ICryptoPrefs::class.java),
                        null,
                        LoggerModuleLambda6(27),
                        Kind.Singleton,
                        emptyList<KClass<*>>()
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory2)
                }
                KoinDefinition(module, factory2)
                // ILocalDataStore takes 28.
                val factory3 = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(
                            ILocalDataStore::class.java
                        ),
                        null,
                        LoggerModuleLambda6(28),
                        Kind.Singleton,
                        emptyList<KClass<*>>()
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory3)
                }
                KoinDefinition(module, factory3)
                // Three preference singletons are registered before Unit is returned.
                return Unit
            }

            // classId 24 answers a CorruptionException with empty Preferences instead of
            // propagating it. The caller gets an empty set in place of the unreadable data, so
            // every key reads as absent afterwards.
            24 -> {
                // The cast only checks the type. A non-CorruptionException argument throws here
                // instead of being replaced.
                o as CorruptionException
                // Nothing from the failed read is kept. The returned value holds no keys at all.
                return emptyPreferences()
            }

            // classId 25: SessionService is a singleton, so all consumers share one session
            // holder.
            25 -> {
                val module = o as Module
                // SessionService is built from LoggerModuleLambda6(29), the highest number taken
                // from that source in this file.
                val factory = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(SessionService::class.java),
                        null,
                        LoggerModuleLambda6(29),
                        Kind.Singleton,
                        emptyList<KClass<*>>()
                    ),
                    module
                )
                // The session singleton is queued only when the module is createdAtStart.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }
                KoinDefinition(module, factory)
                return Unit
            }

            else -> {
                // Any classId not matched above, including negatives and values past 25, lands
                // here and registers NetworkMonitor. An unexpected id does not fail.
                val module = o as Module
                // CoreUtilDefinitions(0) defines NetworkMonitor. CoreUtilDefinitions(1) went to
                // UpdateOrderProductQuantityUseCase in the use-case module.
                val definition = CoreUtilDefinitions(0)
                val kind = Kind.Singleton
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val mutableList = emptyList<KClass<*>>()
                // NetworkMonitor is a singleton with no qualifier, so every consumer shares one
                // monitor once it is created.
                val factory = ViewSizeResolverHelpers.singleOf(
                    BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(NetworkMonitor::class.java),
                        null,
                        definition,
                        kind,
                        mutableList
                    ),
                    module
                )
                // As with the other singletons, NetworkMonitor is queued for creation at start
                // only when the module's flag is set.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }
                KoinDefinition(module, factory)
                return Unit
            }
        }
    }
}
