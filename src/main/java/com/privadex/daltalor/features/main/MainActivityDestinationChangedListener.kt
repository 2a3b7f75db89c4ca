package com.privadex.daltalor.features.main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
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
        when (classId) {
            0 -> {
                val activity = target as MainActivity
                // Destinations shown without the bottom navigation bar
                when (destination.id) {
                    // Any destination not listed shows the bar again, so each destination change
                    // fully sets visibility.
                    2131362501, 2131362645, 2131362691, 2131362894 ->
                        activity.findViewById<BottomNavigationView>(2131361950)?.visibility = View.GONE

                    else ->
                        activity.findViewById<BottomNavigationView>(2131361950)?.visibility = View.VISIBLE
                }
            }

            1 -> {
                val activity = target as MainActivity
                when (destination.id) {
                    // Views are reached through the nullable _binding, so a null binding makes
                    // these writes no-ops instead of failing.
                    2131362050, 2131362053, 2131362152, 2131362189, 2131362621,
                    2131362622, 2131362645, 2131362689, 2131363344 -> {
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
