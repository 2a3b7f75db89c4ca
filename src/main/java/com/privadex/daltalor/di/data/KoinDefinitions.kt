/*
 * Builds objects for Koin definitions from a single integer id: invoke switches on the id to
 * construct one Retrofit API proxy, view model, local data source, migrator or repository, pulling
 * every constructor argument from the scope it is given. Implementing Function2<Scope,
 * ParametersHolder, Any> gives it the shape of a Koin definition lambda, so one instance per id
 * can serve as a definition body. The params argument is never read, so runtime parameters passed
 * at injection are ignored and every dependency must already be resolvable in the scope. The
 * result is typed Any, so the registration that uses it decides which type it is bound under.
 */
package com.privadex.daltalor.di.data

import com.privadex.daltalor.data.migration.LocalDataMigrator
import com.privadex.daltalor.data.prefs.AppSharedPreference
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.ISetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.features.account.data.AccountApis
import com.privadex.daltalor.features.account.data.AccountRepo
import com.privadex.daltalor.features.address.data.AddressApis
import com.privadex.daltalor.features.address.data.AddressRepoImpl
import com.privadex.daltalor.features.address.data.HuaweiReverseGecodingApis
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.address.domain.IGetDeliveryAddressesUseCase
import com.privadex.daltalor.features.appconfig.domain.IGetApiConfigUseCase
import com.privadex.daltalor.features.auth.data.AppApis
import com.privadex.daltalor.features.auth.data.AuthApis
import com.privadex.daltalor.features.auth.data.AuthRepo
import com.privadex.daltalor.features.auth.data.LoginRepo
import com.privadex.daltalor.features.auth.data.VerificationRepo
import com.privadex.daltalor.features.auth.presentation.login.LoginRegisterViewModel
import com.privadex.daltalor.features.auth.presentation.token.IGenerateNewTokenUseCase
import com.privadex.daltalor.features.auth.presentation.verification.domain.ICacheProductsListUseCase
import com.privadex.daltalor.features.auth.presentation.verification.presentation.VerificationViewModel
import com.privadex.daltalor.features.brands.data.BrandsApis
import com.privadex.daltalor.features.brands.data.BrandsRepo
import com.privadex.daltalor.features.cart.data.CartApis
import com.privadex.daltalor.features.cart.data.CartRepoImpl
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IGetCartCachedItemsCountUseCase
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.categorieslist.data.CategoriesListRepo
import com.privadex.daltalor.features.categorieslist.presentation.MainCategoriesListViewModel
import com.privadex.daltalor.features.home.data.HomeApis
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.home.presentation.HomeViewModel
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.orderdetails.data.OrderDetailsRepo
import com.privadex.daltalor.features.orderslist.data.OrdersApis
import com.privadex.daltalor.features.orderslist.data.OrdersRepo
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupApis
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupRepo
import com.privadex.daltalor.features.products.data.ProductActionsRepoImpl
import com.privadex.daltalor.features.products.data.ProductsApis
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.settings.data.ISettingsApi
import com.privadex.daltalor.features.settings.data.SettingsRepo
import com.privadex.daltalor.features.settings.domain.IShowPrivacyPolicyUseCase
import com.privadex.daltalor.features.settings.domain.ISubmitPrivacyPolicyUseCase
import com.privadex.daltalor.features.splash.domain.IGetAppConfigUseCase
import com.privadex.daltalor.features.survey.data.ISurveyApi
import com.privadex.daltalor.features.survey.data.SurveyRepo
import com.privadex.daltalor.features.survey.domain.IDismissSurveyUseCase
import com.privadex.daltalor.features.survey.domain.IShowSurveyUseCase
import com.privadex.daltalor.utils.FileManager
import com.daltalor.preferences.session.SessionService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

// Koin definition bodies for APIs, view models, data sources and repositories, selected by id
class KoinDefinitions(val id: Int): Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call runs the constructor again and returns a new object, because nothing is stored on
     * the instance. Whether lookups share one object therefore depends only on how the result is
     * registered, for example as a single versus a factory.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Ids 0 and 6 to 15 create the same API interfaces that apisModule registers. Id 6 uses
        // the qualified Retrofit, just as the reverse-geocoding factory there does.
        return when (id) {
            0 -> {
                // Retrofit.create returns a proxy implementing the interface, with the base URL
                // and converters taken from the unqualified Retrofit in the scope.
                val api: AppApis = scope.get<Retrofit>().create(AppApis::class.java)
                api
            }
            1 -> {
                // Each scope.get resolves by type with no qualifier, so whichever definition the
                // scope holds for that type is injected. The arguments are passed in the
                // positional order of the constructor.
                val viewModel = VerificationViewModel(scope.get<VerificationRepo>(), scope.get<ICacheProductsListUseCase>(), scope.get<UpdateClientLanguageUseCase>(), scope.get<IGetApiConfigUseCase>())
                viewModel
            }
            2 -> {
                val viewModel = LoginRegisterViewModel(scope.get<LoginRepo>(), scope.get<AccountRepo>(), scope.get<IGenerateNewTokenUseCase>())
                viewModel
            }
            3 -> {
                val viewModel = MainViewModel(scope.get<HomeRepo>(), scope.get<CartRepo>())
                viewModel
            }
            4 -> {
                // Builds HomeViewModel from eighteen dependencies, each resolved by type and
                // evaluated left to right. If any one of them has no definition, the whole
                // construction fails before the view model exists.
                val viewModel = HomeViewModel(scope.get<HomeRepo>(), scope.get<CartRepo>(), scope.get<AddressRepo>(), scope.get<GetCachedProductsUseCase>(), scope.get<GetHomeDataUseCase>(), scope.get<IShowSurveyUseCase>(), scope.get<IDismissSurveyUseCase>(), scope.get<IGetOrderTypeUseCase>(), scope.get<ISetOrderTypeUseCase>(), scope.get<IShowPrivacyPolicyUseCase>(), scope.get<ISubmitPrivacyPolicyUseCase>(), scope.get<IGetAppConfigUseCase>(), scope.get<IGetCartTotalItemsCountUseCase>(), scope.get<IAddProductToCartUseCase>(), scope.get<CacheProductUseCase>(), scope.get<IFavouriteProductUseCase>(), scope.get<IUnFavouriteProductUseCase>(), scope.get<IGetDeliveryAddressesUseCase>())
                viewModel
            }
            5 -> {
                val viewModel = MainCategoriesListViewModel(scope.get<CategoriesListRepo>())
                viewModel
            }
            6 -> {
                // The qualifier is required here. An unqualified get would return the main
                // Retrofit, and the reverse-geocoding requests would then go to that instance's
                // base URL.
                val api: HuaweiReverseGecodingApis = scope.get<Retrofit>(named("huaweiRetrofit")).create(HuaweiReverseGecodingApis::class.java)
                api
            }
            7 -> {
                val api: AuthApis = scope.get<Retrofit>().create(AuthApis::class.java)
                api
            }
            8 -> {
                val api: AddressApis = scope.get<Retrofit>().create(AddressApis::class.java)
                api
            }
            9 -> {
                val api: ProductsApis = scope.get<Retrofit>().create(ProductsApis::class.java)
                api
            }
            10 -> {
                val api: HomeApis = scope.get<Retrofit>().create(HomeApis::class.java)
                api
            }
            11 -> {
                val api: BrandsApis = scope.get<Retrofit>().create(BrandsApis::class.java)
                api
            }
            12 -> {
                val api: ProductGroupApis = scope.get<Retrofit>().create(ProductGroupApis::class.java)
                api
            }
            13 -> {
                val api: CartApis = scope.get<Retrofit>().create(CartApis::class.java)
                api
            }
            14 -> {
                val api: OrdersApis = scope.get<Retrofit>().create(OrdersApis::class.java)
                api
            }
            15 -> {
                val api: AccountApis = scope.get<Retrofit>().create(AccountApis::class.java)
                api
            }
            16 -> {
                scope.androidApplication()
                val dataSource: FileManager = FileManager()
                dataSource
            }
            17 -> {
                // The preferences file name is a String bound under a qualifier. A plain
                // get<String>() would look for an unqualified String definition instead.
                val dataSource: AppSharedPreference = AppSharedPreference(scope.androidApplication(), scope.get<String>(named("PreferencesNameKey")))
                dataSource
            }
            18 -> {
                // Asks for the SharedPreference abstraction, not AppSharedPreference from id 17,
                // so it receives whatever the scope binds to that interface.
                val migrator: LocalDataMigrator = LocalDataMigrator(scope.get<SharedPreference>(), scope.get<SessionService>())
                migrator
            }
            19 -> {
                val repo: AuthRepo = AuthRepo(scope.get<SharedPreference>())
                repo
            }
            20 -> {
                // The repository takes both the brands and products API proxies. Both must be
                // resolvable alongside the session and preferences.
                val repo: BrandsRepo = BrandsRepo(scope.get<SessionService>(), scope.get<SharedPreference>(), scope.get<BrandsApis>(), scope.get<ProductsApis>())
                repo
            }
            21 -> {
                val repo: ProductGroupRepo = ProductGroupRepo(scope.get<SessionService>(), scope.get<SharedPreference>(), scope.get<ProductGroupApis>(), scope.get<HomeApis>())
                repo
            }
            22 -> {
                // Returns the concrete CartRepoImpl, so the registration decides whether it is
                // also exposed as the CartRepo that ids 3 and 4 request. It also needs a
                // CacheProductUseCase, which HomeViewModel in id 4 requests as well.
                val repo: CartRepoImpl = CartRepoImpl(scope.get<CacheProductUseCase>(), scope.get<IGetCartCachedItemsCountUseCase>(), scope.get<SessionService>(), scope.get<SharedPreference>(), scope.get<CartApis>())
                repo
            }
            23 -> {
                val repo: AccountRepo = AccountRepo(scope.get<SharedPreference>(), scope.get<AccountApis>(), scope.get<AuthApis>(), scope.get<SessionService>())
                repo
            }
            24 -> {
                val repo: OrdersRepo = OrdersRepo(scope.get<OrdersApis>())
                repo
            }
            25 -> {
                val repo: OrderDetailsRepo = OrderDetailsRepo(scope.get<SharedPreference>(), scope.get<OrdersApis>())
                repo
            }
            26 -> {
                // The survey API proxy is created inline and handed straight to its repository. No
                // ISurveyApi definition is needed in the scope, and each call makes a new proxy.
                val api: ISurveyApi = scope.get<Retrofit>().create(ISurveyApi::class.java)
                val repo: SurveyRepo = SurveyRepo(api)
                repo
            }
            27 -> {
                // Follows the same pattern as id 26: the settings API is built from the
                // unqualified Retrofit and passed directly to SettingsRepo.
                val api: ISettingsApi = scope.get<Retrofit>().create(ISettingsApi::class.java)
                val repo: SettingsRepo = SettingsRepo(api)
                repo
            }
            28 -> {
                // Uses the same session, preferences and products API lookups as BrandsRepo in id
                // 20, minus the brands API.
                val repo: ProductActionsRepoImpl = ProductActionsRepoImpl(scope.get<SessionService>(), scope.get<SharedPreference>(), scope.get<ProductsApis>())
                repo
            }
            else -> {
                // Any id not matched above, including negative ids and ids over 28, ends here. For
                // example, KoinDefinitions(29) and KoinDefinitions(-1) both build an
                // AddressRepoImpl. Its reverse-geocoding API is resolved by type alone, since the
                // qualifier applies only to the Retrofit that API was built from.
                val repo: AddressRepoImpl = AddressRepoImpl(scope.get<SessionService>(), scope.get<SharedPreference>(), scope.get<AddressApis>(), scope.get<AppApis>(), scope.get<HuaweiReverseGecodingApis>())
                repo
            }
        }
    }
}
