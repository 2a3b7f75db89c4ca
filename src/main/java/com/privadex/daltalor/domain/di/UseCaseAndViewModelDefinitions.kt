/*
 * Builds the use cases and view models of a Koin module from an id. invoke switches on classId and
 * returns a new instance whose arguments are looked up in the scope. Unlike the
 * UseCaseAndViewModelDefinitions in com.privadex.daltalor.di, every lookup here names its type, so
 * a constructor parameter whose type no longer matches fails to compile instead of changing what
 * is resolved. Several branches feed others: the use cases of ids 0 to 8 are requested by concrete
 * type from the view models further down, so their definitions must be registered under those
 * classes.
 */
package com.privadex.daltalor.domain.di

import com.privadex.daltalor.data.repos.BaseRepo
import com.privadex.daltalor.data.repos.auth.VerificationRepo
import com.privadex.daltalor.data.repos.intro.SplashRepo
import com.privadex.daltalor.data.repos.location.AddressRepo
import com.privadex.daltalor.data.repos.main.AccountRepo
import com.privadex.daltalor.data.repos.main.BrandsRepo
import com.privadex.daltalor.data.repos.main.CartRepo
import com.privadex.daltalor.data.repos.main.CategoriesListRepo
import com.privadex.daltalor.data.repos.main.HomeRepo
import com.privadex.daltalor.data.repos.main.OrderDetailsRepo
import com.privadex.daltalor.data.repos.main.OrdersRepo
import com.privadex.daltalor.data.repos.main.ProductGroupRepo
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.SetDeviceInfoUseCase
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.auth.AuthViewModel
import com.privadex.daltalor.features.intro.splash.SplashViewModel
import com.privadex.daltalor.features.main.account.AccountViewModel
import com.privadex.daltalor.features.main.account.LegalSectionsViewModel
import com.privadex.daltalor.features.main.addresses.AddressesViewModel
import com.privadex.daltalor.features.main.brands.BrandsViewModel
import com.privadex.daltalor.features.main.cart.CartViewModel
import com.privadex.daltalor.features.main.categorieslist.MainCategoriesListViewModel
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.viewmodels.FilterProductsViewModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.viewmodels.SortingProductsViewModel
import com.privadex.daltalor.features.main.checkout.CheckoutViewModel
import com.privadex.daltalor.features.main.offers.OffersViewModel
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.features.main.orderdetails.views.replacement.ReplacementViewModel
import com.privadex.daltalor.features.main.orderslist.OrdersListViewModel
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.features.main.productdetails.ProductDetailsViewModel
import com.privadex.daltalor.features.main.productgroupdetails.ProductGroupViewModel
import com.privadex.daltalor.features.main.productsearch.ProductsSearchViewModel
import com.privadex.daltalor.features.main.productsearchbarcode.BarCodeSearchViewModel
import com.daltalor.domain.usecases.order_type.IGetOrderTypeUseCase
import com.daltalor.domain.usecases.order_type.ISetOrderTypeUseCase
import com.daltalor.download_file.downlaod_service.PDFDownloaderService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition bodies shared by the use case and view model modules, picked by classId.
class UseCaseAndViewModelDefinitions(private val classId: Int) : Function2<Scope, ParametersHolder, Any> {
   /**
    * classId picks the object to build. It must match the id the definition was created with, so
    * renumbering a branch changes what a lookup returns.
    */
   override operator fun invoke(scope: Scope, holder: ParametersHolder): Any {
      // Ids 0 to 8 build use cases and 9 to 28 build view models. Any other id, including a
      // negative one, falls through to BarCodeSearchViewModel.
      return when (classId) {
      // ProductsRepo is looked up by ids 0, 4, 5, 11, 12, 13, 16, 17, 28 and the fallback. All of
      // them resolve the one definition of that type, and whether they share an instance depends
      // on its registration.
      0 -> GetCachedProductsUseCase(scope.get<ProductsRepo>())
      // Ids 17, 26 and 28 request UpdateOrderProductQuantityUseCase by this class, so the
      // registration of id 1 is what satisfies them.
      1 -> UpdateOrderProductQuantityUseCase(scope.get<OrderDetailsRepo>())
      // GetOrderMinimumAmountUseCase is requested by ids 19 and 26.
      2 -> GetOrderMinimumAmountUseCase(scope.get<CartRepo>())
      // Feeds id 22, which asks for UpdateClientLanguageUseCase by class.
      3 -> UpdateClientLanguageUseCase(scope.get<VerificationRepo>())
      4 -> GetProductListUseCase(scope.get<ProductsRepo>())
      5 -> GetProductCountUseCase(scope.get<ProductsRepo>())
      // Feeds id 21, which asks for SetDeviceInfoUseCase by class.
      6 -> SetDeviceInfoUseCase(scope.get<AccountRepo>())
      // Arguments are resolved by type in constructor order: the home repo first, then the product
      // group repo.
      7 -> GetHomeDataUseCase(scope.get<HomeRepo>(), scope.get<ProductGroupRepo>())
      8 -> GetCouponsListUseCase(scope.get<CartRepo>())
      // BaseRepo is looked up by that exact type. A subclass registered only under its own type
      // does not satisfy this lookup.
      9 -> AuthViewModel(scope.get<BaseRepo>())
      // CategoriesListRepo is used only by this branch.
      10 -> MainCategoriesListViewModel(scope.get<CategoriesListRepo>())
      // Each get throws when this view model is created if its type has no definition in the
      // container. Every type listed here must be registered before the view model is requested.
      11 -> ProductsViewModel(scope.get<ProductsRepo>(), scope.get<CacheProductUseCase>(), scope.get<GetCachedProductsUseCase>(), scope.get<GetProductListUseCase>(), scope.get<GetProductCountUseCase>(), scope.get<IGetOrderTypeUseCase>())
      // This SortingProductsViewModel is the features.main.categoryproducts class and takes
      // ProductsRepo, unlike the argument-free one built in com.privadex.daltalor.di.
      12 -> SortingProductsViewModel(scope.get<ProductsRepo>())
      13 -> FilterProductsViewModel(scope.get<ProductsRepo>())
      // CacheProductUseCase, wanted by ids 11, 14, 17, 18, 26 and 28, has no branch in this class;
      // AppModuleDefinitions id 7 builds that same class.
      14 -> BrandsViewModel(scope.get<BrandsRepo>(), scope.get<CacheProductUseCase>(), scope.get<GetProductListUseCase>(), scope.get<GetProductCountUseCase>(), scope.get<IGetOrderTypeUseCase>())
      // IGetOrderTypeUseCase is asked for by interface in ids 11, 14, 15, 16 and 17.
      15 -> ProductGroupViewModel(scope.get<ProductGroupRepo>(), scope.get<IGetOrderTypeUseCase>())
      16 -> ProductsSearchViewModel(scope.get<ProductsRepo>(), scope.get<GetCachedProductsUseCase>(), scope.get<IGetOrderTypeUseCase>())
      17 -> ProductDetailsViewModel(scope.get<ProductsRepo>(), scope.get<CacheProductUseCase>(), scope.get<UpdateOrderProductQuantityUseCase>(), scope.get<IGetOrderTypeUseCase>())
      // HomeRepo is shared with id 7, which passes it to GetHomeDataUseCase.
      18 -> OffersViewModel(scope.get<HomeRepo>(), scope.get<CacheProductUseCase>(), scope.get<GetCachedProductsUseCase>())
      // Coupons and order type are requested by interface, so a definition must be bound to
      // IGetCouponsListUseCase and ISetOrderTypeUseCase, not only to the concrete classes.
      19 -> CartViewModel(scope.get<CartRepo>(), scope.get<GetOrderMinimumAmountUseCase>(), scope.get<IGetCouponsListUseCase>(), scope.get<ISetOrderTypeUseCase>())
      // This SplashViewModel is the features.intro.splash class with one argument, not the one
      // ViewModelDefinitions id 0 builds.
      20 -> SplashViewModel(scope.get<SplashRepo>())
      // CheckoutViewModel resolves a CartRepo, a SetDeviceInfoUseCase and an
      // IGetCouponsListUseCase; CartRepo is also taken by ids 2, 8 and 19.
      21 -> CheckoutViewModel(scope.get<CartRepo>(), scope.get<SetDeviceInfoUseCase>(), scope.get<IGetCouponsListUseCase>())
      22 -> AccountViewModel(scope.get<AccountRepo>(), scope.get<UpdateClientLanguageUseCase>())
      // Ids 6, 22 and 23 all resolve AccountRepo.
      23 -> LegalSectionsViewModel(scope.get<AccountRepo>())
      // OrdersRepo appears only here.
      24 -> OrdersListViewModel(scope.get<OrdersRepo>())
      // Shares the ISetOrderTypeUseCase lookup with id 19.
      25 -> AddressesViewModel(scope.get<AddressRepo>(), scope.get<ISetOrderTypeUseCase>())
      // The downloader is constructed here rather than looked up, so each view model gets its own
      // instance. androidContext() throws unless Koin was started with an Android context.
      26 -> OrderDetailsViewModel(scope.get<OrderDetailsRepo>(), scope.get<CacheProductUseCase>(), scope.get<GetOrderMinimumAmountUseCase>(), scope.get<UpdateOrderProductQuantityUseCase>(), PDFDownloaderService(scope.androidContext()))
      // ReplacementViewModel and id 26 both resolve OrderDetailsRepo, as does the use case of id
      // 1.
      27 -> ReplacementViewModel(scope.get<OrderDetailsRepo>())
      // Resolves the same first three types as id 17, without the order-type lookup.
      28 -> ProductMainActionsViewModel(scope.get<ProductsRepo>(), scope.get<CacheProductUseCase>(), scope.get<UpdateOrderProductQuantityUseCase>())
      else -> BarCodeSearchViewModel(scope.get<ProductsRepo>())
   }
      
   }
}
