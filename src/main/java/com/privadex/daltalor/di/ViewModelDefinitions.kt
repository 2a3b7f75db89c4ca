/*
 * Builds the view models of the Koin modules from an id. invoke switches on classId and returns a
 * new view model, taking each constructor argument from scope.get() with its type inferred from
 * the parameter. The only argument not resolved from a definition is the PDFDownloaderService of
 * id 7, which is constructed on the spot from the Android context. Ids 0 to 28 each name a class,
 * and every other id falls through to ServiceNotAvailableViewModel. DummyViewModel at id 28 is the
 * one view model built with no arguments.
 */
package com.privadex.daltalor.di

import com.privadex.daltalor.core.arch.DummyViewModel
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.account.presentation.LegalSectionsViewModel
import com.privadex.daltalor.features.address.presentation.list.AddressesViewModel
import com.privadex.daltalor.features.address.presentation.sheet.DeliveryAddressViewModel
import com.privadex.daltalor.features.appconfig.presentation.AppConfigViewModel
import com.privadex.daltalor.features.brands.presentation.details.BrandDetailsViewModel
import com.privadex.daltalor.features.cart.presentation.sheet.OutOfStockProductsViewModel
import com.privadex.daltalor.features.checkout.CheckoutViewModel
import com.privadex.daltalor.features.checkout.views.OrderProductsOutOfStockViewModel
import com.privadex.daltalor.features.deliverytime.DeliveryTimeViewModel
import com.privadex.daltalor.features.favorites.FavoriteProductsViewModel
import com.privadex.daltalor.features.invite_friend.InviteFriendViewModel
import com.privadex.daltalor.features.listProducts.ListProductsViewModel
import com.privadex.daltalor.features.lists.sheets.addproduct.AddProductToListViewModel
import com.privadex.daltalor.features.lists.views.ListsViewModel
import com.privadex.daltalor.features.location.chooselocation.ChooseLocationViewModel
import com.privadex.daltalor.features.location.presentation.accesslocation.AccessLocationViewModel
import com.privadex.daltalor.features.location.presentation.chooselocation.sheets.ServiceNotAvailableViewModel
import com.privadex.daltalor.features.main.addresses.EditAddressesViewModel
import com.privadex.daltalor.features.notifymeproducts.NotifyMeProductsViewModel
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.orderdetails.presentation.views.replacement.OrderReplacementViewModel
import com.privadex.daltalor.features.orderdetails.presentation.views.replacement.ReplaceProductViewModel
import com.privadex.daltalor.features.orderslist.presentation.OrdersListViewModel
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupViewModel
import com.privadex.daltalor.features.products.presentation.ProductsViewModel
import com.privadex.daltalor.features.productsearchbarcode.BarCodeSearchViewModel
import com.privadex.daltalor.features.splash.presentation.SplashViewModel
import com.privadex.daltalor.features.survey.presentation.SurveyViewModel
import com.daltalor.download_file.downlaod_service.PDFDownloaderService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition bodies of the view models, selected by the id the module registration gives (ids from KoinModuleBodies).
class ViewModelDefinitions(private val classId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * holder is never read, so parameters passed when the view model is requested do not reach any
     * constructor.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (classId) {
            // SplashViewModel here is the features.splash.presentation class with two inferred
            // arguments.
            0 -> SplashViewModel(scope.get(), scope.get())
            // Ten lookups run in constructor order. The first type without a definition throws,
            // and the later ones are never resolved.
            1 -> CheckoutViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            2 -> DeliveryTimeViewModel(scope.get())
            3 -> AccountViewModel(scope.get(), scope.get(), scope.get())
            4 -> LegalSectionsViewModel(scope.get())
            5 -> OrdersListViewModel(scope.get(), scope.get(), scope.get())
            6 -> EditAddressesViewModel(scope.get(), scope.get())
            // The eighth argument is a new PDFDownloaderService built from androidContext(), which
            // throws unless Koin was started with an Android context. Each OrderDetailsViewModel
            // therefore gets its own downloader, while the other eight arguments come from
            // definitions.
            7 -> OrderDetailsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), PDFDownloaderService(scope.androidContext()), scope.get())
            8 -> OrderReplacementViewModel(scope.get(), scope.get())
            9 -> BarCodeSearchViewModel(scope.get())
            10 -> NotifyMeProductsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            11 -> AccessLocationViewModel(scope.get())
            12 -> InviteFriendViewModel(scope.get())
            13 -> SurveyViewModel(scope.get(), scope.get(), scope.get())
            14 -> AppConfigViewModel(scope.get(), scope.get())
            15 -> DeliveryAddressViewModel(scope.get(), scope.get(), scope.get())
            16 -> OutOfStockProductsViewModel(scope.get(), scope.get(), scope.get())
            17 -> AddressesViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            18 -> AddProductToListViewModel(scope.get())
            // Same class and same nine inferred lookups as id 24 of UseCaseAndViewModelDefinitions
            // in this package.
            19 -> BrandDetailsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            20 -> FavoriteProductsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            21 -> ListProductsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            22 -> ChooseLocationViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            23 -> ListsViewModel(scope.get())
            // Also built as id 20 of UseCaseAndViewModelDefinitions; both branches must keep pace
            // with its ten-argument constructor.
            24 -> ProductsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            // Matches id 25 of UseCaseAndViewModelDefinitions, class and seven lookups alike.
            25 -> ProductGroupViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            26 -> ReplaceProductViewModel(scope.get(), scope.get())
            27 -> OrderProductsOutOfStockViewModel(scope.get())
            // Needs nothing from the scope.
            28 -> DummyViewModel()
            else -> ServiceNotAvailableViewModel(scope.get(), scope.get(), scope.get())
        }
    }
}
