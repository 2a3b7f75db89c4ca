/*
 * Wires the bottom navigation bar to the NavController, with one instance serving both the
 * selected and reselected roles. A new tab is navigated to through NavigationUI and logged by
 * title, while tapping the current tab pops back to the start of that tab's nested graph.
 */
package com.privadex.daltalor.features.main

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

class MainActivityBottomNavListener(
    private val controller: NavController,
    private val activity: MainActivity
) : NavigationBarView.OnItemReselectedListener, NavigationBarView.OnItemSelectedListener {
    /**
     * Same as the primary constructor, with the arguments in the other order.
     */
    constructor(activity: MainActivity, controller: NavController) : this(controller, activity)

    override fun onNavigationItemReselected(item: MenuItem) {
        // Reselecting a tab returns to the start of its nested graph
        val graph = controller.graph.findNode(item.itemId) as? NavGraph
        // A menu id that is absent from the graph or is not a nested graph leaves the reselection
        // unhandled.
        if (graph != null) {
            activity.navigator.popBackStack(graph.startDestinationId)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Logging comes first, so the tap is logged even when navigation returns false.
        activity.navigator.logBottomNavBarNavigation(item.title)
        // A false result tells the bar not to mark the item as selected.
        return NavigationUI.onNavDestinationSelected(item, controller)
    }
}
