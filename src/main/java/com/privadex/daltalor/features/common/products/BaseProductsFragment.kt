/*
 * Connects a product list adapter to shared view models so that every screen built on this base
 * handles favorites, saved lists, add-to-cart and cart feedback in the same way. Adapter callbacks
 * turn user taps into calls on ProductMainActionsViewModel, or open bottom sheets that make those
 * calls. The view model's LiveData results then come back through observers that update
 * ProductGroupViewModel, show toasts or call MainActivity. The firstTime and copyProductImage
 * fields are set by the add-to-cart callback and read later when the add-to-cart result arrives.
 */
package com.privadex.daltalor.features.common.products

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.categoryproducts.adapters.ProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.features.main.productgroupdetails.ProductGroupViewModel
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply their own binding and view model, and get productsAdapter and the observers
 * from this base.
 */
abstract class BaseProductsFragment<T : ViewBinding, V : BaseViewModel<*>> :
	BaseFragment<T, V>() {
	
	private val productGroupViewModel by viewModel<ProductGroupViewModel>()
	private val productMainActionsViewModel by viewModel<ProductMainActionsViewModel>()
	
	/**
	 * Holds the init flag from the latest add-to-cart tap, so handleAddToCartResult can tell
	 * whether to play the fly-to-cart animation.
	 */
	private var firstTime: Boolean = false
	/**
	 * Image view taken from the tapped row, which is animated toward the cart after the add
	 * succeeds.
	 */
	private var copyProductImage: View? = null
	/**
	 * Built lazily, so it is first created when a subclass reads it, after the fragment can
	 * resolve its view models.
	 */
	val productsAdapter: ProductsAdapter by lazy {
		ProductsAdapter(
			productGroupViewModel.scalesGroups, {
				// The current flag decides which call is made, so each tap toggles the favorite;
				// the quantity and list flag go along with it.
				if (it.isFavorite) {
					productMainActionsViewModel.removeProductFromFavorites(
						it.id,
						it.cartProductQuantity,
						it.isAddedToList
					)
				} else {
					productMainActionsViewModel.addProductToFavorite(
						it.id,
						it.cartProductQuantity,
						it.isAddedToList
					)
				}
			}, { product ->
				if (productGroupViewModel.isGuest) {
					// Guests are sent to the intro screen instead of the list sheet, to either the
					// location step or the login step depending on isNotifyMe.
					if (productGroupViewModel.isNotifyMe) {
						openIntroActivity("open_access_location")
					} else {
						openIntroActivity("open_login")
					}
				} else {
					AddProductToListSheet(
						productId = product.id,
						result = { list ->
							val listExist = list.find { it.isAdd }
							if (listExist != null) {
								productGroupViewModel.addProductToList(true, product.id)
								productMainActionsViewModel.cacheProduct(
									product.id,
									product.cartProductQuantity,
									product.isFavorite,
									true
								)
							} else {
								productGroupViewModel.addProductToList(false, product.id)
								productMainActionsViewModel.cacheProduct(
									product.id,
									product.cartProductQuantity,
									product.isFavorite,
									false
								)
							}
						},
						{ }
					).show(parentFragmentManager, "AddProductToListSheet")
				}
			},
			{ product, quantity, copyImageView, init ->
				copyProductImage = copyImageView
				// Set before the call, because the result observer reads firstTime when the
				// add-to-cart response arrives.
				firstTime = init
				callProductApi(product, quantity, init)
			}) { product ->
			(activity as MainActivity).openProductDetailsScreen(product.id)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
		// registered again if the view is recreated.
		observeOnLiveData()
	}

	private fun observeOnLiveData() {
		productMainActionsViewModel.loading.observe(viewLifecycleOwner) {
			handleLoading(it)
		}

		productMainActionsViewModel.addToCartUIModelObserver.observe(viewLifecycleOwner) {
			handleAddToCartResult(it)
		}

		productMainActionsViewModel.favoriteObserver.observe(viewLifecycleOwner) {
			handleFavoriteResult(it)
		}

		productMainActionsViewModel.notFavoriteObserver.observe(viewLifecycleOwner) {
			handleNotFavoriteResult(it)
		}

		productMainActionsViewModel.outOfStockObserver.observe(viewLifecycleOwner) {
			handleOutOfStockResult(it)
		}

		productMainActionsViewModel.limitOrderObserver.observe(viewLifecycleOwner) {
			handleLimitOrderResult(it)
		}

		productMainActionsViewModel.totalCartItemsObserver.observe(viewLifecycleOwner) {
			handleTotalCartItemsResult(it)
		}

		productMainActionsViewModel.errorMessagesObserver.observe(viewLifecycleOwner) {
			handleErrorMessageResult(it)
		}
	}

	/**
	 * Open so subclasses can extend it; the base version only animates when the last tap passed
	 * init as true and a row image was captured.
	 */
	open fun handleAddToCartResult(result: Pair<Int, Double>) {
		if (firstTime) {
			copyProductImage?.let { (activity as MainActivity).flyProductToCart(it as ImageView) }
		}
	}

	open fun handleLoading(result: Boolean) {
		productGroupViewModel.setIsLoading(result)
	}

	/**
	 * first reports success and second is the product id; nothing happens when first is false.
	 */
	private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
		if (result.first) {
			productGroupViewModel.makeProductFavorite(true, result.second)
		}
	}

	private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
		if (result.first) {
			productGroupViewModel.makeProductFavorite(false, result.second)
		}
	}

	private fun handleLimitOrderResult(message: String) {
		Toasty.error(requireContext(), getString(R.string.order_limit_error), Toast.LENGTH_SHORT, false).show()
	}

	private fun handleOutOfStockResult(message: String) {
		Toasty.error(requireContext(), getString(R.string.product_out_of_stock), Toast.LENGTH_SHORT, false).show()
	}

	/**
	 * first is a string resource used as a format pattern, and second fills its placeholder.
	 */
	private fun handleErrorMessageResult(result: Pair<Int, String>) {
		Toasty.error(
			requireContext(),
			String.format(
				getString(result.first),
				result.second
			),
			Toast.LENGTH_LONG,
			false
		).show()
	}

	private fun handleTotalCartItemsResult(result: Int) {
		(activity as MainActivity).showCartItemsCount(result)
	}

	private fun callProductApi(
		product: ProductUIModel,
		quantity: Double,
		callWeightableGroup: Boolean
	) {
		// A scaleGroupId of 0 marks a product sold by count, so the tapped quantity is sent as is.
		// For every branch the price sent is the discount price when it is non-empty, and
		// otherwise the origin price.
		if (product.scaleGroupId == 0) {
			productMainActionsViewModel.addProductToCart(
				AddToCartParameter(
					productId = product.id,
					originId = product.originPricesId,
					productDiscountsId = product.productDiscountsId,
					amount = quantity,
					isOrderProduct = false,
					isFavorite = product.isFavorite,
					isAddedToList = product.isAddedToList,
					productName = product.name.toString(),
					productPrice = if (product.productDiscountsPrice.isNullOrEmpty()
							.not()
					) product.productDiscountsPrice.toString() else product.originPricesPrice.toString()
				)
			)
		} else {
			// The init flag picks between adding right away and letting the user choose a weight.
			if (callWeightableGroup) {
				// First add of a weighable product uses the first value of its scale group
				productMainActionsViewModel.addProductToCart(
					AddToCartParameter(
						productId = product.id,
						originId = product.originPricesId,
						productDiscountsId = product.productDiscountsId,
						amount = productGroupViewModel.scalesGroups.find { it.id == product.scaleGroupId }?.scaleValuesList?.first()?.value!!,
						isOrderProduct = false,
						isFavorite = product.isFavorite,
						isAddedToList = product.isAddedToList,
						productName = product.name.toString(),
						productPrice = if (product.productDiscountsPrice.isNullOrEmpty()
								.not()
						) product.productDiscountsPrice.toString()
						else product.originPricesPrice.toString()
					)
				)
			} else {
				// For later changes, the sheet opens with the current cart quantity and the
				// product's scale group, and the value the user picks becomes the amount.
				WeightableProductSheet(
					product.cartProductQuantity,
					product.scaleGroupId,
					{
						productMainActionsViewModel.addProductToCart(
							AddToCartParameter(
								productId = product.id,
								originId = product.originPricesId,
								productDiscountsId = product.productDiscountsId,
								amount = it.value,
								isOrderProduct = false,
								isFavorite = product.isFavorite,
								isAddedToList = product.isAddedToList,
								productName = product.name.toString(),
								productPrice = if (product.productDiscountsPrice.isNullOrEmpty()
										.not()
								) product.productDiscountsPrice.toString()
								else product.originPricesPrice.toString()
							)
						)
					},
				).show(
					parentFragmentManager,
					"ScaleGroupAddressSheet"
				)
			}
		}
	}

}
