/*
 * Implements a single Function1 whose behaviour is fixed at construction by the integer classId,
 * so one class can stand in for many different lambdas. Module branches cast the argument to a
 * Koin Module and register definitions with single (one shared instance) or factory (a new
 * instance per lookup). Each definition body is a ReposModuleLambda, UseCaseModulesLambda or
 * DomainModuleLambda built with its own id, and these branches return Unit. Callback branches cast
 * the argument to Int, LocationSettingsResponse or OrderType and forward it to a fragment-level
 * handler or a composable callback. Whoever builds an instance must pair the classId with the
 * argument type that branch casts to.
 */
package com.daltalor.base

import com.data.daltalor.repos.data.settings.ISettingsRepo
import com.data.daltalor.repos.data.survey.ISurveyRepo
import com.data.daltalor.repos.di.ReposModuleLambda
import com.google.android.gms.location.LocationSettingsResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldelio.crash_logging.data.manager.ICrashLoggingManager
import com.privadex.daltalor.data.AppConstant
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.MockedNetworkFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactory
import com.privadex.daltalor.data.prefs.AppSharedPreference
import com.privadex.daltalor.data.repos.BaseRepo
import com.privadex.daltalor.data.repos.auth.LoginRepo
import com.privadex.daltalor.data.repos.auth.VerificationRepo
import com.privadex.daltalor.data.repos.intro.OnBoardingRepo
import com.privadex.daltalor.data.repos.intro.SplashRepo
import com.privadex.daltalor.data.repos.location.AccessLocationRepo
import com.privadex.daltalor.data.repos.location.AddressRepo
import com.privadex.daltalor.data.repos.location.ServiceNotAvailableRepo
import com.privadex.daltalor.data.repos.main.AccountRepo
import com.privadex.daltalor.data.repos.main.BrandsRepo
import com.privadex.daltalor.data.repos.main.CartRepo
import com.privadex.daltalor.data.repos.main.CategoriesListRepo
import com.privadex.daltalor.data.repos.main.HomeRepo
import com.privadex.daltalor.data.repos.main.OrderDetailsRepo
import com.privadex.daltalor.data.repos.main.OrdersRepo
import com.privadex.daltalor.data.repos.main.ProductGroupRepo
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.domain.di.UseCaseModulesLambda
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.SetDeviceInfoUseCase
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.auth.AuthViewModel
import com.privadex.daltalor.features.auth.login.LoginRegisterViewModel
import com.privadex.daltalor.features.auth.verification.VerificationViewModel
import com.privadex.daltalor.features.common.products.BaseProductsFragment
import com.privadex.daltalor.features.intro.onboarding.OnBoardingViewModel
import com.privadex.daltalor.features.intro.splash.SplashViewModel
import com.privadex.daltalor.features.location.accesslocation.AccessLocationViewModel
import com.privadex.daltalor.features.location.chooselocation.ChooseLocationViewModel
import com.privadex.daltalor.features.location.chooselocation.sheets.ServiceNotAvailableViewModel
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.account.AccountViewModel
import com.privadex.daltalor.features.main.account.LegalSectionsViewModel
import com.privadex.daltalor.features.main.addresses.AddressesViewModel
import com.privadex.daltalor.features.main.brands.BrandsViewModel
import com.privadex.daltalor.features.main.brands.views.BrandsDetailsFragment
import com.privadex.daltalor.features.main.cart.CartViewModel
import com.privadex.daltalor.features.main.categorieslist.MainCategoriesListViewModel
import com.privadex.daltalor.features.main.categoryproducts.ProductsFragment
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.viewmodels.FilterProductsViewModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.viewmodels.SortingProductsViewModel
import com.privadex.daltalor.features.main.checkout.CheckoutViewModel
import com.privadex.daltalor.features.main.favorites.FavoriteProductsFragment
import com.privadex.daltalor.features.main.home.HomeFragment
import com.privadex.daltalor.features.main.home.HomeViewModel
import com.privadex.daltalor.features.main.home.composables.onOrderTypeRowCallback
import com.privadex.daltalor.features.main.home.composables.onOrderTypeSectionCallback
import com.privadex.daltalor.features.main.invite_friend.InviteFriendViewModel
import com.privadex.daltalor.features.main.notifymeproducts.NotifyMeProductsViewModel
import com.privadex.daltalor.features.main.offers.OffersFragment
import com.privadex.daltalor.features.main.offers.OffersViewModel
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.features.main.orderdetails.views.replacement.ReplacementViewModel
import com.privadex.daltalor.features.main.orderslist.OrdersListViewModel
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.features.main.productdetails.ProductDetailsViewModel
import com.privadex.daltalor.features.main.productdetails.views.ProductDetailsFragment
import com.privadex.daltalor.features.main.productgroupdetails.ProductGroupDetailsFragment
import com.privadex.daltalor.features.main.productgroupdetails.ProductGroupViewModel
import com.privadex.daltalor.features.main.productsearch.ProductSearchResultsFragment
import com.privadex.daltalor.features.main.productsearch.ProductsSearchViewModel
import com.privadex.daltalor.features.main.productsearchbarcode.BarCodeSearchViewModel
import com.privadex.daltalor.features.main.recommendedproducts.RecommendedProductsFragment
import com.privadex.daltalor.utils.FileManager
import com.daltalor.crash_logging.data.loggingProviders.DebuggingCrashLoggingProvider
import com.daltalor.crash_logging.data.loggingProviders.FirebaseCrashLoggingProvider
import com.daltalor.crash_logging.domain.ICrashLoggingUseCase
import com.daltalor.domain.di.DomainModuleLambda
import com.daltalor.features.settings.app_config.AppConfigViewModel
import com.daltalor.features.settings.app_config.IAppConfigFragment
import com.daltalor.features.survey.ISurveyFragmentNavigator
import com.daltalor.features.survey.SurveyViewModel
import com.daltalor.model.OrderType
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/**
 * Shared function object whose behaviour is selected by [classId]: Koin module
 * bodies, fragment callbacks and no-op handlers.
 */
class DispatchLambda(val classId: Int) : Function1<Any?, Any?> {

    /**
     * The branch is chosen by classId on every call, and classId never changes after construction,
     * so one instance always behaves the same way. A mismatch between classId and the runtime type
     * of p1 is not caught at construction; it shows up as a cast exception inside the branch.
     * Example: DispatchLambda(11).invoke(5) reaches ProductsFragment.handleIntCallback(5), while
     * DispatchLambda(2).invoke(5) throws when casting 5 to Module. Any classId outside 0 to 28
     * falls to the else branch, which throws if p1 is null or not an Int.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {

        // Id 0 ignores p1, so it accepts null or any other value and yields Unit.
        0 -> Unit

        1 -> {
            // Precondition for every module branch: p1 must be a Koin Module. A null or any other
            // value throws at this cast before anything is registered.
            val module = p1 as Module
            // With factory, Koin runs the definition again on each lookup, so every consumer of
            // ISurveyRepo gets a new instance. The id passed to ReposModuleLambda picks which
            // definition body runs.
            module.factory<ISurveyRepo>(definition = ReposModuleLambda(0))
            module.factory<ISettingsRepo>(definition = ReposModuleLambda(1))
            // Module branches return Unit explicitly, so the when expression yields Unit rather
            // than the result of the last registration call.
            Unit
        }

        2 -> {
            val module = p1 as Module
            // With single, Koin keeps one instance per Koin application and creates it on first
            // lookup.
            module.single<AppConstant>(definition = ReposModuleLambda(2))
            // The two String definitions can coexist only because each has its own
            // StringQualifier. A lookup must pass the same qualifier string, for example
            // PreferencesNameKey, or it will not find this value.
            module.single<String>(StringQualifier("PreferencesNameKey"), definition = ReposModuleLambda(3))
            module.single<String>(StringQualifier("DatabaseNameKey"), definition = ReposModuleLambda(4))
            Unit
        }

        3 -> {
            val module = p1 as Module
            // The navigator and fragment interfaces are both factories, so no instance is shared
            // between two requests.
            module.factory<ISurveyFragmentNavigator>(definition = ReposModuleLambda(5))
            module.factory<IAppConfigFragment>(definition = ReposModuleLambda(6))
            Unit
        }

        // The DAO module declares nothing.
        4 -> Unit

        5 -> {
            val module = p1 as Module
            // NetworkFactory and MockedNetworkFactory are registered under their own types, so
            // both are available at once and a consumer picks one by the type it asks for.
            module.single<NetworkFactory>(definition = ReposModuleLambda(7))
            module.single<MockedNetworkFactory>(definition = ReposModuleLambda(8))
            module.single<FileManager>(definition = ReposModuleLambda(9))
            module.single<AppSharedPreference>(definition = ReposModuleLambda(10))
            Unit
        }

        6 -> {
            val module = p1 as Module
            // ApiFactory is the only single in this branch; every repository after it is a
            // factory. The ReposModuleLambda ids here run 11, then 20 to 28, then 12 to 19. Across
            // all branches, ids 0 to 29 are each used exactly once, so a new definition needs an
            // unused id.
            module.single<ApiFactory>(definition = ReposModuleLambda(11))
            module.factory<BaseRepo>(definition = ReposModuleLambda(20))
            module.factory<SplashRepo>(definition = ReposModuleLambda(21))
            module.factory<OnBoardingRepo>(definition = ReposModuleLambda(22))
            module.factory<AccessLocationRepo>(definition = ReposModuleLambda(23))
            module.factory<AddressRepo>(definition = ReposModuleLambda(24))
            module.factory<ServiceNotAvailableRepo>(definition = ReposModuleLambda(25))
            module.factory<VerificationRepo>(definition = ReposModuleLambda(26))
            module.factory<LoginRepo>(definition = ReposModuleLambda(27))
            module.factory<HomeRepo>(definition = ReposModuleLambda(28))
            module.factory<CategoriesListRepo>(definition = ReposModuleLambda(12))
            module.factory<ProductsRepo>(definition = ReposModuleLambda(13))
            module.factory<BrandsRepo>(definition = ReposModuleLambda(14))
            module.factory<ProductGroupRepo>(definition = ReposModuleLambda(15))
            module.factory<CartRepo>(definition = ReposModuleLambda(16))
            module.factory<AccountRepo>(definition = ReposModuleLambda(17))
            module.factory<OrdersRepo>(definition = ReposModuleLambda(18))
            module.factory<OrderDetailsRepo>(definition = ReposModuleLambda(19))
            Unit
        }

        7 -> {
            val module = p1 as Module
            // CacheProductUseCase is the only use case here whose definition comes from
            // ReposModuleLambda (id 29). The rest use UseCaseModulesLambda ids 0 to 8.
            module.single<CacheProductUseCase>(definition = ReposModuleLambda(29))
            module.single<GetCachedProductsUseCase>(definition = UseCaseModulesLambda(0))
            module.single<UpdateOrderProductQuantityUseCase>(definition = UseCaseModulesLambda(1))
            module.single<GetOrderMinimumAmountUseCase>(definition = UseCaseModulesLambda(2))
            module.single<UpdateClientLanguageUseCase>(definition = UseCaseModulesLambda(3))
            module.single<GetProductListUseCase>(definition = UseCaseModulesLambda(4))
            module.single<GetProductCountUseCase>(definition = UseCaseModulesLambda(5))
            module.single<SetDeviceInfoUseCase>(definition = UseCaseModulesLambda(6))
            // The last two use cases are factories, unlike the singles above, so each lookup
            // builds a fresh instance that shares no state with other lookups.
            module.factory<GetHomeDataUseCase>(definition = UseCaseModulesLambda(7))
            module.factory<IGetCouponsListUseCase>(definition = UseCaseModulesLambda(8))
            Unit
        }

        // In this callback branch, p1 must be an Int, and the result is whatever the handler
        // returns rather than Unit.
        8 -> BaseProductsFragment.handleIntCallback(p1 as Int)

        9 -> {
            val module = p1 as Module
            // Every view model is registered as a factory, so each request gets its own instance.
            // This branch uses UseCaseModulesLambda ids 9 to 29; together with branch 7, every id
            // from 0 to 29 appears exactly once.
            module.factory<AuthViewModel>(definition = UseCaseModulesLambda(9))
            module.factory<SplashViewModel>(definition = UseCaseModulesLambda(20))
            module.factory<OnBoardingViewModel>(definition = DomainModuleLambda(2))
            module.factory<AccessLocationViewModel>(definition = DomainModuleLambda(6))
            module.factory<ChooseLocationViewModel>(definition = DomainModuleLambda(7))
            module.factory<ServiceNotAvailableViewModel>(definition = DomainModuleLambda(8))
            module.factory<VerificationViewModel>(definition = DomainModuleLambda(9))
            module.factory<LoginRegisterViewModel>(definition = DomainModuleLambda(10))
            module.factory<MainViewModel>(definition = DomainModuleLambda(11))
            module.factory<HomeViewModel>(definition = DomainModuleLambda(12))
            module.factory<MainCategoriesListViewModel>(definition = UseCaseModulesLambda(10))
            module.factory<ProductsViewModel>(definition = UseCaseModulesLambda(11))
            module.factory<SortingProductsViewModel>(definition = UseCaseModulesLambda(12))
            module.factory<FilterProductsViewModel>(definition = UseCaseModulesLambda(13))
            module.factory<BrandsViewModel>(definition = UseCaseModulesLambda(14))
            module.factory<ProductGroupViewModel>(definition = UseCaseModulesLambda(15))
            module.factory<ProductsSearchViewModel>(definition = UseCaseModulesLambda(16))
            module.factory<ProductDetailsViewModel>(definition = UseCaseModulesLambda(17))
            module.factory<OffersViewModel>(definition = UseCaseModulesLambda(18))
            module.factory<CartViewModel>(definition = UseCaseModulesLambda(19))
            module.factory<CheckoutViewModel>(definition = UseCaseModulesLambda(21))
            module.factory<AccountViewModel>(definition = UseCaseModulesLambda(22))
            module.factory<LegalSectionsViewModel>(definition = UseCaseModulesLambda(23))
            module.factory<OrdersListViewModel>(definition = UseCaseModulesLambda(24))
            module.factory<AddressesViewModel>(definition = UseCaseModulesLambda(25))
            module.factory<OrderDetailsViewModel>(definition = UseCaseModulesLambda(26))
            module.factory<ReplacementViewModel>(definition = UseCaseModulesLambda(27))
            module.factory<ProductMainActionsViewModel>(definition = UseCaseModulesLambda(28))
            module.factory<BarCodeSearchViewModel>(definition = UseCaseModulesLambda(29))
            // DomainModuleLambda ids in this branch are 1 to 12. Branch 28 uses 16 to 20, and ids
            // 0, 13, 14 and 15 are not used by this class.
            module.factory<NotifyMeProductsViewModel>(definition = DomainModuleLambda(1))
            module.factory<InviteFriendViewModel>(definition = DomainModuleLambda(3))
            module.factory<SurveyViewModel>(definition = DomainModuleLambda(4))
            module.factory<AppConfigViewModel>(definition = DomainModuleLambda(5))
            Unit
        }

        // Ids 10 to 13, 17 and 21 to 23 each forward an Int to a different fragment's
        // handleIntCallback. Swapping two ids would route the call to the wrong fragment.
        10 -> BrandsDetailsFragment.handleIntCallback(p1 as Int)

        11 -> ProductsFragment.handleIntCallback(p1 as Int)

        12 -> FavoriteProductsFragment.handleIntCallback(p1 as Int)

        13 -> HomeFragment.handleIntCallback(p1 as Int)

        // Id 14 is the only branch that takes a LocationSettingsResponse; passing anything else
        // throws at the cast.
        14 -> HomeFragment.onLocationSettingsResponse(p1 as LocationSettingsResponse)

        // Ids 15 and 16 both take an OrderType but call different callbacks: the row one here and
        // the section one below.
        15 -> onOrderTypeRowCallback(p1 as OrderType)

        16 -> onOrderTypeSectionCallback(p1 as OrderType)

        17 -> OffersFragment.handleIntCallback(p1 as Int)

        // Ids 18, 19 and 20 all target ProductDetailsFragment and differ only in which of its
        // three Int handlers they call, so this order fixes which id reaches the first, second and
        // third handler.
        18 -> ProductDetailsFragment.handleFirstIntCallback(p1 as Int)

        19 -> ProductDetailsFragment.handleSecondIntCallback(p1 as Int)

        20 -> ProductDetailsFragment.handleThirdIntCallback(p1 as Int)

        21 -> ProductGroupDetailsFragment.handleIntCallback(p1 as Int)

        22 -> ProductSearchResultsFragment.handleIntCallback(p1 as Int)

        // This is the last Int callback id; ids 24 to 27 that follow ignore their argument.
        23 -> RecommendedProductsFragment.handleIntCallback(p1 as Int)

        // Handlers that ignore their argument.
        24, 25, 26, 27 -> Unit

        // All crash logging pieces are singles, so FirebaseCrashlytics, both providers, the
        // manager and the use case each resolve to one shared instance. Their definitions use
        // DomainModuleLambda ids 16 to 20.
        28 -> {
            val module = p1 as Module
            module.single<FirebaseCrashlytics>(definition = DomainModuleLambda(16))
            module.single<FirebaseCrashLoggingProvider>(definition = DomainModuleLambda(17))
            module.single<DebuggingCrashLoggingProvider>(definition = DomainModuleLambda(18))
            module.single<ICrashLoggingManager>(definition = DomainModuleLambda(19))
            module.single<ICrashLoggingUseCase>(definition = DomainModuleLambda(20))
            Unit
        }

        // Identity on integers.
        else -> p1 as Int
    }
}
