/*
 * Dispatches one value to MainActivity by classId: a navigation action, a network error, a server
 * error, or a Unit signal that clears the error views. The Any parameter and result let one class
 * fill several Function1 slots.
 */
package com.privadex.daltalor.features.main

import com.privadex.daltalor.R
import com.privadex.daltalor.config.NavActions
import com.privadex.daltalor.core.error.ErrorUiModel
import timber.log.Timber

class MainActivityEventHandlers(
    private val classId: Int,
    private val activity: MainActivity
) : Function1<Any?, Any> {
    /**
     * Every branch returns Unit, and value must match the type its branch casts to or a
     * ClassCastException is thrown.
     */
    override fun invoke(value: Any?): Any {
        return when (classId) {
            0 -> {
                // OpenCategoriesList and OpenOffers switch bottom navigation tabs by destination
                // id, while OpenBrowserWithUrl passes its url to the activity.
                when (val navAction = value as NavActions) {
                    NavActions.OpenCategoriesList -> {
                        Timber.d("open_main_categories = yes")
                        activity.navigateToScreensInBottomNavigationView(R.id.categoriesListFragment)
                    }

                    NavActions.OpenOffers -> activity.navigateToScreensInBottomNavigationView(R.id.offersFragment)
                    is NavActions.OpenBrowserWithUrl -> activity.openBrowserWithUrl(navAction.url)
                }
                // The explicit Unit makes every branch return Unit whatever the activity methods
                // return.
                Unit
            }

            1 -> {
                activity.showNetworkError(value as ErrorUiModel)
                Unit
            }

            2 -> {
                activity.showServerError(value as ErrorUiModel)
                Unit
            }

            else -> {
                // The cast acts as a check: a non-Unit value throws before the error views are
                // hidden.
                value as Unit
                activity.hideErrorViews()
                Unit
            }
        }
    }
}
