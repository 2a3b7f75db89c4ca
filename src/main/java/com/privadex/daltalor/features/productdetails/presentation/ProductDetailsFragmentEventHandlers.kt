/*
 * Handles the product details fragment's callbacks: cart counts, effects emitted by the view
 * model, the not-available dialog, and taps on complementary and related product items. One class
 * serves all of them. The classId fixed at construction picks the branch, and the argument is cast
 * to that branch's type. Effects update favourite state, start the fly-to-cart animation or show
 * error toasts through fragment and MainActivity methods. Item taps send guests to the intro
 * screen. Otherwise they call view model favourite methods, open the list sheet or open another
 * product's details. Every branch that finishes returns Unit.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.privadex.daltalor.R
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import es.dmoral.toasty.Toasty

/**
 * classId selects the handler, and each branch casts argument to the type it needs. A mismatched
 * argument throws ClassCastException.
 */
class ProductDetailsFragmentEventHandlers(
    private val fragment: ProductDetailsFragment,
    private val classId: Int
) : (Any?) -> Any {
    override operator fun invoke(argument: Any?): Any {
        // Ids 3 and 6 toggle favourites on the complementary and related items, 4 and 7 open the
        // add-to-list sheet, and 5 and the else branch open the tapped product.
        when (classId) {
            0 -> {
                // Branch 0 receives the cart item total and hands it to
                // MainActivity.showCartItemsCount.
                val count = argument as Int
                // The cast fails if the fragment is hosted by anything other than MainActivity.
                val activity = fragment.activity as MainActivity
                activity.showCartItemsCount(count)
            }

            1 -> {
                val effect = argument as ProductDetailsUiEffect
                // Each effect leads to a single fragment or activity call. No branch here changes
                // view model state directly.
                when (effect) {
                    is ProductDetailsUiEffect.NavigateToLoginScreen ->
                        fragment.openIntroActivity(effect.loginKey)

                    is ProductDetailsUiEffect.ProductAddedToFavourites -> {
                        // An add effect forwards its own added flag, while a removal always
                        // forwards false.
                        fragment.handleFavoriteProduct(Pair(effect.added, effect.productId))
                    }

                    is ProductDetailsUiEffect.ProductRemovedFromFavourites -> {
                        fragment.handleFavoriteProduct(Pair(false, effect.productId))
                    }

                    is ProductDetailsUiEffect.AddProductFailed -> {
                        // If formatting with args throws, the unformatted string is shown instead.
                        val message =
                            effect.args.runCatching {
                                // Example: a resource text containing %s with args "3" yields that
                                // text with 3 in place of %s. The args string is passed as the
                                // single format argument.
                                fragment.getString(effect.resId).format(effect.args)
                            }.getOrNull() ?: fragment.getString(effect.resId)

                        // The final false argument to Toasty.error shows the toast without its
                        // icon.
                        Toasty.error(fragment.requireContext(), message, Toast.LENGTH_SHORT, false).show()
                    }

                    is ProductDetailsUiEffect.ProductAddedToCart -> {
                        // Unlike the complementary and related effects, the main product's cart
                        // add is handed to the fragment as an id and quantity pair, with no
                        // firstTime check here.
                        fragment.onProductAddedToCart(Pair(effect.productId, effect.quantity))
                    }

                    is ProductDetailsUiEffect.ComplementaryProductAddedToCart -> {
                        // The fly-to-cart animation runs only when firstTime is set and a copied
                        // image exists. That view must be an ImageView.
                        if (fragment.firstTime)
                            fragment.copyProductImage?.let {
                                val activity = fragment.activity as MainActivity
                                activity.flyProductToCart(it as ImageView)
                            }
                    }

                    is ProductDetailsUiEffect.RelatedProductAddedToCart -> {
                        // Uses the same rule as the complementary case. The request carried by the
                        // effect is not read.
                        if (fragment.firstTime)
                            fragment.copyProductImage?.let {
                                val activity = fragment.activity as MainActivity
                                activity.flyProductToCart(it as ImageView)
                            }
                    }
                }
            }

            2 -> {
                // Inflating without a parent lets the view become the dialog's content directly,
                // and no parent layout params are applied.
                val root = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.not_available_products_layout, null, false)
                // Every required child of the layout must be present, otherwise the id of the missing one is reported
                var missingId = R.id.bt_close
                // Children are checked in a fixed order. missingId always holds the id being
                // checked, so the exception names the first absent child.
                val closeButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.bt_close)
                if (closeButton != null) {
                    missingId = R.id.iv_icon
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.iv_icon) != null) {
                        missingId = R.id.tv_message
                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_message) != null) {
                            missingId = R.id.tv_title
                            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_title) != null) {
                                // The inflated root must itself be a MaterialCardView.
                                val card = root as MaterialCardView
                                // The dialog is built only after all four children are found, so
                                // it never shows a partial layout.
                                val dialog = AlertDialog.Builder(fragment.requireContext())
                                        .setView(card)
                                        .setCancelable(true)
                                        .create()
                                // A transparent background inset by 37 pixels on every side
                                // replaces the window's default background.
                                dialog.window?.setBackgroundDrawable(
                                    InsetDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT), 37)
                                )
                                // The close button dismisses the dialog. Because it is cancelable,
                                // back or an outside tap also closes it.
                                closeButton.setOnClickListener {
                                    dialog.dismiss()
                                }
                                dialog.show()
                                // Returning here skips the missing-view exception below.
                                return Unit
                            }
                        }
                    }
                }
                // Reached only when a required child is missing.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            3 -> {
                val product = argument as ProductUIModel
                // Guests go to location access when isNotifyMe is set, otherwise to login.
                // Signed-in users toggle the favourite from the product's current isFavorite.
                if (fragment.viewModel.productsRepo.isGuest()) {
                    if (fragment.viewModel.productsRepo.isNotifyMe()) {
                        fragment.openIntroActivity("open_access_location")
                    } else {
                        fragment.openIntroActivity("open_login")
                    }
                } else if (product.isFavorite) {
                    // Complementary items use their own view model methods and take the whole
                    // model, not the onAction path used for the main product.
                    fragment.viewModel.removeComplementaryProductFromFavorites(product)
                } else {
                    fragment.viewModel.addComplementaryProductToFavorite(product)
                }

            }

            4 -> {
                val product = argument as ProductUIModel
                // Only signed-in users may open the add-to-list sheet, and it is keyed by product
                // id.
                if (fragment.viewModel.productsRepo.isGuest()) {
                    if (fragment.viewModel.productsRepo.isNotifyMe()) {
                        fragment.openIntroActivity("open_access_location")
                    } else {
                        fragment.openIntroActivity("open_login")
                    }
                } else {
                    // The sheet is keyed by product id only. The second navigation argument is
                    // null.
                    fragment.navigator.navigateToDirection(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToAddProductToListSheet(
                            product.id
                        ),
                        null
                    )
                }

            }

            5 -> {
                val product = argument as ProductUIModel
                // Opening another product goes through MainActivity, so this branch fails with
                // ClassCastException if the fragment has another host.
                val activity = fragment.activity as MainActivity
                activity.openProductDetailsScreen(product.id, "")
            }

            6 -> {
                val product = argument as ProductUIModel
                // Same guest rules as the complementary case, applied to the related list.
                if (fragment.viewModel.productsRepo.isGuest()) {
                    if (fragment.viewModel.productsRepo.isNotifyMe()) {
                        fragment.openIntroActivity("open_access_location")
                    } else {
                        fragment.openIntroActivity("open_login")
                    }
                } else if (product.isFavorite) {
                    // These are the related-item view model methods, while branch 3 calls the
                    // complementary ones.
                    fragment.viewModel.removeRelatedProductFromFavorites(product)
                } else {
                    fragment.viewModel.addRelatedProductToFavorite(product)
                }

            }

            7 -> {
                val product = argument as ProductUIModel
                // Same logic as branch 4.
                if (fragment.viewModel.productsRepo.isGuest()) {
                    if (fragment.viewModel.productsRepo.isNotifyMe()) {
                        fragment.openIntroActivity("open_access_location")
                    } else {
                        fragment.openIntroActivity("open_login")
                    }
                } else {
                    fragment.navigator.navigateToDirection(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToAddProductToListSheet(
                            product.id
                        ),
                        null
                    )
                }
            }

            else -> {
                // Covers id 8 and any unexpected id by opening the product's details.
                val product = argument as ProductUIModel
                val activity = fragment.activity as MainActivity
                activity.openProductDetailsScreen(product.id, "")
            }
        }
        // Every branch that completes returns Unit. The dialog branch returns the same value
        // early.
        return Unit
    }
}
