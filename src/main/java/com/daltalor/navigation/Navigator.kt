package com.daltalor.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

/**
 * The Navigator interface declares common navigation functions,
 * allowing classes to perform navigation-related actions.
 *
 * This interface is designed to be implemented by classes that need to perform navigation.
 *
 * @see AppNavigator for a concrete implementation of the Navigator interface.
 */
public interface Navigator {

    /**
     * The NavController instance used for navigation.
     *
     * This property is nullable, indicating that the NavController might not be available
     * in certain navigation contexts.
     */
    public var navController: NavController?

    /**
     * Sets the NavController to perform navigation operations.
     *
     * @param navController The NavHostController instance to use for navigation.
     */
    public fun setNavController(navController: NavHostController)

    /**
     * Navigates to the specified destination, optionally with arguments and navigation options.
     *
     * @param resId The resource ID of the destination within the navigation graph.
     * @param args Optional arguments to pass to the destination.
     * @param navOptions Optional NavOptions to customize the navigation behavior.
     */
    public fun navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null)

    /**
     * Navigates to the destination specified in the given NavDirections with optional navigation options.
     *
     * This is particularly useful when navigation arguments or actions are defined using NavDirections,
     * enabling more structured and type-safe navigation.
     *
     * @param directions The NavDirections containing the navigation information (e.g., destination ID, arguments).
     * @param options Optional NavOptions to customize the navigation behavior.
     */
    public fun navigateToDirection(directions: NavDirections, options: NavOptions?)

    /**
     * Navigates to the destination associated with the previous entry in the backstack.
     */
    public fun navigateUp()

    /**
     * Navigates up to the previous destination and passes the result.
     */
    public fun navigateUpWithResult(data: Any, key: String)

    /**
     * Gets the result from the current backStackEntry.
     */
    public fun <T : Any?> getBackStackResult(
        key: String,
        initialValue: T?,
        onResult: (T) -> Unit,
    )

    /**
     * Navigates to the destination with specific arguments.
     */
    public fun navigateWithAnimation(@IdRes resId: Int, args: Bundle?)

    /**
     * Pops the last destination from the backStack.
     */
    public fun popBackStack()

    /**
     * Pops the backStack to a specific destination.
     *
     * @param destinationId The destinationId used to specify a backstack upTo.
     */
    public fun popBackStack(@IdRes destinationId: Int)

    /**
     * Logs the back navigation action performed by clicking onBackPressed.
     */
    public fun logBackNavigation()

    /**
     * Logs the navigation action performed by clicking an item from the bottomNavBar.
     */
    public fun logBottomNavBarNavigation(selectedItem: CharSequence?)
}
