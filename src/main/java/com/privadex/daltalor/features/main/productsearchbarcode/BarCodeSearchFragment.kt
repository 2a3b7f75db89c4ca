/*
 * Scans barcodes with the device camera and looks up the matching product. After the camera
 * permission request in onViewCreated, handleScanner makes this fragment the ZXingView's delegate,
 * starts the camera and begins detection, and onStart and onStop restart and stop the camera with
 * the lifecycle. Each decoded code is normalized in onScanQRCodeSuccess and passed to the view
 * model's search, and detection pauses until the LiveData result arrives. A found product opens
 * its details screen through MainActivity, while a miss shows a dialog whose closing resumes
 * detection.
 */
package com.privadex.daltalor.features.main.productsearchbarcode

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DialogBarcodeErrorBinding
import com.privadex.daltalor.databinding.FragmentBarCodeSearchBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.BeepManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BarCodeSearchFragment : BaseFragment<FragmentBarCodeSearchBinding, BarCodeSearchViewModel>(),
    QRCodeView.Delegate {
    private val barCodeSearchViewModel: BarCodeSearchViewModel by viewModel()
    /**
     * Null until handleScanner takes the view from the binding, so each use first checks for null
     * or uses a safe call.
     */
    private var mZXingView: ZXingView? = null
    /**
     * Assigned in handleScanner, the same call that registers this fragment as scan delegate, so
     * it is set before any onScanQRCodeSuccess can reach vibrate.
     */
    lateinit var beepManager: BeepManager
    /**
     * Called from both onViewCreated and onResume. It clears the scan box's isBarcode flag,
     * accepts all barcode types, and then starts detection with the scan rectangle shown.
     */
    private fun handleScanner() {
        beepManager = BeepManager(activity as MainActivity)

        mZXingView = binding.zxingview

        if (mZXingView != null) {
            mZXingView!!.setDelegate(this)
        }

        if (mZXingView != null) {
            mZXingView!!.startCamera()
        }

        if (mZXingView != null && mZXingView!!.scanBoxView.isBarcode){
            mZXingView!!.scanBoxView.isBarcode =  false
        }

        if (mZXingView != null) {
            mZXingView!!.setType(BarcodeType.ALL, null)
        }


        if (mZXingView != null){
            mZXingView!!.startSpotAndShowRect()
        }
    }

    /**
     * A status of true with a product id opens that product's details, and true without an id does
     * nothing. False or null shows the not-found dialog. Detection stays stopped from
     * onScanQRCodeSuccess until that dialog closes.
     */
    private fun handleSearchProductByBarCodeResult(result: BarCodeSearchUiModel) {
        if (result.status == true) {
            result.product?.id?.let {
                (activity as MainActivity)
                    .openProductDetailsScreen(it)
            }
        } else {
            showProductUnAvailableDialog()
        }
    }

    private fun observeOnLiveData() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        barCodeSearchViewModel.productDetailsObserver.observe(viewLifecycleOwner) {
            handleSearchProductByBarCodeResult(it)
        }
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            handleScanner()
        } else {
            // Without camera access the screen leaves by popping itself off the navigation back
            // stack.
            findNavController().popBackStack()
            Timber.d("checkCameraPermissions")
        }
    }

    private fun setupToolbar() {

        clearActionBarReference()

        (activity as MainActivity)
            .setSupportActionBar(binding.toolbarSearch.toolbar)


        binding.toolbarSearch.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarSearch.tvTitle.isVisible = true
        // INVISIBLE rather than GONE keeps the search icon's space in the toolbar layout.
        binding.toolbarSearch.ivSearch.visibility = View.INVISIBLE
        binding.toolbarSearch.tvTitle.text = getString(R.string.barcode_scanner)

        (activity as MainActivity)
            .supportActionBar
            ?.setDisplayHomeAsUpEnabled(true)

        (activity as MainActivity)
            .supportActionBar
            ?.setHomeAsUpIndicator(R.drawable.ic_back)

    }

    private fun showProductUnAvailableDialog() {
        val customAlertDialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_barcode_error, null)

        val binding: DialogBarcodeErrorBinding =
            DialogBarcodeErrorBinding.bind(customAlertDialogView)

        val mBuilder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setCancelable(true)


        val dialog: AlertDialog = mBuilder.create()
        // A transparent background inset by 37 pixels on each side, so the custom layout is drawn
        // with that margin around it.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37)
        dialog.window?.setBackgroundDrawable(inset)
        binding.btnContinue.setOnClickListener {

            mZXingView?.apply {
                startSpot()
            }
            dialog.dismiss()
        }
        dialog.show()
        // Whether the user taps continue, cancels, or the dialog is dismissed, startSpot runs so
        // that detection resumes after onScanQRCodeSuccess stopped it.
        dialog.setOnCancelListener { onDialogCancelled(it) }
        dialog.setOnDismissListener { onDialogDismissed(it) }
    }

    private fun onDialogCancelled(dialog: DialogInterface) {
        mZXingView?.apply {
            startSpot()
        }
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        mZXingView?.apply {
            startSpot()
        }
    }

    override fun inflate(inflater: LayoutInflater): FragmentBarCodeSearchBinding {
        return FragmentBarCodeSearchBinding.inflate(inflater)
    }

    /**
     * Hands the Koin-provided instance to BaseFragment, so the base class and this fragment share
     * one view model.
     */
    override fun getViewModel(): BarCodeSearchViewModel {
        return barCodeSearchViewModel
    }

    override fun reCallApi() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        val invokeOnCameraPermissionResult =
            { isGranted: Boolean -> this.onCameraPermissionResult(isGranted) }

        // A denial with rationale shows an explanation dialog, and a permanent denial offers to
        // open settings. The combined result goes to onCameraPermissionResult.
        PermissionX.init(this@BarCodeSearchFragment)
            .permissions(
                Manifest.permission.CAMERA
            )
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String?>? ->
                scope.showRequestReasonDialog(
                    deniedList!!,
                    requireContext().getString(R.string.permission_dialog_message),
                    "ٍEnable",
                    "Cancel"
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String?>? ->
                scope.showForwardToSettingsDialog(
                    deniedList!!,
                    requireContext().getString(R.string.permission_dialog_setting_message),
                    "ٍEnable",
                    "Cancel"
                )
            }
            .request { allGranted: Boolean, _: List<String>?, _: List<String>? ->
                invokeOnCameraPermissionResult(allGranted)
            }
        // These run right after the request is issued, before its result arrives.
        handleScanner()
        observeOnLiveData()
    }

    override fun onResume() {
        super.onResume()

        handleScanner()

    }

    override fun onStop() {

        if (mZXingView != null) {
            // Releases the camera while the fragment is not visible; onStart starts it again.
            mZXingView!!.stopCamera()
        }

        super.onStop()
    }

    override fun onDestroy() {
        if (mZXingView != null) {
            mZXingView!!.stopCamera()
            // Clearing the delegate stops the view from calling back into this fragment after
            // destruction.
            mZXingView!!.setDelegate(null)
        }
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        // toString turns a null result into the text null, which is then padded like any short
        // code.
        var barCode = result.toString()

        // 13 digits: drop the last digit; 12 or fewer: left-pad with zeros to 12 digits
        if (barCode.length == 13) {
            // Example: 1234567890128 becomes 123456789012.
            barCode = barCode.substring(0, barCode.length - 1)
        } else if (barCode.length <= 12) {
            val firstPart = "000000000000"
            val part = barCode
            // Pads with zeros and then keeps the last twelve characters: for 12345678 the
            // 20-character join becomes 000012345678. Codes of 14 or more characters pass
            // unchanged, so barCode is always at least 12 long before the prefix check.
            barCode = (firstPart + part).substring(part.length)
        }
        var part = barCode.substring(0, 2)

        // Codes starting with "28" get their last five digits replaced by zeros
        if (part == "28") {
            // Example: 281234567890 keeps 2812345 and becomes 281234500000.
            barCode = barCode.substring(0, barCode.length - 5)
            part = "00000"
            barCode += part
        }

        Timber.d("barCode =  $barCode")

        barCodeSearchViewModel.searchByBarCode(barCode)

        // Pauses detection so that one scan yields one search; the not-found dialog's close
        // handlers restart it.
        mZXingView?.stopSpot()
    }

    /**
     * Camera open errors and brightness changes are ignored.
     */
    override fun onScanQRCodeOpenCameraError() {}

    private fun vibrate() {

        beepManager.playBeepSoundAndVibrate()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    /**
     * mZXingView is set in onViewCreated before the first onStart. On later starts this restarts
     * the camera stopped in onStop and repeats the scanner setup without registering the delegate
     * again.
     */
    override fun onStart() {
        super.onStart()
        if (mZXingView != null) {
            mZXingView!!.startCamera()
        }
        if (mZXingView != null && mZXingView!!.scanBoxView.isBarcode){
            mZXingView!!.scanBoxView.isBarcode =  false
        }
        if (mZXingView != null) {
            mZXingView!!.setType(BarcodeType.ALL, null)
        }
        if (mZXingView != null){
            mZXingView!!.startSpotAndShowRect()
        }
    }
}
