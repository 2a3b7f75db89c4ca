/*
 * Reacts to everything the cart screen observes or has tapped, through one Function1 whose id
 * picks the branch. Product taps become view model actions. Data updates fill the adapters, the
 * totals and the visibility of the cart sections, and one-shot effects show toasts or dialogs.
 * Most branches write through fragment.binding with safe calls, so they change nothing while
 * binding is null. Every dialog is built the same way: inflate a binding, wrap it in an
 * AlertDialog, set a transparent inset window background, wire the close button, then show it.
 * Several branches send actions back to the view model, whose later updates return here through
 * other ids.
 */
package com.privadex.daltalor.features.cart.presentation

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.DialogCartCheckOutErrorBinding
import com.privadex.daltalor.databinding.DialogCartMixedProductsLayoutBinding
import com.privadex.daltalor.databinding.DialogCartNoRegionAvailableMsgBinding
import com.privadex.daltalor.databinding.DialogDisablePregnantLayoutBinding
import com.privadex.daltalor.databinding.DialogProductsOutStockBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.common.coupons.CouponUIModel
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.AddToCartUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import es.dmoral.toasty.Toasty

/**
 * One callback object serves many observers. classId picks the branch, and each branch casts p1 to
 * its own type. A mismatched payload throws ClassCastException, and any id not listed falls to the
 * else branch, which expects a Boolean.
 */
class CartFragmentCallbacks(val fragment : com.privadex.daltalor.features.cart.presentation.CartFragment, val classId:Int) : Function1<Any?, Unit> {
  /**
   * Each call runs one branch and returns. The payload is cast inside the branch, so a cast
   * failure surfaces only when that observer fires.
   */
  override fun invoke(p1: Any?) {
        when(classId)
        {
            // Adds the tapped product with quantity 0.0 and clickOnAddToCart false. For example, a
            // null discount with an original price of 9.99 sends "9.99".
            0 -> {
                val model = p1 as ProductUIModel
                // The discount price wins only when it is non-null and non-empty. Otherwise the
                // original price is sent, as its string form.
                val price = if (model.productDiscountsPrice.isNullOrEmpty()) model.originPricesPrice.toString() else model.productDiscountsPrice.toString()
                fragment. viewModel.onAction(fragment, CartUiAction.AddProductToCart(
                    AddToCartRequest(model.id,model.originPricesId,model.productDiscountsId,0.0, false, model.isFavorite, model.isAddedToList, model.name.toString(), price)))
            }
            1 ->{
                val model = p1 as ProductUIModel
                // This toggles against the current favorite state. The cart quantity and list flag
                // are passed through unchanged in both directions.
                if(model.isFavorite) fragment.viewModel.onAction(
                    fragment,CartUiAction.RemoveProductFromFavorites(model.id, cartProductQuantity = model.cartProductQuantity, isAddedToList = model.isAddedToList))
                else fragment.viewModel.onAction(fragment,CartUiAction.AddProductToFavorite(model.id,  cartProductQuantity = model.cartProductQuantity, isAddedToList = model.isAddedToList))

            }
            // Only a true payload can lead to the clear, and false ends the branch.
            2 ->{
                val inRegion = p1 as Boolean
                // The cart is cleared only when the incoming flag is true and the repository's own
                // region check disagrees.
                if(inRegion && !fragment. viewModel.cartRepo.checkIfInRegion()) {
                    // This is the only branch that sends ClearCartItems.
                    fragment. viewModel.onAction(fragment,CartUiAction.ClearCartItems)
                }
            }
            3 ->{
                // Details open by product id with an empty second argument, and nothing happens
                // when the host is not MainActivity.
                val product = p1 as ProductUIModel
                (fragment.activity as? MainActivity)?.openProductDetailsScreen( product.id,"")
            }
            // Each Boolean calls exactly one of the fragment's two loading methods.
            4 -> {
                val show = p1 as Boolean
                if(show) fragment.showLoading() else fragment.hideLoading()
            }
            5 -> {
                // Every effect branch calls requireContext, which throws if the effect arrives
                // while the fragment is detached.
                when (val effect = p1 as CartUiEffect) {
                    is CartUiEffect.ShowError -> {
                        // The message is resolved against the current context before showError
                        // displays it.
                        fragment.showError(effect.message.getValue(fragment.requireContext()))
                    }

                    is CartUiEffect.DefaultAddressChanged -> {
                        // The address text comes from the repository, not from the effect's
                        // savedAddress.
                        fragment. binding?.tvAddress?.text = fragment. viewModel.cartRepo.getDefaultAddressNote()
                        // Only inRegion false shows the not-in-region label, and null hides it
                        // just like true.
                        fragment. binding?.tvAddressNotInRegion?.visibility =
                            if (effect.savedAddress.inRegion == false) View.VISIBLE else View.GONE
                        val shouldReloadInfoPopUp = effect.savedAddress.isStoreOnDemand
                        // A null isStoreOnDemand is saved as false, so the view model always
                        // receives a concrete value.
                        fragment. viewModel.onAction(fragment,CartUiAction.SaveStoreOnDemand(shouldReloadInfoPopUp ?: false))
                        // For a null or false inRegion, the out-of-stock banner keeps whatever
                        // visibility it had.
                        if (effect.savedAddress.inRegion == true) {
                            if (effect.savedAddress.outStockItemsList.isNotEmpty()) {
                                // The banner text and the dialog both depend on outStockItemsList,
                                // so an empty list hides the banner and opens no dialog.
                                fragment. binding?.layoutProductsOutOfStock?.visibility = View.VISIBLE
                                // The out-of-stock count is formatted into the resource as a
                                // string, for example 3 items become "3".
                                fragment. binding?.tvProducts?.text = fragment. getString(
                                    R.string.cart_products_out_of_stock,effect.savedAddress.outStockItemsList.size.toString()
                                )
                                // Besides the banner, a dialog opens each time this effect reports
                                // out-of-stock items.
                                val view =  DialogProductsOutStockBinding.inflate(
                                    LayoutInflater.from(fragment. requireContext())
                                )
                                // setCancelable(true) lets back press and outside taps close the
                                // dialog, as well as btClose.
                                val dialog = AlertDialog.Builder(fragment. requireContext())
                                    .setView(view.root)
                                    .setCancelable(true)
                                    .create()
                                // Every dialog here gets a transparent window background inset 37
                                // px on each side, so only the inflated layout's own background is
                                // visible.
                                dialog.window?.setBackgroundDrawable(
                                    InsetDrawable(
                                        ColorDrawable(Color.TRANSPARENT),
                                        37
                                    )
                                )
                                // btClose only dismisses and sends nothing to the view model.
                                view.btClose.setOnClickListener { dialog.dismiss() }
                                dialog.show()
                            } else {
                                fragment. binding?.layoutProductsOutOfStock?.visibility = View.GONE
                            }
                        }
                    }

                    is CartUiEffect.NavigateToLoginScreen -> {
                        fragment. openIntroActivity(effect.loginKey)
                    }

                    is CartUiEffect.ErrorCheckOutClick -> {
                        // Title and message both come from the effect and are resolved before the
                        // dialog is built.
                        val title = effect.title.getValue(fragment. requireContext())
                        val message = effect.desc.getValue(fragment. requireContext())
                        // Each effect inflates a fresh binding and dialog, so two effects in a row
                        // stack two dialogs.
                        val binding = DialogCartCheckOutErrorBinding.inflate(
                            LayoutInflater.from(fragment. requireContext())
                        )
                        val dialog = AlertDialog.Builder(fragment. requireContext())
                            .setView(binding.root)
                            .setCancelable(true)
                            .create()
                        // This uses the same transparent inset background as the out-of-stock
                        // dialog.
                        dialog.window?.setBackgroundDrawable(
                            InsetDrawable(
                                ColorDrawable(Color.TRANSPARENT),
                                37
                            )
                        )
                        binding.tvTitle.text = title
                        binding.tvMessage.text = message
                        binding.btClose.setOnClickListener { dialog.dismiss() }
                        dialog.show()
                    }

                    // Matched by equality without is, as a single effect value.
                    CartUiEffect.ShowRegionUnAvailableDialog -> {
                        val view = DialogCartNoRegionAvailableMsgBinding.inflate(
                            LayoutInflater.from(fragment. requireContext())
                        )
                        val dialog = AlertDialog.Builder(fragment. requireContext())
                            .setView(view.root)
                            .setCancelable(true)
                            .create()
                        dialog.window?.setBackgroundDrawable(
                            InsetDrawable(
                                ColorDrawable(Color.TRANSPARENT),
                                37
                            )
                        )
                        // The dialog is dismissed before navigating to the access-location screen.
                        view.changeAddress.setOnClickListener {
                            dialog.dismiss()
                            fragment. navigator.navigateToDirection(
                                CartFragmentDirections.actionCartToAccessLocation(), null
                            )
                        }
                        // btClose closes without changing the address.
                        view.btClose.setOnClickListener { dialog.dismiss() }
                        dialog.show()
                    }


                    CartUiEffect.WarningDeliverNowClickedMixedProduct -> {
                        // Closing with btClose sends nothing to the view model, and only
                        // btPickBoth asks for the on-demand minimum amount.
                        val view = DialogCartMixedProductsLayoutBinding.inflate(LayoutInflater.from(fragment. requireContext()))
                        val dialog = AlertDialog.Builder(fragment. requireContext()).setView(view.root).setCancelable(true).create()
                        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))
                        view.btClose.setOnClickListener { dialog.dismiss() }
                        // The continue action is sent first, then the dialog is dismissed.
                        view.btPickBoth.setOnClickListener {
                            fragment. viewModel.getMinimumAmount(OrderType.ON_DEMAND)
                            dialog.dismiss()
                        }
                        dialog.show()
                    }

                    is CartUiEffect.AddProductFailed -> {
                        val context = fragment.requireContext()
                        // Falls back to the raw string when formatting fails
                        val message = runCatching {
                            String.format(fragment. getString(effect.resId), effect.args)
                        }.getOrDefault(
                            fragment. getString(effect.resId)
                        )
                        // The last argument turns off Toasty's icon for this error toast.
                        Toasty.error(context, message, Toast.LENGTH_SHORT, false).show()

                    }
                }
            }
            6 -> {
                // The element type is not checked at runtime. A wrong element type fails later,
                // inside the adapter.
                val uiItems = p1 as List<ProductUIModel>
                // The adapter receives the list exactly as observed, with no filtering or sorting
                // here.
                fragment.productsAdapter.submitList(uiItems)
            }
            7 -> {
                val data = p1 as List<ProductUIModel>
                fragment. handleOutOfStock()
            }
            8 -> {
                val model = p1 as CartSummaryUiModel
                // Inside apply, viewModel, binding and validateFreeDelivery resolve on the
                // fragment. A null amountToFreeDelivery skips the free-delivery update and leaves
                // the previous one shown. The info icon's click listener is replaced on every
                // summary, so the sheet always receives the latest model.
                fragment.apply {
                    val shouldReloadInfoPopUp = model.isStoreOnDemand
                    // The store-on-demand flag is sent to the view model before any delivery UI is
                    // updated.
                    viewModel.onAction(fragment,CartUiAction.SaveStoreOnDemand(shouldReloadInfoPopUp))
                    // 🔥 Free delivery UI
                    model.amountToFreeDelivery?.toDouble()?.let { remaining ->
                        validateFreeDelivery(
                            isFreeDelivery = model.isFreeDelivery,
                            isShowProgress = model.minimumAmountFreeDelivery,
                            remainingAmount = remaining,
                            progressPercent = model.progress
                        )
                    }
                    // 🔥 Info icon visibility only
                    binding?.ivDeliveryFeesInfo?.visibility =
                        if (model.deliverySegmentation.isNullOrEmpty() &&
                            model.onDemandDeliveryCost == null
                        ) {
                            // Reached only when segmentation is null or empty and
                            // onDemandDeliveryCost is null. Either one present makes the icon
                            // visible.
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    // 🔥 Click → sheet
                    binding?.ivDeliveryFeesInfo?.setOnClickListener(CartFragmentDialogClickListener(fragment, model, 4))
                }
            }

            // Item count, price and free-delivery progress all come from one AddToCartUIModel.
            9 -> {
                val model = p1 as AddToCartUIModel
                // The item count is written as text, so for example 4 shows "4".
                fragment. binding?.tvItemsCount?.text = model.totalItem.toString()
                // A null total price renders as an empty string.
                fragment. binding?.cvPrice?.render(model.totalPrice.orEmpty())
                // Unlike branch 8, free delivery is always recalculated here with the model's
                // values, with no null skip.
                fragment. validateFreeDelivery(model.isFreeDelivery,
                    model.minimumAmountFreeDelivery,
                    model.amountToFreeDelivery.toDouble(),model.progress,)
            }
            10 -> {
                val it = p1 as Int
                val activity = fragment.activity
                // The badge updates only when the host is MainActivity. Other hosts ignore the
                // count.
                if (activity is MainActivity) {
                    activity.showCartItemsCount(it)
                }
            }

            11 -> {
                // True means the cart is empty: the empty layout is shown and the list, the totals
                // and the clear button are hidden.
                if (p1 as Boolean) {
                    // Six views change together, so the empty state never shows next to the list
                    // or the totals.
                    fragment. binding?.emptyCart?.layoutEmpty?.visibility = View.VISIBLE
                    fragment. binding?.appbarLayout?.ivClearCart?.visibility = View.GONE
                    fragment. binding?.tvPricesMayChanges?.visibility = View.GONE
                    fragment. binding?.rvProducts?.visibility = View.GONE
                    fragment. binding?.layoutAddToCart?.visibility = View.GONE
                    fragment. binding?.layoutProductsOutOfStock?.visibility = View.GONE
                } else {
                    // layoutProductsOutOfStock is not restored here, because its visibility is set
                    // by the DefaultAddressChanged effect.
                    fragment. binding?.emptyCart?.layoutEmpty?.visibility = View.GONE
                    fragment. binding?.appbarLayout?.ivClearCart?.visibility = View.VISIBLE
                    fragment. binding?.flCartItems?.visibility = View.VISIBLE
                    fragment. binding?.tvPricesMayChanges?.visibility = View.VISIBLE
                    fragment. binding?.rvProducts?.visibility = View.VISIBLE
                    fragment. binding?.layoutAddToCart?.visibility = View.VISIBLE
                }
            }

            12 -> {
                val list = p1 as List<CouponUIModel>
                // The coupon section is hidden for an empty list, but the list is still submitted
                // so the adapter clears old coupons.
                fragment. binding?.layoutCoupons?.rootView?.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                fragment. couponsAdapter.submitList(list)
            }

            13 -> {
                // The payload is a (count, price) pair. The count updates both the activity badge
                // and the local counter.
                val (count, price) = p1 as Pair<Int, String>
                (fragment.activity as? MainActivity)?.showCartItemsCount(count)
                // Count and price update without recalculating free delivery, unlike branch 9.
                fragment. binding?.tvItemsCount?.text = count.toString()
                fragment. binding?.cvPrice?.render(price)
            }

            14 -> {
                // False shows nothing, and this branch never closes a dialog that is already open.
                if (p1 as Boolean) {
                    // A new dialog opens on every true value received.
                    val view = DialogDisablePregnantLayoutBinding.inflate(LayoutInflater.from(fragment. requireContext()))
                    // Back press and outside taps cannot close this dialog. The only way out is
                    // btClose.
                    val dialog = AlertDialog.Builder(fragment.requireContext()).setView(view.root).setCancelable(false).create()
                    dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))
                    view.btClose.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }

            else -> {
                // The else branch navigates to access-location only when the flag is true. False
                // does nothing.
                val navigate = p1 as Boolean
                if (navigate) {
                    fragment. navigator.navigateToDirection(
                        CartFragmentDirections.actionCartToAccessLocation(), null
                    )
                }
            }
        }
    }

}
