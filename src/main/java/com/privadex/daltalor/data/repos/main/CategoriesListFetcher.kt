/*
 * Wraps the main-categories API call as a suspend function that a resource can run.
 */
package com.privadex.daltalor.data.repos.main

internal class CategoriesListFetcher(private val repo: ProductsRepo) {

    suspend operator fun invoke() =
        repo.apiFactory.productsApis.getMainCategories()
}
