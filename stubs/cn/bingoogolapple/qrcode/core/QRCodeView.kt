// Stand-in for BGAQRCode's QRCodeView (not served here): scanner view state; a host without a camera never previews.
package cn.bingoogolapple.qrcode.core

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

@Suppress("DEPRECATION")
abstract class QRCodeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), Camera.PreviewCallback {
    interface Delegate {
        fun onScanQRCodeSuccess(result: String?)
    }

    class ScanBoxView(context: Context) : View(context) {
        var isBarcode = false
    }

    class CameraPreview {
        var isPreviewing = false
    }

    @JvmField var mScanBoxView: ScanBoxView? = ScanBoxView(context).also { addView(it) }
    @JvmField var mCameraPreview: CameraPreview? = CameraPreview()
    @JvmField var mCamera: Camera? = null
    @JvmField var mSpotAble = false
    protected var scanDelegate: Delegate? = null

    fun setDelegate(delegate: Delegate?) {
        scanDelegate = delegate
    }

    // No camera on this host: opening one is left out, frames come only through onPreviewFrame.
    fun startCamera() {}

    /**
     * Only stops spotting; the library's stopCamera also stops the preview and releases the
     * camera.
     */
    fun stopCamera() {
        stopSpot()
    }

    fun startSpot() {
        mSpotAble = true
    }

    fun stopSpot() {
        mSpotAble = false
    }
}
