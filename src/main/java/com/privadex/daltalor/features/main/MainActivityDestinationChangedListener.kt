/*
 * Keeps the activity's chrome in step with navigation: on each destination change, classId picks
 * whether to show or hide the bottom navigation bar for the new destination or to record its id on
 * an OrderReplacementDelegate. Visibility is set from the new destination alone, so the result
 * does not depend on which screen came before.
 */
package com.privadex.daltalor.features.main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ActivityMainBinding

/**
 * One listener type covers three behaviours: classId selects the branch, and target must be the
 * type that branch casts it to.
 */
class MainActivityDestinationChangedListener(
    private val target: Any,
    private val classId: Int
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A target of the wrong type for the chosen branch is only detected here, as a
        // ClassCastException on the first destination change.
        when (classId) {
            0 -> {
                // Variant 0 looks the bar up with findViewById on every change, so a layout
                // without bottom_nav_view leaves nothing to update.
                val activity = target as MainActivity
                // Destinations shown without the bottom navigation bar
                when (destination.id) {
                    // Any destination not listed shows the bar again, so each destination change
                    // fully sets visibility.
                    R.id.legalSectionsFragment, R.id.payOrderWebViewFragment, R.id.productImagesFragment, R.id.searchFragment ->
                        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.visibility = View.GONE

                    else ->
                        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.visibility = View.VISIBLE
                }
            }

            // Variant 1 uses its own destination list; payOrderWebViewFragment hides the bar in
            // both variants, while searchFragment does so only in variant 0.
            1 -> {
                val activity = target as MainActivity
                // The replacements bar ends up hidden in both branches, so only the bottom bar's
                // visibility depends on the destination here.
                when (destination.id) {
                    // Views are reached through the nullable _binding, so a null binding makes
                    // these writes no-ops instead of failing.
                    R.id.changeMobileNumberFragment, R.id.checkoutFragment, R.id.deliveryTimeFragment, R.id.editAddressesFragment, R.id.orderPlacedFragment,
                    R.id.orderProductsOutOfStockFragment, R.id.payOrderWebViewFragment, R.id.productDetailsFragment, R.id.verifyChangedMobileFragment -> {
                        (activity._binding as ActivityMainBinding?)?.bottomNavView?.visibility = View.GONE
                        (activity._binding as ActivityMainBinding?)?.layoutReplacementsBar?.parentLayout?.visibility =
                            View.GONE
                    }

                    else -> {
                        (activity._binding as ActivityMainBinding?)?.bottomNavView?.visibility = View.VISIBLE
                        (activity._binding as ActivityMainBinding?)?.layoutReplacementsBar?.parentLayout?.visibility =
                            View.GONE
                    }
                }
            }

            else -> {
                (target as OrderReplacementDelegate).currentFragmentId = destination.id
            }
        }
    }
}
