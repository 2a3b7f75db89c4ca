/*
 * Bound to an EditAddressesFragment, it reacts to a saved address by calling
 * addressRepo.showLocationScreen on the view model. It then navigates up with result true under
 * the same "add_new_address" key that the default-address handler uses.
 */
package com.privadex.daltalor.features.main.addresses.views

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class SaveAddressResultHandler(fragment: EditAddressesFragment) :
        FunctionReferenceImpl(
            1,
            fragment,
            EditAddressesFragment::class.java,
            "handleSaveAddressResult",
            "handleSaveAddressResult(Lcom/privadex/daltalor/features/location/presentation/accesslocation/models/AddressResponseUiModel;)V", 0
        ), Function1<AddressResponseUiModel?, Unit> {
    override fun invoke(p1: AddressResponseUiModel?) {
        val that = this.receiver as EditAddressesFragment
        // The saved model p1 itself is never read.
        that.viewModel.addressRepo.showLocationScreen()
        that.navigator.navigateUpWithResult(true, "add_new_address")
    }
}
