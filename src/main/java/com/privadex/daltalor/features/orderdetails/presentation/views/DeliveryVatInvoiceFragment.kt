/*
 * Shows the delivery VAT invoice for one order. It sets up the toolbar, subscribes to the order
 * and profile observers, and then asks for the invoice (by the order id from the navigation args)
 * and for the profile. An order result fills in the company details from the app config, the
 * delivery dates, the fee amounts and a QR code bitmap drawn with ZXing. A profile result fills in
 * only the customer name. Every view write goes through the nullable binding, so a result that
 * arrives when the binding is null changes nothing.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidmads.library.qrgenearator.QRGEncoder
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentDeliveryVatInvoiceBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.account.presentation.ProfileInfoUiModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.utils.extensions.changeDateAmPmFormat
import com.daltalor.design.designsystem.components.PricingComposeView
import com.daltalor.design.designsystem.components.getPricingTextStyle
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies
import java.util.EnumMap
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DeliveryVatInvoiceFragment :
    BaseFragment<FragmentDeliveryVatInvoiceBinding, OrderDetailsViewModel>() {

    override val viewModel: OrderDetailsViewModel by viewModel()
    private val accountViewModel: AccountViewModel by viewModel()
    private val args: DeliveryVatInvoiceFragmentArgs by navArgs()

    @Composable
    private fun getSemiBoldPricingTextStyle(): TextStyle {
        return getPricingTextStyle().copy(
            fontSize = 13.sp,
            fontFamily = LocalEnglishForcedTypographies.current.semiBold
        )
    }

    /**
     * Inflates with no parent and without attaching; the fragment machinery attaches the root
     * view.
     */
    override fun inflate(inflater: LayoutInflater) = FragmentDeliveryVatInvoiceBinding.inflate(inflater, null, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // After the base reference is cleared, this layout's toolbar becomes the activity's
        // support action bar. The cast assumes the host is MainActivity and throws
        // ClassCastException for any other activity.
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(_binding?.toolbarDeliveryVat?.toolbar)
        _binding?.toolbarDeliveryVat?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        _binding?.toolbarDeliveryVat?.tvTitle?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the search icon's space, so the toolbar layout does not
        // shift.
        _binding?.toolbarDeliveryVat?.ivSearch?.visibility = View.INVISIBLE
        _binding?.toolbarDeliveryVat?.tvTitle?.text = getString(R.string.delivery_vat_invoice)
        (
                activity as MainActivity
                ).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(0)

        // Both observers are registered before either request at 79 and 80 is made, and they are
        // tied to the view lifecycle so they stop when the view is destroyed.
        viewModel.orderDetailsObserver.observe(viewLifecycleOwner) {
            handleOrderDetailsResult(it)

        }
        accountViewModel.profileInfoObserver.observe(viewLifecycleOwner) {
            handleProfileDataResult(it)
        }
        viewModel.getOrderVatInvoice(args.orderId)
        accountViewModel.getProfileInfo()
    }

    private fun handleOrderDetailsResult(ordersUIModel: OrdersUIModel) {
        _binding?.let { binding ->
            binding.tvAddress.text =
                if (viewModel.getSyncedLanguageUseCase() == "ar")
                    viewModel.getAppConfigData().companyAddressAr
                else
                    viewModel.getAppConfigData().companyAddressEn
            // A null deliveryDate gives null text, which a TextView shows as empty. The same
            // formatted date also fills tvInvoiceDate.
            binding.tvDeliveryVatInvoice.text = ordersUIModel.deliveryDate?.changeDateAmPmFormat(
                viewModel.getSyncedLanguageUseCase()
            )
            binding.tvCompanyName.text = viewModel.getAppConfigData().name
            binding.tvVatNumber.text = viewModel.getAppConfigData().taxNumber
            binding.tvOrderNumber.text = ordersUIModel.orderNumber
            binding.tvInvoiceDate.text =
                ordersUIModel.deliveryDate?.changeDateAmPmFormat(
                    viewModel.getSyncedLanguageUseCase()
                )
            binding.cvVat.render(ordersUIModel.summary?.vat, textStyleProvider = {
                getSemiBoldPricingTextStyle()
            })
            binding.cvDeliveryFees.render(ordersUIModel.summary?.deliveryBeforeTax, textStyleProvider = {
                getSemiBoldPricingTextStyle()
            })
            binding.cvPickingFees.render(ordersUIModel.summary?.pickingFees, textStyleProvider = {
                getSemiBoldPricingTextStyle()
            })
            // The payment fees are passed in their string form, unlike the fields above, which are
            // passed as they are.
            binding.cvPaymentFees.render(
                ordersUIModel.summary?.paymentFees.toString(),
                textStyleProvider = {
                    getSemiBoldPricingTextStyle()
                })

            // Takes this branch only when deliveryFee is exactly 0.0; a null summary or a null fee
            // goes to the else branch. Here the discount shows netDeliveryFee and the total is
            // netPickingFees alone.
            if (ordersUIModel.summary?.deliveryFee == 0.0) {
                binding.cvDiscount.render(ordersUIModel.summary?.netDeliveryFee, textStyleProvider = {
                    getSemiBoldPricingTextStyle()
                })
                binding.cvTotalAmount.render(
                    ordersUIModel.summary?.netPickingFees.toString(),
                    textStyleProvider = {
                        getSemiBoldPricingTextStyle()
                    })
            } else {
                // With a non-zero delivery fee, the discount shows "0" and the total adds the net
                // delivery fee to the net picking fees.
                binding.cvDiscount.render("0", textStyleProvider = {
                    getSemiBoldPricingTextStyle()
                })
                binding.cvTotalAmount.render(
                    ordersUIModel.summary?.let { summary ->
                        val netPickingFees = summary.netPickingFees
                        // netDeliveryFee is converted to Double before the addition. For example,
                        // 15 and 5.0 sum to 20.0, which is rendered as "20.0".
                        summary.netDeliveryFee?.let { it.toDouble() + netPickingFees }
                    }.toString(),
                    textStyleProvider = {
                        getSemiBoldPricingTextStyle()
                    })
            }

            Timber.d("qr_code==" + ordersUIModel.qrCode)
            // A null or empty QR payload hides the image and skips all encoding.
            if (ordersUIModel.qrCode.isNullOrEmpty()) {
                binding.qrCodeImg.visibility = View.GONE
            } else {
                binding.qrCodeImg.visibility = View.VISIBLE
                val qrgEncoder = QRGEncoder()
                qrgEncoder.WHITE = Color.WHITE
                qrgEncoder.BLACK = Color.BLACK
                qrgEncoder.contents = null
                qrgEncoder.dimension = 200
                qrgEncoder.format = BarcodeFormat.QR_CODE
                qrgEncoder.contents = if (ordersUIModel.qrCode?.isNotEmpty() == true) {
                    // Turns each literal two-character backslash-n sequence in the payload into a
                    // real newline before it is encoded.
                    ordersUIModel.qrCode?.replace("\\n", "\n")
                } else {
                    null
                }
                var bMap: Bitmap? = null
                if (qrgEncoder.contents?.isNotEmpty() == true) {
                    qrgEncoder.BLACK = Color.BLACK
                    qrgEncoder.WHITE = Color.WHITE
                    try {
                        // Looks for characters outside Latin-1; the hints below always use UTF-8
                        for (ch in qrgEncoder.contents) {
                            if (ch.code > 0xff) {
                                break
                            }
                        }
                        // Encodes a 200 by 200 QR BitMatrix, with the character set hint always
                        // UTF-8.
                        val result = MultiFormatWriter().encode(qrgEncoder.contents, qrgEncoder.format, qrgEncoder.dimension, qrgEncoder.dimension, EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                            put(EncodeHintType.CHARACTER_SET, "UTF-8")
                        })
                        val width = result.width
                        val height = result.height
                        val pixels = IntArray(width * height)
                        for (y in 0 until height) {
                            // Pixels are stored row by row. For a width of 200, the module at x 3
                            // and y 2 goes to index 2*200+3 = 403.
                            val offset = y * width
                            for (x in 0 until width) {
                                // A set module is painted BLACK and a clear one WHITE, using the
                                // colors set on the encoder.
                                pixels[offset + x] = if (result[x, y]) qrgEncoder.BLACK else qrgEncoder.WHITE
                            }
                        }
                        // ARGB_8888 holds the full color ints. setPixels uses the width as its
                        // stride, which matches the row layout above.
                        bMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        bMap.setPixels(pixels, 0, width, 0, 0, width, height)
                    } catch (e: Exception) {
                    }
                }
                // If encoding threw, bMap stays null, and a null bitmap clears the visible image
                // instead of showing a stale code.
                binding.qrCodeImg.setImageBitmap(bMap)
            }
        }

    }

    /**
     * The profile result updates only the customer name, and it is ignored when the binding is
     * null.
     */
    private fun handleProfileDataResult(profileInfoUiModel: ProfileInfoUiModel) {
        _binding?.let { binding ->
            binding.tvCustomerName?.text = profileInfoUiModel.name
        }
    }

}
