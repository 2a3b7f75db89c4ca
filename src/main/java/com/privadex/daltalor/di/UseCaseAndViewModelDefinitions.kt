/*
 * Builds the use cases and view models of the Koin modules from an id. invoke switches on classId
 * and returns a new instance, with every constructor argument fetched by scope.get(). None of
 * those calls names a type, so each one's type argument is inferred from the matching constructor
 * parameter. Adding, removing or retyping a parameter therefore changes what is resolved without
 * an edit here, and it only fails when the object is requested and that type has no definition.
 * Ids 0 to 18 are use cases and 19 onward are view models.
 */
package com.privadex.daltalor.di

import com.privadex.daltalor.domain.interactors.GetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.domain.interactors.SaveCartTotalItemsCountUseCae
import com.privadex.daltalor.domain.interactors.SetDeviceInfoUseCase
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.features.address.domain.GetAddressesListUseCase
import com.privadex.daltalor.features.address.domain.GetDeliveryAddressesUseCase
import com.privadex.daltalor.features.address.domain.UpdateAddressUseCase
import com.privadex.daltalor.features.address.domain.UpdateDefaultAddressUseCase
import com.privadex.daltalor.features.auth.presentation.AuthViewModel
import com.privadex.daltalor.features.brands.presentation.BrandsViewModel
import com.privadex.daltalor.features.brands.presentation.details.BrandDetailsViewModel
import com.privadex.daltalor.features.cart.domain.ClearCartUseCase
import com.privadex.daltalor.features.cart.domain.GetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.cart.presentation.CartViewModel
import com.privadex.daltalor.features.checkout.domain.GetCartSummaryUseCase
import com.privadex.daltalor.features.offers.OffersViewModel
import com.privadex.daltalor.features.productdetails.presentation.ProductDetailsViewModel
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupViewModel
import com.privadex.daltalor.features.products.domain.usecases.AddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.EditOrderProductsUseCase
import com.privadex.daltalor.features.products.domain.usecases.FavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.UnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.ProductsViewModel
import com.privadex.daltalor.features.products.presentation.sheets.viewmodels.FilterProductsViewModel
import com.privadex.daltalor.features.products.presentation.sheets.viewmodels.SortingProductsViewModel
import com.privadex.daltalor.features.productsearch.ProductsSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition bodies of the use cases and view models, selected by the id the module registration gives (ids from KoinModuleBodies).
class UseCaseAndViewModelDefinitions(private val classId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * holder is never read, so parameters passed with the request are ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Ids outside 0 to 28, such as 29 or -1, reach the else branch and build CartViewModel.
        return when (classId) {
            0 -> GetOrderMinimumAmountUseCase(scope.get())
            // When a constructor has two parameters of the same type, both inferred lookups
            // resolve the same definition.
            1 -> GetCartTotalItemsCountUseCase(scope.get(), scope.get(), scope.get())
            2 -> ClearCartUseCase(scope.get(), scope.get())
            3 -> SaveCartTotalItemsCountUseCae(scope.get())
            4 -> FavouriteProductUseCase(scope.get(), scope.get(), scope.get())
            5 -> UnFavouriteProductUseCase(scope.get(), scope.get(), scope.get())
            // Ids 4, 5 and 6 each take three inferred arguments. Their order follows the
            // constructors, so swapping two parameters of different types is picked up without an
            // edit.
            6 -> AddProductToCartUseCase(scope.get(), scope.get(), scope.get())
            7 -> EditOrderProductsUseCase(scope.get(), scope.get())
            8 -> GetAddressesListUseCase(scope.get())
            9 -> GetDeliveryAddressesUseCase(scope.get(), scope.get())
            10 -> UpdateAddressUseCase(scope.get(), scope.get(), scope.get())
            11 -> UpdateDefaultAddressUseCase(scope.get(), scope.get(), scope.get())
            12 -> GetCartSummaryUseCase(scope.get())
            13 -> UpdateClientLanguageUseCase(scope.get(), scope.get())
            14 -> GetProductListUseCase(scope.get())
            15 -> GetProductCountUseCase(scope.get())
            // SetDeviceInfoUseCase here is the domain.interactors class, the same import used by
            // the other UseCaseAndViewModelDefinitions, in com.privadex.daltalor.domain.di.
            16 -> SetDeviceInfoUseCase(scope.get())
            17 -> GetHomeDataUseCase(scope.get(), scope.get())
            18 -> GetCouponsListUseCase(scope.get())
            19 -> AuthViewModel(scope.get())
            // ViewModelDefinitions id 24 builds the same class with the same ten inferred lookups,
            // so a constructor change reaches both places.
            20 -> ProductsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            // Takes no arguments, so this branch never touches the scope.
            21 -> SortingProductsViewModel()
            22 -> FilterProductsViewModel(scope.get())
            23 -> BrandsViewModel(scope.get())
            // The same class as ViewModelDefinitions id 19, built there with the same nine
            // lookups.
            24 -> BrandDetailsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            // ProductGroupViewModel is also id 25 in ViewModelDefinitions, with the same seven
            // lookups.
            25 -> ProductGroupViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            26 -> ProductsSearchViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            27 -> ProductDetailsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            28 -> OffersViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            else -> CartViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
