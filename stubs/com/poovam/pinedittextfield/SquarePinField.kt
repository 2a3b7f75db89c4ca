// Stand-in for pin-edittext-field's SquarePinField (not served here): a code entry field whose text and underline take the field colour.
package com.poovam.pinedittextfield

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SquarePinField(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    fun setFieldColor(color: Int) {
        // Unlike pin-edittext-field, the text is recoloured too, not only the boxes.
        setTextColor(color)
        backgroundTintList = ColorStateList.valueOf(color)
    }
}
