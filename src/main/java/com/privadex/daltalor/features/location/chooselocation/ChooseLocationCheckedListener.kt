/*
 * Stores the checked radio button id on the fragment as the selected type, then rechecks whether
 * saving is allowed.
 */
package com.privadex.daltalor.features.location.chooselocation

import android.widget.RadioGroup

class ChooseLocationCheckedListener(private val fragment: ChooseLocationFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
        fragment.selectedTypeId = p1
        fragment.enableSaveButton()
    }
}
