/*
 * Turns a ProductListModel into a query map and fetches products from ProductsRepo, returning the
 * repo's Result as it is.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.ProductsResponse
import com.privadex.daltalor.features.brands.presentation.ProductListModel
import com.privadex.daltalor.features.products.data.ProductsRepo

class GetProductListUseCase(private val productsRepo: ProductsRepo) {

    suspend operator fun invoke(model: ProductListModel): Result<ProductsResponse> {

        val map = HashMap<String, Any?>()
        // A null city or store is sent as an empty string rather than left out. The limit is
        // always 100, whatever the model holds.
        map["city_id"] = model.city_id ?: ""
        map["store_id"] = model.store_id ?: ""
        map["sub_category_id"] = model.sub_category_id
        map["is_discount"] = model.is_discount
        map["limit"] = 100
        map["sort"] = model.sort
        // Brands become indexed keys, so [5, 9] gives brand_id[0]=5 and brand_id[1]=9; an empty
        // list adds none.
        model.brand_id.forEachIndexed { index, brandId ->
            map["brand_id[$index]"] = brandId
        }

        map["from_price"] = model.from_price
        map["to_price"] = model.to_price
        map["page"] = model.page
        map["only_on_demand"] = model.showOnDemandProducts

        return productsRepo.getProductsList(map)
    }
}
