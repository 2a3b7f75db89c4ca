/*
 * Camera barcode-scanning screen: it normalises each decoded code and passes it to the view model
 * for a product lookup. handleScanner wires up the ZXing view and runs from onViewCreated, from
 * the camera-permission callback and from onResume. onStart and onStop start and stop the camera
 * around it. A decoded code beeps, is normalised and searched, and then recognition is paused. The
 * view model's result either opens the product details screen or shows a dialog, and that dialog's
 * button, cancel and dismiss handlers re-arm the scanner.
 */
package com.privadex.daltalor.features.productsearchbarcode

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.permissionx.guolindev.PermissionX
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentBarCodeSearchBinding
import com.privadex.daltalor.databinding.LayoutDialogCancelOrderBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.BeepManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BarCodeSearchFragment : BaseFragment<FragmentBarCodeSearchBinding, BarCodeSearchViewModel>(), QRCodeView.Delegate {
    override val viewModel by viewModel<BarCodeSearchViewModel>()
    /**
     * Assigned in handleScanner, which runs in onViewCreated before any scan result can arrive, so
     * onScanQRCodeSuccess finds it set.
     */
    lateinit var beepManager: BeepManager
    /**
     * Null until handleScanner reads it from the binding, so onStart and onStop use safe calls.
     */
    var mZXingView: ZXingView? = null

    override fun inflate(inflater: LayoutInflater) =
        FragmentBarCodeSearchBinding.inflate(inflater)

    /**
     * Can run several times per view (view creation, permission result, every resume); each run
     * rebuilds the beep manager and restarts camera and recognition on the same view.
     */
    fun handleScanner() {
        beepManager = BeepManager((activity as MainActivity))
        mZXingView = (_binding as FragmentBarCodeSearchBinding?)?.zxingview
        mZXingView?.setDelegate(this)
        mZXingView?.startCamera()
        if (mZXingView != null) {
            // Turns off barcode mode on the scan box if it is on, then accepts every barcode type
            // with no hint map.
            if (mZXingView?.mScanBoxView?.isBarcode == true) {
                mZXingView?.mScanBoxView?.isBarcode = false
            }
            mZXingView?.setType(BarcodeType.ALL, null)
            mZXingView?.mSpotAble = true
            mZXingView?.startSpot()
            mZXingView?.mScanBoxView?.visibility = View.VISIBLE
        }
    }

    /**
     * Stopping the camera and clearing the delegate keeps decode callbacks from reaching this
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        if (mZXingView != null) {
            mZXingView?.stopCamera()
            mZXingView?.setDelegate(null)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        handleScanner()
    }

    /**
     * Normalisation example: "12345" becomes "000000012345", and a 13-character "4006381333931"
     * loses its last character to give "400638133393". Codes of 14 or more characters pass through
     * unchanged.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        beepManager.playBeepSound()

        // make sure the format of barcode has 12 digits , if not will add 0 at start of barcode as many as we need to complete 12 digits
        var result = result.toString()
        if (result.length == 13) {
            result = result.substring(0, result.length - 1)
        } else if (result.length <= 12) {
            val zeros = "000000000000"
            // The prefix is twelve zeros, so cutting result.length characters from the front
            // always leaves exactly twelve characters.
            result = "$zeros$result".substring(result.length)
        }
        // if first 2 digits == 28  , we need to make all last 5 digits = 0 !!
        if (result.substring(0, 2) == "28") {
            result = result.substring(0, result.length - 5) + "00000"
        }
        Timber.d("barCode =  $result")
        viewModel.searchByBarCode(barCode = result)
        // Pausing recognition means one decoded code triggers one search; scanning resumes through
        // the dialog handlers or the next onStart or handleScanner.
        mZXingView?.stopSpot()
    }

    override fun onStart() {
        super.onStart()
        mZXingView?.startCamera()
        if (mZXingView != null) {
            if (mZXingView?.mScanBoxView?.isBarcode == true) {
                mZXingView?.mScanBoxView?.isBarcode = false
            }
            mZXingView?.setType(BarcodeType.ALL, null)
            mZXingView?.mSpotAble = true
            mZXingView?.startSpot()
            mZXingView?.mScanBoxView?.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        mZXingView?.stopCamera()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        val mainActivity: MainActivity = (activity as MainActivity)
        mainActivity.setSupportActionBar((_binding as FragmentBarCodeSearchBinding?)?.toolbarSearch?.toolbar)
        (_binding as FragmentBarCodeSearchBinding?)?.toolbarSearch?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        (_binding as FragmentBarCodeSearchBinding?)?.toolbarSearch?.tvTitle?.visibility =
            View.VISIBLE
        (_binding as FragmentBarCodeSearchBinding?)?.toolbarSearch?.ivSearch?.visibility =
            View.INVISIBLE
        (_binding as FragmentBarCodeSearchBinding?)?.toolbarSearch?.tvTitle?.text =
            getString(R.string.scan_barcode_title)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)

        // The request callback calls handleScanner whatever the grant result, and handleScanner
        // also runs right after without waiting for the request.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList, getString(R.string.permissions_needed), "Allow", "Deny"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.permissions_needed),
                    "Allow",
                    "Deny"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                handleScanner()

            }
        handleScanner()

        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.productDetailsObserver.observe(viewLifecycleOwner) {
            handleSearchProductByBarCodeResult(it)
        }
    }


    private fun handleSearchProductByBarCodeResult(model: BarCodeSearchUiModel) {
        // A null status is treated the same as false and shows the failure dialog.
        if (model.status != true)
        {
            val dialogBinding = LayoutDialogCancelOrderBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )
            val dialog = dialogBinding.run {
                AlertDialog.Builder(requireContext())
                    .setView(root)
                    .setCancelable(true)
                    .create()
            }
            // Insets the transparent window background by 37 pixels on all four sides, so the
            // dialog content sits away from the window edges.
            val insetDrawableOne = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37)
            dialog.window?.setBackgroundDrawable(insetDrawableOne)

            dialogBinding.apply {
                btnDialogYes.setOnClickListener(
                    BarCodeSearchClickListener(this@BarCodeSearchFragment, dialog)
                )
            }
            dialog.show()

            // Because the dialog is cancelable, back or an outside touch cancels it. Cancelling
            // also dismisses it, so this sequence and the dismiss listener below both run.
            dialog.setOnCancelListener {
                mZXingView?.mSpotAble = true
                mZXingView?.startCamera()
                if (mZXingView?.mSpotAble == true) {
                    if (mZXingView?.mCameraPreview?.isPreviewing == true) {
                        try {
                            // The view itself is passed as the callback, so the next preview frame
                            // goes to its decoder.
                            mZXingView?.mCamera?.setOneShotPreviewCallback(mZXingView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }


            }
            dialog.setOnDismissListener {
                mZXingView?.mSpotAble = true
                mZXingView?.startCamera()
                if (mZXingView?.mSpotAble == true) {
                    if (mZXingView?.mCameraPreview?.isPreviewing == true) {
                        try {
                            mZXingView?.mCamera?.setOneShotPreviewCallback(mZXingView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        else{
            // A successful result with no product or no id does nothing; otherwise the details
            // screen opens with an empty order id.
            model.product?.id?.let {
                (activity as MainActivity).openProductDetailsScreen(productId = it, orderId = "")
            }
        }

    }
}
