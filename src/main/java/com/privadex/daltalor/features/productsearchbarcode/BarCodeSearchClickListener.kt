/*
 * Click handler for the scan-failure dialog's confirm button. It re-arms the fragment's ZXing view
 * for another scan, asks for one preview frame if the camera is already previewing, and then
 * dismisses the dialog.
 */
package com.privadex.daltalor.features.productsearchbarcode

import android.app.AlertDialog
import android.view.View

class BarCodeSearchClickListener (val barcodeSearchFragment : BarCodeSearchFragment, val dialogBinding: AlertDialog)  : View.OnClickListener{
    override fun onClick(view: View?) {
        barcodeSearchFragment.mZXingView?.mSpotAble = true
        barcodeSearchFragment.mZXingView?.startCamera()
        if (barcodeSearchFragment.mZXingView?.mSpotAble == true) {
            if (barcodeSearchFragment.mZXingView?.mCameraPreview?.isPreviewing == true) {
                try {
                    barcodeSearchFragment.mZXingView?.mCamera?.setOneShotPreviewCallback(
                        barcodeSearchFragment.mZXingView
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Dismissing also fires the dismiss listener the fragment set on this dialog, which runs
        // the same re-arm steps again.
        dialogBinding.dismiss()
    }

}
