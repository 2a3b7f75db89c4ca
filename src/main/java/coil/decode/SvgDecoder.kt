/*
 * Decodes SVG streams into bitmap drawables by parsing them with AndroidSVG and drawing them onto
 * a Canvas sized from the request. The factory accepts a source whose MIME type or sniffed content
 * is SVG. Decoding picks an intrinsic size, derives a target size from the request's Size and
 * Scale, then renders, optionally with CSS.
 */
package coil.decode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import coil.fetch.SourceResult
import coil.request.Options
import coil.size.Scale
import coil.size.Size
import coil.util.toPx
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.runInterruptible
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class SvgDecoder @JvmOverloads constructor(
    val source: ImageSource,
    val options: Options,
    val useViewBoundsAsIntrinsicSize: Boolean = true,
) : Decoder {

    override suspend fun decode() = runInterruptible {
        val svg = source.source().use { SVG.getFromInputStream(it.inputStream()) }
        var srcWidth = 0f
        var srcHeight = 0f

        val viewBox = svg.documentViewBox
        // The view box is used only when the flag is set and one is declared; otherwise the
        // document's width and height are used, and non-positive values count as unknown below.
        if (useViewBoundsAsIntrinsicSize && viewBox != null) {
            srcWidth = viewBox.width()
            srcHeight = viewBox.height()
        } else {
            srcWidth = svg.documentWidth
            srcHeight = svg.documentHeight
        }

        val (dstWidth, dstHeight) = when (val size = options.size) {
            // With no requested size, each unknown source dimension falls back to 512 pixels.
            Size.ORIGINAL -> (srcWidth.takeIf { it > 0f } ?: 512f) to (srcHeight.takeIf { it > 0f } ?: 512f)
            else -> size.width.toPx(options.scale) to size.height.toPx(options.scale)
        }

        // Calculate the scaled destination size. If the source width and height are undefined,
        // default to using the destination size.
        val scaledWidth: Int
        val scaledHeight: Int
        if (!(srcWidth > 0f && srcHeight > 0f)) {
            scaledWidth = dstWidth.roundToInt()
            scaledHeight = dstHeight.roundToInt()
        } else {
            // Example: a 100x50 source into 200x200 gives FIT min(2, 4) = 2, so 200x100, or FILL
            // max(2, 4) = 4, so 400x200.
            val multiplier = when (options.scale) {
                Scale.FILL -> max(dstWidth / srcWidth, dstHeight / srcHeight)
                Scale.FIT -> min(dstWidth / srcWidth, dstHeight / srcHeight)
            }
            scaledWidth = (multiplier * srcWidth).toInt()
            scaledHeight = (multiplier * srcHeight).toInt()
        }

        // Set the SVG's view box to enable scaling if it is not set.
        if (viewBox == null && srcWidth > 0f && srcHeight > 0f) {
            svg.setDocumentViewBox(0f, 0f, srcWidth, srcHeight)
        }
        // A width and height of 100% stretch the view box over the whole bitmap.
        svg.setDocumentWidth("100%")
        svg.setDocumentHeight("100%")

        val config = when {
            // A Canvas cannot draw into a HARDWARE bitmap, so on API 26+ that request becomes
            // ARGB_8888.
            Build.VERSION.SDK_INT < 26 || options.config != Bitmap.Config.HARDWARE -> options.config
            else -> Bitmap.Config.ARGB_8888
        }

        val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, config)
        val css = options.parameters.entry(SVG_CSS_KEY)
        val canvas = Canvas(bitmap)
        // CSS is applied only when the parameter's value is a String.
        val renderOptions = (css?.value as? String)?.let { RenderOptions().css(it) }
        svg.renderToCanvas(canvas, renderOptions)

        DecodeResult(
            drawable = BitmapDrawable(options.context.resources, bitmap),
            isSampled = true
        )
    }

    class Factory @JvmOverloads constructor(
        val useViewBoundsAsIntrinsicSize: Boolean = true
    ) : Decoder.Factory {

        override fun create(result: SourceResult, options: Options): Decoder? {
            // Content sniffing runs only when the MIME type is not image/svg+xml.
            if (result.mimeType != "image/svg+xml" && !DecodeUtils.isSvg(result.source.source())) return null
            return SvgDecoder(result.source, options, useViewBoundsAsIntrinsicSize)
        }

        override fun equals(other: Any?) = other is Factory &&
            useViewBoundsAsIntrinsicSize == other.useViewBoundsAsIntrinsicSize

        override fun hashCode() = useViewBoundsAsIntrinsicSize.hashCode()
    }

    companion object {
        private const val SVG_CSS_KEY = "coil#css"
    }
}
