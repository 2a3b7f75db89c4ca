/*
 * Suspending ProductsRepo extension that hands the bar code straight to productsApis.
 */
package com.privadex.daltalor.data.repos.main

suspend fun ProductsRepo.getProductByBarCode(barCode: String) =
    apiFactory.productsApis.getProductByBarCode(barCode)
