/*
 * Turns taps on the product details screen into actions. Each listener instance carries a fixed
 * classId that decides between sharing, toggling the favourite, opening the list sheet, changing
 * quantity or asking for notify-me. The branches read state held by the fragment (args,
 * currentProductData, quantityCount, isFavorite, currentScaleGroup). They then pass the work on to
 * its view model, navigator, callProductApi or intro screen. Guests are sent to the intro screen
 * before any favourite or list action can run.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.content.Intent
import android.os.Build
import android.view.View
import com.permissionx.guolindev.PermissionX
import com.privadex.daltalor.R
import com.privadex.daltalor.utils.NotificationPermissionResultCallback

/** Click listener shared by several views of [ProductDetailsFragment]; [classId] selects the handler. */
class ProductDetailsFragmentClickListener(val fragment: ProductDetailsFragment, val classId: Int) : View.OnClickListener {

    /**
     * One listener type serves several views. The classId set at construction picks the branch,
     * and any value other than 0 to 5 requests the notification permission.
     */
    override fun onClick(view: View) {
        // Ids 0 to 5 cover sharing, the favourite toggle, the add-to-list sheet, two kinds of
        // increment and the decrement. Each id is fixed per listener instance, so one tap runs
        // exactly one branch.
        when (classId) {
            0 -> {
                val requireContext = fragment.requireContext()
                // The product id comes from the fragment's navigation arguments, so the shared
                // text always names the product this screen was opened for.
                val str = "https://store.example/product_details?product_id=" + fragment.args.productId
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.SUBJECT", R.string.str_share_product)
                intent.putExtra("android.intent.extra.TEXT", str)
                // A chooser makes the user pick the target app on every share rather than reusing
                // a remembered default.
                requireContext.startActivity(Intent.createChooser(intent, "Sharing Product"))
            }
            1 -> {
                // Guests never reach the favorites action. They open the intro screen, at the
                // access-location entry when isNotifyMe is set and at login otherwise.
                if (fragment.viewModel.productsRepo.isGuest()) {
                    if (fragment.viewModel.productsRepo.isNotifyMe()) {
                        fragment.openIntroActivity("open_access_location")
                    } else {
                        fragment.openIntroActivity("open_login")
                    }
                } else if (fragment.isFavorite) {
                    // The product is already a favourite, so it is removed. Before product data
                    // has loaded, currentProductData is null and the tap does nothing.
                    val currentProductData = fragment.currentProductData
                    if (currentProductData != null) {
                        fragment.viewModel.onAction(fragment, ProductDetailsUiAction.RemoveProductFromFavorites(currentProductData.id, fragment.quantityCount, currentProductData.isAddedToList))
                    }
                } else {
                    // Adding sends the same id, current quantity and list flag as removal, so only
                    // the action type differs.
                    val currentProductData = fragment.currentProductData
                    if (currentProductData != null) {
                        fragment.viewModel.onAction(fragment, ProductDetailsUiAction.AddProductToFavorite(currentProductData.id, fragment.quantityCount, currentProductData.isAddedToList))
                    }
                }
            }
            // Add-to-list uses the same guest redirect as the favourite branch. Signed-in users
            // reach the list sheet only once product data is loaded.
            2 -> {
                if (fragment.viewModel.productsRepo.isGuest()) {
                    if (fragment.viewModel.productsRepo.isNotifyMe()) {
                        fragment.openIntroActivity("open_access_location")
                    } else {
                        fragment.openIntroActivity("open_login")
                    }
                } else {
                    val currentProductData = fragment.currentProductData
                    if (currentProductData != null) {
                        fragment.navigator.navigateToDirection(ProductDetailsFragmentDirections.actionProductDetailsFragmentToAddProductToListSheet(currentProductData.id), null)
                    }
                }
            }
            // Branches 3 and 4 both add one unit and differ only in the flag passed to
            // callProductApi.
            3 -> fragment.callProductApi(fragment.quantityCount + 1, false)
            // Example: with a quantityCount of 2.0, both branches request 3.0.
            4 -> fragment.callProductApi(fragment.quantityCount + 1, true)
            // With a scale group the decrement is always sent. Without one it stops at zero: a
            // count of 0.0 makes no call, while 1.0 sends 0.0.
            5 -> {
                if (fragment.currentScaleGroup != null) {
                    fragment.callProductApi(fragment.quantityCount - 1, false)
                } else if (fragment.quantityCount != 0.0) {
                    fragment.callProductApi(fragment.quantityCount - 1, false)
                }
            }
            else -> {
                // onGranted is built first so the same callback serves both the permission result
                // and the pre-33 path.
                val onGranted: () -> Unit = { ProductDetailsFragmentAdapterAndNotifyMeActions(fragment, 2).invoke() }
                // The mediator and context are taken before the version check but are only used on
                // API 33 and above.
                val mediator = PermissionX.init(fragment)
                val context = fragment.requireContext()
                // The notification permission is only requested at runtime from API 33 on.
                if (Build.VERSION.SDK_INT >= 33) {
                    mediator.permissions("android.permission.POST_NOTIFICATIONS")
                        .request(NotificationPermissionResultCallback(context, onGranted, 0))
                } else {
                    // Older versions run the same notify-me action directly, with no prompt.
                    onGranted.invoke()
                }
            }
        }
    }
}
