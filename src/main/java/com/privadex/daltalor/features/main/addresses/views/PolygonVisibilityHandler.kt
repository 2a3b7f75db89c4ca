/*
 * Switches the edit-address screen according to whether the chosen point lies inside an allowed
 * area; it is bound to an EditAddressesFragment.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.view.View
import com.privadex.daltalor.databinding.FragmentEditAddressesBinding
import kotlin.jvm.internal.FunctionReferenceImpl

private class PolygonVisibilityHandler(fragment: EditAddressesFragment) :
        FunctionReferenceImpl(
            1,
            fragment,
            EditAddressesFragment::class.java,
            "handleUiWhenIsInPolygon",
            "handleUiWhenIsInPolygon(Z)V", 0
        ), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val that = this.receiver as EditAddressesFragment
        // True hides tvNotAllowed and viewMargin and shows btConfirmLocation, while false reverses
        // all three, so confirming is offered only inside an area. When _binding is null, every
        // safe call skips and nothing changes.
        if (p1) {
            (that._binding as FragmentEditAddressesBinding?)?.tvNotAllowed?.visibility = View.GONE
            (that._binding as FragmentEditAddressesBinding?)?.btConfirmLocation?.visibility = View.VISIBLE
            (that._binding as FragmentEditAddressesBinding?)?.viewMargin?.visibility = View.GONE
        } else {
            (that._binding as FragmentEditAddressesBinding?)?.tvNotAllowed?.visibility = View.VISIBLE
            (that._binding as FragmentEditAddressesBinding?)?.btConfirmLocation?.visibility = View.GONE
            (that._binding as FragmentEditAddressesBinding?)?.viewMargin?.visibility = View.VISIBLE
        }
    }
}
