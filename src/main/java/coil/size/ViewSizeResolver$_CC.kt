// The app's own style helper that R8 outlined under coil's package (not part of coil), written from its callers.
package coil.size

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle

/**
 * Starts a replace group on composer under key, then returns the LocalTextStyle value read through
 * styleComposer.
 */
object `ViewSizeResolver$_CC` {
    // Opens the replace group the caller closes, and gives the current text style.
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun m(changed: Int, composer: Composer, key: Int, styleComposer: Composer): TextStyle {
        composer.startReplaceGroup(key)
        // The style comes from styleComposer, not composer, so the two may be different composers.
        return styleComposer.consume(LocalTextStyle)
    }
}
