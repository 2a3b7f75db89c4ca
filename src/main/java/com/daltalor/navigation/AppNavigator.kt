package com.daltalor.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.daltalor.logging.log
import com.daltalor.util.extensions.collectFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

/**
 * Default implementation of the [Navigator] that performs
 * controlled navigation actions with comprehensive logging and error handling
 */
public class AppNavigator : Navigator {

    /**
     * Stays null until setNavController is called; until then every navigation call below does
     * nothing.
     */
    override var navController: NavController? = null

    /**
     * Uses the interface name, so log lines are tagged "Navigator", not "AppNavigator".
     */
    public val tag: String = Navigator::class.java.simpleName

    /**
     * Sets the NavController to perform navigation operations
     *
     * @param navController The NavHostController instance to use for navigation
     */
    override fun setNavController(navController: NavHostController) {
        this.navController = navController
        log(tag, "NavController set -> $navController")
    }

    /**
     * Navigates to the specified destination, optionally with arguments and navigation options
     *
     * @param resId The resource ID of the destination
     * @param args Optional arguments to pass to the destination
     * @param navOptions Optional NavOptions for the navigation
     */
    override fun navigate(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?) {
        val fromDestination = navController?.currentBackStackEntry?.destination?.label
        val toDestName = runCatching { resolveDestinationName(resId) }.getOrElse { resId.toString() }
        if (navOptions != null) {
            val withArgsString = if (args != null) "with args -> $args and options" else "with options"
            val navOptionsBuilder = StringBuilder(navOptions.toString())
            val popUpToId = navOptions.popUpToId
            // A popUpToId of -1 means NavOptions has no popUpTo destination.
            if (popUpToId != -1) navOptionsBuilder.append("popUpToId = ${runCatching { resolveDestinationName(popUpToId) }.getOrElse { popUpToId.toString() }}")
            if (!navOptionsBuilder.contains(")"))
                navOptionsBuilder.append(")")
            log(tag, "Navigating -> from: $fromDestination to: $toDestName $withArgsString -> $navOptionsBuilder")
        } else {
            log(tag, "Navigating -> from: $fromDestination to: $toDestName")
        }
        // Navigation errors, such as an unknown destination id, are only logged; the caller is not
        // told.
        try {
            navController?.navigate(resId, args, navOptions)
        } catch (e: Exception) {
            log(tag, "Error navigating to destination: $toDestName, exception = ${e.message}")
        }
    }

    /**
     * Navigates to the destination specified in the given NavDirections with optional navigation options
     *
     * @param directions The NavDirections containing the navigation information
     * @param options Optional NavOptions for the navigation
     */
    override fun navigateToDirection(directions: NavDirections, options: NavOptions?) {
        // Catches Throwable, wider than navigate(), and only logs the failure.
        try {
            log(tag, "Navigating to direction -> ${resolveDirectionName(directions)}")
            navController?.navigate(directions.actionId, directions.arguments, options)
        } catch (e: Throwable) {
            log(tag, "Failed to navigate to direction -> ${runCatching { resolveDirectionName(directions) }.getOrElse { directions.actionId.toString() }} with exception: ${e.message}")
        }
    }

    /**
     * Stores the result on the previous non-graph back stack entry and navigates up.
     */
    override fun navigateUpWithResult(data: Any, key: String) {
        val fromDestination = navController?.currentBackStackEntry?.destination?.route
        log(fromDestination ?: tag, "Setting Navigation Result -> ($key,${data})")
        // Walks the stack from the top, skips the current entry and any NavGraph entries, and
        // stores the result on the first real destination below. If there is none, nothing is
        // stored but navigateUp still runs.
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, data)
        // The result is set before navigating up, so the previous entry already holds it when it
        // resumes.
        navigateUp()
    }

    /**
     * Gets the result from the current backStackEntry.
     */
    override fun <T : Any?> getBackStackResult(
        key: String,
        initialValue: T?,
        onResult: (T) -> Unit,
    ) {
        // Without a controller or current entry, onResult is never called.
        val backStackEntry = navController?.currentBackStackEntry ?: return
        // getStateFlow emits initialValue first; it is not logged but still reaches onResult.
        backStackEntry.savedStateHandle?.getStateFlow(key, initialValue)?.onEach { result ->
            if (result != initialValue) {
                val currentDestRoute = navController?.currentBackStackEntry?.destination?.route
                log(currentDestRoute ?: tag, "Receiving Navigation Result <- ($key,${result})")
            }
        }?.distinctUntilChanged()?.let { flow -> backStackEntry.collectFlow(flow) { result -> onResult(result as T) } }
    }

    /**
     * Navigates to the destination with specific arguments.
     */
    override fun navigateWithAnimation(@IdRes resId: Int, args: Bundle?) {
        navigate(resId, args)
    }

    /**
     * Navigates to the destination associated with the previous entry in backstack
     */
    override fun navigateUp() {
        log(tag, "Navigating up <- ")
        navController?.navigateUp()
    }

    /**
     * Pops the last destination from backStack
     */
    override fun popBackStack() {
        log(tag, "Popping BackStack <- ")
        navController?.popBackStack()
    }

    /**
     * Pops the backStack to a specific destination
     * @param destinationId The destinationId used to specify a backstack upTo
     */
    override fun popBackStack(@IdRes destinationId: Int) {
        log(tag, "Popping BackStack to <- ${resolveDestinationName(destinationId)} & inclusive = false")
        // inclusive = false keeps destinationId on the stack; the Boolean telling whether it was
        // found is ignored.
        navController?.popBackStack(destinationId, false)
    }

    /**
     * Logs the navigation action performed by clicking onBackPressed
     */
    override fun logBackNavigation() {
        val fromDestination = navController?.currentBackStackEntry?.destination?.label
        log(tag, "Back Navigation <- from: $fromDestination")
    }

    /**
     * Logs the navigation action performed by clicking an item from bottomNavBar
     */
    override fun logBottomNavBarNavigation(selectedItem: CharSequence?) {
        log(tag, "BottomNavBar Item selected -> $selectedItem")
    }
}
