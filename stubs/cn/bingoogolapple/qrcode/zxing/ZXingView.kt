// Stand-in for BGAQRCode's ZXingView (not served here): decodes the preview frames handed to it with zxing and reports the text to its delegate.
package cn.bingoogolapple.qrcode.zxing

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

@Suppress("DEPRECATION")
class ZXingView(context: Context, attrs: AttributeSet?) : QRCodeView(context, attrs) {
    private val reader = MultiFormatReader()

    /**
     * barcodeType is ignored, and the given hints, or TRY_HARDER alone when null, are always used;
     * the library reads the hints only for CUSTOM.
     */
    fun setType(barcodeType: BarcodeType, hints: Map<DecodeHintType, Any>?) {
        reader.setHints(hints ?: mapOf(DecodeHintType.TRY_HARDER to true))
    }

    // A frame is NV21 data of the camera's preview size, or of this view's size when there is no camera.
    override fun onPreviewFrame(data: ByteArray, camera: Camera?) {
        if (!mSpotAble) return
        val size = camera?.parameters?.previewSize
        val w = size?.width ?: width
        val h = size?.height ?: height
        val text = try {
            val source = PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false)
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: Exception) { // no code found, or a frame of another size
            null
        } finally {
            reader.reset()
        }
        if (text != null) scanDelegate?.onScanQRCodeSuccess(text)
    }
}
