// Stand-in for the payment SDK's widget popup (not served here): a plain popup window the app only dismisses.
package co.aldarix.sdk.widget

import android.widget.PopupWindow

class TamaraWidgetPopup : PopupWindow()
