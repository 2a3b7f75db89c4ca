/*
 * Keeps the graph id used as the bottom navigation route; selectedDestination always returns that
 * same id.
 */
package com.privadex.daltalor.features.main

import com.privadex.daltalor.R

/**
 * Route MainActivity's back handling returns to: the main graph, whose root is the home screen.
 */
object MainNavigations {
    val bottomNavigationRoute: Int = R.id.main_nav_graph

    fun selectedDestination(): Int = bottomNavigationRoute
}
