/*
 * Turns an Algolia search reply into search-screen state on the view model. Each reply first marks
 * products as loaded and ends loading, then one of three paths runs. An error goes to handleError
 * with a block that repeats the same request. A null body marks the list empty. Otherwise the body
 * is parsed hit by hit into product and brand models, where the first page replaces the product
 * list and records the keyword, and later pages append to it.
 */
package com.privadex.daltalor.features.productsearch

import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.google.gson.Gson
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.features.products.presentation.models.BrandsDataUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.daltalor.logging.logExceptionWithMessage
import com.daltalor.shared.models.Message
import com.daltalor.shared.models.NetworkError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ProductsSearchCompletionHandler(
    private val model: ProductsSearchViewModel,
    private val query: String,
    private val isFirstPage: Boolean,
    private val keyword: String,
    private val forceReload: Boolean,
    private val filters: Array<String>,
    private val useCache: Boolean,
) : CompletionHandler {
    override fun requestCompleted(contents: JSONObject?, error: AlgoliaException?) {
        with(model) {
            // Set before branching, so errors, empty replies and parse failures all count as a
            // finished load.
            productsIsLoaded = true
            setLoading(false)
            when {
                error != null -> {
                    handleError(
                        error = NetworkError.ServerError(
                            messageBody = Message(error.message.toString()),
                            errorCode = error.statusCode,
                        ),
                        ErrorStrategy.SCREEN,
                    ) {
                        // Runs only if handleError invokes this block; it resends the same
                        // keyword, query, page flag, reload, cache and filter values, then logs
                        // the Algolia exception.
                        getAlgoliaProductsResultsNextPage(
                            keyword,
                            query,
                            isFirstPage,
                            forceReload,
                            useCache,
                            filters,
                        )
                        logExceptionWithMessage(
                            tag = "ProductsSearchViewModel",
                            exception = error,
                            message = "$algoliaException AlgoliaException",
                        )
                    }
                }

                // No body and no error: the list is flagged empty whether or not this was the
                // first page.
                contents == null -> updateState {
                    copy(emptyProducts = true)
                }

                else -> {
                    try {
                        // A missing hits array becomes an empty one, which leads to the no-hits
                        // branch below.
                        val hits = contents.optJSONArray("hits") ?: JSONArray()
                        // Parsed only for validation; the page count itself is not used.
                        val numberPages = contents.optString("nbPages", "0").toInt()
                        // The total hit count is stored on every page before any hit is parsed, so
                        // it stays even if parsing later fails.
                        val totalResults = contents.optString("nbHits", "0").toInt()
                        updateState {
                            copy(totalCounts = totalResults)
                        }
                        val tempModel = mutableListOf<ProductUIModel>()
                        if (hits.length() > 0) {
                            for (i in 0 until hits.length()) {
                                val jsonObject = hits.get(i) as JSONObject
                                // The language is looked up again for each hit, and once more for
                                // its brand model.
                                val currentLang = getSyncedLanguageUseCase()
                                // Each product gets the cached products for this query and the
                                // store's on-demand flag; if the stored config parses to null,
                                // canAddToCart is false.
                                tempModel.add(
                                    ProductUIModel.fromAlgoriaSearch(
                                        json = jsonObject,
                                        source = query,
                                        currentLanguage = currentLang,
                                        cartItemsMap = getCachedProductsUseCase(query),
                                        isOnDemandEnabled = isStoreOnDemand,
                                        // Read from the app configuration cached in preferences;
                                        // fromAlgoriaSearch stores it as addToCartDisabled.
                                        canAddToCart = Gson().fromJson(
                                            productsRepo.sharedPreferences.getString("CONFIG_DATA"),
                                            AppConfigResponse::class.java,
                                        )?.addToCartDisabled == true,
                                    ),
                                )
                                // Brands accumulate in the view model's list across pages and
                                // nothing here clears it, so page two adds to page one's brands.
                                algoliaBrandsList.add(
                                    BrandsDataUIModel.fromAlgoriaSearch(
                                        json = jsonObject,
                                        currentLanguage = getSyncedLanguageUseCase(),
                                    ),
                                )
                            }
                            // Advances by one only when the page had hits; an empty page leaves
                            // the page number unchanged.
                            pageNumber++
                            if (isFirstPage) {
                                if (tempModel.isEmpty()) {
                                    updateState {
                                        copy(emptyProducts = true)
                                    }
                                } else {
                                    updateState {
                                        copy(emptyProducts = false)
                                    }
                                    saveSearchKeyword(
                                        tempModel.first().id,
                                        keyword,
                                    )
                                }
                                updateState {
                                    copy(productsModel = tempModel)
                                }
                            } else {
                                // Appends to what is already shown; for example, 20 shown items
                                // plus a 20-hit page gives 40.
                                val newModel = state.productsModel.toMutableList()
                                newModel.addAll(tempModel)
                                updateState {
                                    copy(productsModel = newModel)
                                }
                            }
                        } else if (isFirstPage) {
                            updateState {
                                copy(emptyProducts = true)
                            }
                            // An empty first page still saves the keyword, using 0 in place of a
                            // product id; an empty later page changes nothing.
                            saveSearchKeyword(0, keyword)
                        }
                    } catch (e: JSONException) {
                        // Only logged; state already written, such as totalCounts and brands added
                        // before the failing hit, stays.
                        logExceptionWithMessage(
                            tag = "ProductsSearchViewModel",
                            exception = e,
                            message = "$algoliaException JsonParsingException",
                        )
                    }
                }
            }
        }
    }
}
