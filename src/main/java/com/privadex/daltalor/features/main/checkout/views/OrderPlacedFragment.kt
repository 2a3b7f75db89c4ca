/*
 * Shows the confirmation screen for a placed order. On view creation it fills the text views from
 * the order passed as a navigation argument, wires two buttons, then asks the checkout view model
 * for the delivery time. Both buttons first pop this screen off the back stack. One then switches
 * the bottom navigation to the orders tab; the other navigates to the orders screen and has the
 * activity load that order's details.
 */
package com.privadex.daltalor.features.main.checkout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrderPlacedBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.checkout.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderPlacedFragment : BaseFragment<FragmentOrderPlacedBinding, CheckoutViewModel>() {

    private val checkoutViewModel by viewModel<CheckoutViewModel>()

    private val args by navArgs<OrderPlacedFragmentArgs>()

    /**
     * Gives the base class the Koin-provided view model declared above, so both refer to the same
     * instance.
     */
    override val viewModel: CheckoutViewModel
        get() = checkoutViewModel

    override fun inflate(inflater: LayoutInflater): FragmentOrderPlacedBinding {
        return FragmentOrderPlacedBinding.inflate(inflater)
    }

    override fun reCallApi() {
    }

    private fun addListenerToViews() {
        binding.btContinueShopping.setOnClickListener {
            // Popping first means that leaving via the orders tab cannot return the user to this
            // confirmation.
            findNavController().popBackStack()
            (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(R.id.ordersFragment)
        }

        binding.btTrackOrder.setOnClickListener {
            // The pop runs before navigate, so going back from the orders screen skips this
            // confirmation.
            findNavController().popBackStack()
            findNavController().navigate(R.id.ordersFragment)
            (activity as? MainActivity)?.apply {
                val order = args.orderData
                // The id is passed as text; the second argument is always empty here.
                callOrderDetailsAPI(orderId = order?.orderId.toString(), "")
            }

        }
    }

    private fun fillViewWithData() {
        binding.tvOrderNumber.text = args.orderData?.orderNumber
        binding.tvDeliveryTime.text = args.orderData?.deliveryDate
        binding.tvDeliveryAddress.text = args.orderData?.deliveryAddress
        // The currency label from resources is appended after the total, separated by a space.
        binding.tvOrderAmount.text =
            "${args.orderData?.totalPrice} ${getString(R.string.SAR)}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled before the listeners are set and before the delivery-time request.
        fillViewWithData()
        addListenerToViews()
        checkoutViewModel.getDeliveryTime()
    }
}
