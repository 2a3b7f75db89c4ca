/*
 * Shows the confirmation for a placed order, using the order number, delivery date, address and
 * total price passed in the navigation arguments. A failed-delivery notice appears only when
 * fromWebView is set. The same flag decides where back leads. Both buttons pop this screen first,
 * so it does not stay on the back stack under the orders screen.
 */
package com.privadex.daltalor.features.checkout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.arch.DummyViewModel
import com.privadex.daltalor.databinding.FragmentOrderPlacedBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.extensions.handleBackPress
import com.daltalor.design.designsystem.components.pricingRedTextStyle
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderPlacedFragment : BaseFragment<FragmentOrderPlacedBinding, DummyViewModel>() {

    override val viewModel by viewModel<DummyViewModel> ()

    val args by navArgs<OrderPlacedFragmentArgs>()

    override fun inflate(inflater: LayoutInflater): FragmentOrderPlacedBinding =
        FragmentOrderPlacedBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvOrderNumber.text = args.orderData?.orderNumber
            tvDeliveryTime.text = args.orderData?.deliveryDate
            tvDeliveryAddress.text = args.orderData?.deliveryAddress
            // A null orderData or price still renders, because toString on a null gives the text
            // "null".
            cvOrderAmount.render(
                price = args.orderData?.totalPrice.toString(),
                textStyleProvider = { pricingRedTextStyle }
            )
            // When fromWebView is false, isVisible hides the notice as GONE, so it takes no layout
            // space.
            tvFailedDeliveryTxt.isVisible = args.fromWebView
        }
        binding?.btContinueShopping?.setOnClickListener {
            navigator.popBackStack()
            (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(R.id.ordersFragment)
        }
        binding?.btTrackOrder?.setOnClickListener {
            navigator.popBackStack()
            navigator.navigate(R.id.ordersFragment)
            (activity as? MainActivity)?.callOrderDetailsAPI(args.orderData?.orderId.toString(), "")
        }
        // Coming from the web view, back leads to the orders screen with the stack cleared to the start destination
        handleBackPress {
            if (args.fromWebView) {
                // With no navController, this branch does nothing and back is consumed.
                navigator.navController?.let { nc ->
                    navigator.navigate(
                        R.id.ordersFragment,
                        navOptions = navOptions {
                            // Inclusive popUpTo clears the whole stack, start destination
                            // included, so orders becomes the only entry.
                            popUpTo(nc.graph.startDestinationId) {
                                inclusive = true
                            }
                            // This stops a second orders screen from being stacked if it is
                            // already on top.
                            launchSingleTop = true
                        }
                    )
                }
            } else {
                navigator.navigateUp()
            }
        }
    }
}
