/*
 * Requests brands for subCategoryId, passed as a String, sending the repo's storeID but not
 * cityId.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.getBrandsBySubCategoryIdRemote(
    subCategoryId: String
) = apiFactory.productsApis.getBrandsBySubCategoryId(
    subCategoryId, storeID
)
