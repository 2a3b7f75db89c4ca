/*
 * Turns a launch request into a screen change. A "deep-link" launch parses view_url and picks a
 * target by substring tests on its host and query parameters, while any other launch switches on
 * view_type and view_id. Most targets get a Bundle of arguments passed to the injected Navigator,
 * and the two open helpers build the shared argument shape for category and product screens.
 * Browser, offers and categories-list targets are instead emitted as NavActions on navActions for
 * a collector to handle.
 */
package com.privadex.daltalor.config

import android.net.Uri
import android.os.Bundle

import com.privadex.daltalor.R
import com.privadex.daltalor.features.home.data.HomeRepo
import com.daltalor.navigation.Navigator

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AppUriNavigator(private val navigator: Navigator, val homeRepo: HomeRepo) {


    /**
     * There is no replay, so an action emitted while nothing collects is lost. The one extra
     * buffer slot lets tryEmit succeed without suspending while a collector lags, and a second
     * pending action is dropped because tryEmit returns false once the slot is full.
     */
    private val _navActions = MutableSharedFlow<NavActions>(extraBufferCapacity = 1)

    val navActions: SharedFlow<NavActions> = _navActions.asSharedFlow()

    fun handleUriNavigation(
        launchType: String?,
        view_type: String?,
        view_url: String?,
        view_id: Int?
    ) {
        // Only the exact string "deep-link" takes the URL path, and view_type is then ignored. A
        // null or any other launchType falls through to the view_type switch.
        if (launchType == "deep-link") {
            // A missing URL becomes an empty string, which parses to a Uri with no host and an
            // empty string form, so no branch below matches and nothing opens.
            val deepLink = view_url ?: ""
            val webUrl = Uri.parse(deepLink)
            // Branches are tried top to bottom and the first match wins. Order matters with
            // substring checks: a "sub_category" host also contains "category", and "offers_list"
            // also contains "offers".
            when {
                // For example, host "sub_category" with ?category_id=3&sub_category_id=7 opens the
                // category screen with "3" and "7". A missing sub_category_id passes null.
                webUrl.host?.contains("sub_category") == true && webUrl.getQueryParameter("category_id") != null -> {
                    val categoryId = webUrl.getQueryParameter("category_id")
                    val subCategoryId = webUrl.getQueryParameter("sub_category_id")
                    openCategoryProductsScreen(categoryId, subCategoryId)
                }

                // Reached for a "category" host only when the sub-category branch did not match,
                // and it always sends an empty sub-category id.
                webUrl.host?.contains("category") == true && webUrl.getQueryParameter("category_id") != null -> {
                    val categoryId = webUrl.getQueryParameter("category_id")
                    openCategoryProductsScreen(categoryId, "")
                }

                webUrl.host?.contains("brand_details") == true && webUrl.getQueryParameter("brand_id") != null -> {
                    val brandId = webUrl.getQueryParameter("brand_id")
                    val args = Bundle()
                    args.putString("brand_id", brandId)
                    navigator.navigateWithAnimation(
                        R.id.action_global_brandFragment, args
                    )
                }

                webUrl.host?.contains("offers_list") == true -> {
                    // Fixed ids are passed as the main category id: "-5" here and for the "sales"
                    // view type below, and "-6" for "all_pages".
                    openCategoryProductsScreen("-5", "")
                }

                webUrl.host?.contains("all_pages") == true -> {
                    openCategoryProductsScreen("-6", "")
                }

                // Because this is checked after "offers_list", only hosts containing "offers" but
                // not "offers_list" emit OpenOffers here.
                webUrl.host?.contains("offers") == true -> {
                    _navActions.tryEmit(NavActions.OpenOffers)
                }

                // A non-numeric product_id opens nothing.
                webUrl.host?.contains("product_details") == true && webUrl.getQueryParameter("product_id") != null -> {
                    webUrl.getQueryParameter("product_id")?.toIntOrNull()?.let {
                        openProductDetailsScreen(it)
                    }
                }

                // Fallback for links where "product_details" appears outside the host, such as in
                // the path, since the whole URL string is searched.
                webUrl.toString().contains("product_details") == true && webUrl.getQueryParameter("product_id") != null -> {
                    webUrl.getQueryParameter("product_id")?.toIntOrNull()?.let {
                        openProductDetailsScreen(it)
                    }
                }

                webUrl.host?.contains("search") == true && webUrl.getQueryParameter("search_key") != null -> {
                    // The null check in the condition means toString() receives the decoded query
                    // value, never a null.
                    val searchKey = webUrl.getQueryParameter("search_key").toString()
                    // The search screen gets an empty id list, empty keyword and order ids, and
                    // order_type false.
                    val ids: Array<String> = arrayOf()
                    val args = Bundle()
                    args.putString("key_word", searchKey)
                    args.putString("key_word_id", "")
                    args.putString("order_id", "")
                    args.putBoolean("order_type", false)
                    args.putStringArray("ids_list", ids)
                    navigator.navigateWithAnimation(R.id.action_global_searchListFragment, args)
                }

                webUrl.host?.contains("brands_list") == true -> {
                    navigator.navigate(R.id.action_global_allBrandsFragment)
                }

                webUrl.host?.contains("categories_list") == true -> {
                    _navActions.tryEmit(NavActions.OpenCategoriesList)
                }

                webUrl.host?.contains("referral") == true -> {
                    val isGuestChecking =
                        homeRepo.sharedPreferences.getBoolean("IS_GUEST_USER")
                    if (isGuestChecking) {
                        navigator.navigateWithAnimation(
                            R.id.action_global_referEarnFragment, null
                        )
                    }
                }

            }
        } else view_type?.let {
            // view_type is matched exactly, so an unknown or null type does nothing.
            when (it) {
                "category" -> {
                    openCategoryProductsScreen(view_id.toString(), "")
                }

                "brand" -> {
                    val brandId = view_id.toString()
                    val args = Bundle()
                    args.putString("brand_id", brandId)
                    navigator.navigateWithAnimation(
                        R.id.action_global_brandFragment, args
                    )
                }

                "sales" -> {
                    openCategoryProductsScreen("-5", "")
                }

                "external" -> {
                    // An external entry with no URL is ignored and nothing is emitted.
                    if (view_url != null) {
                        _navActions.tryEmit(
                            NavActions.OpenBrowserWithUrl(
                                url = view_url
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * Null ids are stored in the Bundle as they are under both keys. Every category-style target
     * in this class goes through this one global action.
     */
    fun openCategoryProductsScreen(categoryId: String?, subCategoryId: String?) {
        val args = Bundle()
        args.putString("main_category_id", categoryId)
        args.putString("sub_category_id", subCategoryId)
        navigator.navigateWithAnimation(
            R.id.action_global_categoryProductsFragment, args
        )
    }

    /**
     * order_id is always empty here, so the product screen is opened with no order context.
     */
    fun openProductDetailsScreen(productId: Int) {
        val args = Bundle()
        args.putInt("product_id", productId)
        args.putString("order_id", "")
        navigator.navigateWithAnimation(
            R.id.action_global_productFragment, args
        )
    }
}
