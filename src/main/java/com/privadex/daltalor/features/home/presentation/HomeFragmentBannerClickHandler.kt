/*
 * Takes five optional banner fields, passes four of them to the app's URI navigator and reports
 * the fifth as a click through the home view model; the result is always Unit.
 */
package com.privadex.daltalor.features.home.presentation

// Handles a banner click: navigates by URI and reports the click event if present
class HomeFragmentBannerClickHandler(private val fragment: HomeFragment) : Function5<String?, Int?, String?, String?, String?, Any?> {
    override fun invoke(p1: String?, p2: Int?, p3: String?, p4: String?, p5: String?): Any? {
        // The arguments are reordered: p3, p1, p4, then p2.
        fragment.appUriNavigator.handleUriNavigation(p3, p1, p4, p2)
        // A click event is sent only when p5 is neither null nor empty.
        if (!p5.isNullOrEmpty()) {
            fragment.viewModel.onAction(fragment, HomeUiAction.SendClickEvent(listOf(p5)))
        }
        return Unit
    }
}
