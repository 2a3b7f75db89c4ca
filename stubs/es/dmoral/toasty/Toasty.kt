// Stand-in for Toasty (not served here): shows a plain Toast with the message.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object Toasty {
    const val LENGTH_SHORT = Toast.LENGTH_SHORT
    const val LENGTH_LONG = Toast.LENGTH_LONG

    /**
     * withIcon is ignored; Toasty would tint it red with an icon.
     */
    @JvmStatic
    fun error(context: Context, message: CharSequence?, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun error(context: Context, @StringRes message: Int): Toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun success(context: Context, message: CharSequence?, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)
}
