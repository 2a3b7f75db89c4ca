/*
 * Loads brand lists and a min/max price range from ProductsRepo for the product filter, running
 * each request in a viewModelScope coroutine. Results go out through SingleLiveEvent fields that
 * the view reads via getter methods. The subcategory and product-group brand loads both write the
 * same brands event, so the last emission wins. Brand loads set the loading flag on and then off
 * around collection.
 */
package com.privadex.daltalor.features.main.categoryproducts.sheets.viewmodels

import androidx.lifecycle.viewModelScope

import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.features.main.categoryproducts.models.BrandsDataUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToBrandsData
import com.privadex.daltalor.utils.SingleLiveEvent

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FilterProductsViewModel constructor(private val productsRepo: ProductsRepo) :
    BaseViewModel<ProductsRepo>(productsRepo) {


    private val brandsListObserver = SingleLiveEvent<List<BrandsDataUIModel.BrandsUIModel>>()
    private val pricesRangeObserver = SingleLiveEvent<Pair<Double, Double>>()


    fun getBrandsBySubCategoryId(subCategoryId: String) {

        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.getBrandsBySubCategoryId(subCategoryId).catch {
                // errors are ignored
            }.collect {
                // A null response maps to a null list, so observers receive null rather than an
                // empty list.
                brandsListObserver.value = it?.mapToBrandsData()?.brandsList
            }
            // The flag is reset only after the flow completes, and catch swallows upstream
            // failures, so it is cleared even when the request fails.
            setIsLoading(false)

        }
    }

    fun getBrandsListObserver(): SingleLiveEvent<List<BrandsDataUIModel.BrandsUIModel>> {
        return brandsListObserver
    }

    /**
     * An empty brandId adds no brand key, so no brand filter is sent.
     */
    fun getPricesRange(subCategoryId: String, isDiscount: Boolean = false, brandId: String = "") {
        var map = HashMap<String, Any>()
        map["city_id"] = productsRepo.getCityId()
        map["store_id"] = productsRepo.getStoreID()

        if (brandId.isNotEmpty()) {
            map["brand_id[0]"] = brandId
        }
        // Sentinel ids: "-5" sends subcategory "0" with is_discount true, and "-6" sends no
        // subcategory with is_discount false; both ignore the isDiscount argument, so
        // getPricesRange("-5", false) still sends true.
        if (subCategoryId == "-5") {
            map["sub_category_id"] = "0"
            map["is_discount"] = true
        } else if (subCategoryId == "-6") {
            map["is_discount"] = false
        } else {
            map["sub_category_id"] = subCategoryId
            map["is_discount"] = isDiscount

        }

        viewModelScope.launch {
            productsRepo.getPricesRange(map).catch {
                // errors are ignored
            }.collect {

                // A null response or missing prices falls back to 0.0, so a null response yields
                // Pair(0.0, 0.0).
                val minPrice = it?.products?.minPrice ?: 0.0
                val maxPrice = it?.products?.maxPrice ?: 0.0

                pricesRangeObserver.value = Pair(minPrice, maxPrice)
            }
        }

    }

    fun getPricesRangeObserver(): SingleLiveEvent<Pair<Double, Double>> {
        return pricesRangeObserver
    }

    fun getProductGroupsBrands(productGroupId: Int) {

        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.getProductGroupsBrands(productGroupId).catch {
                // errors are ignored
            }.collect {
                brandsListObserver.value = it?.mapToBrandsData()?.brandsList
            }
            setIsLoading(false)
        }

    }

    /**
     * Reads a boolean from the repo's shared preferences under the "IS_STORE_ON_Demand" key.
     */
    fun isStoreOnDemand(): Boolean {
        return this.productsRepo.sharedPreference.getBoolean("IS_STORE_ON_Demand")
    }


}
