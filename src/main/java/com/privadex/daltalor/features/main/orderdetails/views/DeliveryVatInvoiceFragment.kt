/*
 * Fills a delivery VAT invoice screen for the order id passed in navigation arguments, combining
 * company details from the order view model's app config, order figures from its order LiveData
 * and the customer name from the account view model. onViewCreated sets up the toolbar, attaches
 * both observers and then starts both requests, so results are bound as they arrive, in either
 * order. When the order has a non-empty QR string, it is rendered locally into a bitmap with ZXing
 * and shown in the QR image view.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidmads.library.qrgenearator.QRGEncoder

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentDeliveryVatInvoiceBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.account.AccountViewModel
import com.privadex.daltalor.features.main.account.ProfileInfoUiModel
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.features.main.orderslist.models.OrdersUIModel
import com.privadex.daltalor.utils.extensions.changeDateAmPmFormat

import java.util.EnumMap

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class DeliveryVatInvoiceFragment :
    BaseFragment<FragmentDeliveryVatInvoiceBinding, OrderDetailsViewModel>() {
    /**
     * Hands the order details view model to BaseFragment as this screen's main view model; the
     * account view model is used only here.
     */
    override val viewModel: OrderDetailsViewModel get() = orderDetailsViewModel
    private val orderDetailsViewModel by viewModel<OrderDetailsViewModel>()
    private val accountViewModel by viewModel<AccountViewModel>()

    private val args: DeliveryVatInvoiceFragmentArgs by navArgs()

    override fun inflate(inflater: LayoutInflater) =
        FragmentDeliveryVatInvoiceBinding.inflate(inflater)

    private fun handleOrderDetailsResult(result: OrdersUIModel) {
        // Only the exact code "ar" selects the Arabic company address; any other language gets the
        // English one.
        binding.tvAddress.text = if (orderDetailsViewModel.currentLanguage == "ar")
            orderDetailsViewModel.appConfigData.companyAddressAr else
            orderDetailsViewModel.appConfigData.companyAddressEn
        // The same formatted delivery date fills both the delivery date and the invoice date
        // views.
        binding.tvDeliveryVatInvoice.text = result.deliveryDate?.changeDateAmPmFormat(
            orderDetailsViewModel.currentLanguage
        )
        binding.tvCompanyName.text = orderDetailsViewModel.appConfigData.name
        binding.tvVatNumber.text = orderDetailsViewModel.appConfigData.taxNumber
        binding.tvOrderNumber.text = result.orderNumber
        binding.tvInvoiceDate.text = result.deliveryDate?.changeDateAmPmFormat(
            orderDetailsViewModel.currentLanguage
        )
        binding.tvVat.text = "${result.summary?.vat} ${getString(R.string.rs)}"
        binding.tvDeliveryFees.text =
            "${result.summary?.deliveryBeforeTax} ${getString(R.string.rs)}"
        binding.tvPickingFees.text =
            "${result.summary?.pickingFees} ${getString(R.string.rs)}"
        binding.tvPaymentFees.text =
            "${result.summary?.paymentFees} ${getString(R.string.rs)}"
        // The branch tests deliveryFee for exactly 0.0; a null summary goes to the else branch. In
        // this branch the discount shows the net delivery fee and the total shows only the net
        // picking fees.
        if (result.summary?.deliveryFee == 0.0) {
            binding.tvDiscount.text =
                "${result.summary?.netDeliveryFee} ${getString(R.string.rs)}"
            binding.tvTotalAmount.text =
                "${result.summary?.netPickingFees} ${getString(R.string.rs)}"
        } else {
            // Example: netDeliveryFee 10 and netPickingFees 5 give a total of 15.0, because the
            // sum is taken as a Double.
            binding.tvDiscount.text = "0 ${getString(R.string.rs)}"

            // Total is the net delivery fee plus the net picking fees, or null when either is missing
            binding.tvTotalAmount.text =
                "${result.summary?.netPickingFees?.let { netPickingFees -> result.summary?.netDeliveryFee?.toDouble()?.plus(netPickingFees) }} ${
                    getString(
                        R.string.rs
                    )
                }"
        }
        Timber.d("qr_code==${result.qrCode}")
        // The image view is hidden when the string is null or empty, so showQrCode only runs with
        // content.
        if (result.qrCode?.isNotEmpty() == true) {
            binding.qrCodeImg.isVisible = true
            showQrCode(result.qrCode)
        } else {
            binding.qrCodeImg.isVisible = false
        }
    }

    private fun handleProfileDataResult(result: ProfileInfoUiModel) {
        binding.tvCustomerName.text = result.name

    }

    /**
     * Repeats the same two requests that onViewCreated makes; the observers stay attached, so
     * fresh results rebind the views.
     */
    override fun reCallApi() {
        orderDetailsViewModel.getOrderVatInvoice(args.orderId)
        accountViewModel.getProfileInfo()
    }

    private fun observeOnLiveData() {
        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are not duplicated when it is recreated.
        orderDetailsViewModel.orderDetailsObserver.observe(viewLifecycleOwner, this::handleOrderDetailsResult)
        accountViewModel.profileInfoObserver.observe(viewLifecycleOwner, this::handleProfileDataResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Observers are attached before the requests start, so results that arrive quickly still
        // reach the views.
        observeOnLiveData()
        orderDetailsViewModel.getOrderVatInvoice(args.orderId)
        accountViewModel.getProfileInfo()
    }

    private fun setupToolbar() {
        // Called before MainActivity adopts this fragment's toolbar as its support action bar.
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding.toolbarDeliveryVat.toolbar)
        binding.toolbarDeliveryVat.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            )
        )
        binding.toolbarDeliveryVat.tvTitle.isVisible = true
        binding.toolbarDeliveryVat.ivSearch.isInvisible = true
        binding.toolbarDeliveryVat.tvTitle.text = getString(R.string.vat_invoice_request)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    private fun showQrCode(qrCodeBase64: String?) {
        // QRGEncoder only holds the colors, size, format and contents here; the encoding itself is
        // done by MultiFormatWriter.
        val decoder = QRGEncoder()
        decoder.WHITE = Color.WHITE
        decoder.BLACK = Color.BLACK
        decoder.contents = null
        decoder.dimension = 200
        decoder.format = BarcodeFormat.QR_CODE
        if (qrCodeBase64?.isNotEmpty() == true) {
            // The string is encoded as given, as the text of the QR code.
            decoder.contents = qrCodeBase64
        }
        val emptyInputString = decoder.contents ?: ""
        // Characters beyond Latin-1 need an explicit UTF-8 hint
        val containsNonDigit = emptyInputString.any { it > 255.toChar() }
        // Example: "abc" gets no hints and the writer's default charset, while text containing an
        // Arabic letter adds a UTF-8 CHARACTER_SET hint.
        val mCharacterSet = if (containsNonDigit) "UTF-8" else null
        var hintMap: MutableMap<EncodeHintType, Any>? = null
        if (mCharacterSet != null) {
            hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hintMap.put(EncodeHintType.CHARACTER_SET, mCharacterSet)
        }

        // Encodes with a requested width and height of 200; the writer picks the module layout
        // within that size.
        val codeWriter = MultiFormatWriter()
        var bitMatrix: BitMatrix? = null

        try {
            bitMatrix = codeWriter.encode(
                decoder.contents, decoder.format,
                decoder.dimension, decoder.dimension, hintMap
            )
        } catch (e: Exception) {

        }

        // Pixels are stored row by row, so in a 200-wide matrix point x=3, y=2 lands at index
        // 2*200+3 = 403.
        val bits = IntArray(bitMatrix!!.width * bitMatrix.height)
        for (y in 0 until bitMatrix.height) {
            val offset = y * bitMatrix.width

            for (x in 0 until bitMatrix.width) {
                bits[offset + x] =
                    if (bitMatrix.get(x, y)) decoder.BLACK else decoder.WHITE
            }
        }
        var bitmap: Bitmap? = null
        try {
            // ARGB_8888 holds the full Color.BLACK and Color.WHITE values that were written into
            // the pixel array.
            bitmap = Bitmap.createBitmap(
                bitMatrix.width, bitMatrix.height,
                Bitmap.Config.ARGB_8888
            )
            bitmap!!.setPixels(
                bits, 0, bitMatrix.width, 0, 0,
                bitMatrix.width, bitMatrix.height
            )
        } catch (e: Exception) {
        }
        binding.qrCodeImg.setImageBitmap(bitmap)
    }
}
