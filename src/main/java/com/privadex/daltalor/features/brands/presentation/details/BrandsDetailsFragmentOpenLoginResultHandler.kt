/*
 * Turns a login request flag into an intro activity launch; a false flag does nothing.
 */
package com.privadex.daltalor.features.brands.presentation.details

internal class BrandsDetailsFragmentOpenLoginResultHandler(
    private val receiver: BrandsDetailsFragment
) : Function1<Boolean, Unit> {

    override fun invoke(openLogin: Boolean): Unit {
        if (openLogin) {
            // A true IS_NOTIFY_USER preference picks open_access_location instead of open_login.
            if(receiver.viewModel.brandsRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")) {
                receiver.openIntroActivity("open_access_location")
            } else {
                receiver.openIntroActivity("open_login")
            }
        }
    }
}
