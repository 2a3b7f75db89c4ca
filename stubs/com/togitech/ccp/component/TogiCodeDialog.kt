// Stand-in for the Togi country code picker's TogiCodeDialog (not served here): shows the picked country's dial code; a tap opens a dialog listing the countries.
package com.togitech.ccp.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.togitech.ccp.data.CountryData
import com.togitech.ccp.data.utils.getLibCountries

@Composable
fun TogiCodeDialog(
    modifier: Modifier,
    padding: Dp,
    defaultSelectedCountry: CountryData,
    showDialogIcon: Boolean,
    pickedCountry: (CountryData) -> Unit,
    showCountryCode: Boolean,
    showCountryName: Boolean,
) {
    var selected by remember(defaultSelectedCountry) { mutableStateOf(defaultSelectedCountry) }
    var open by remember { mutableStateOf(false) }
    // No flag is drawn here, unlike the picker library, which shows the country's flag beside its
    // dial code.
    Row(modifier.clickable { open = true }.padding(vertical = padding), verticalAlignment = Alignment.CenterVertically) {
        if (showCountryCode) Text(selected.countryPhoneCode)
        if (showCountryName) Text(selected.cNames, Modifier.padding(start = 6.dp))
        if (showDialogIcon) Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
    }
    if (open) Dialog(onDismissRequest = { open = false }) {
        Surface(shape = RoundedCornerShape(12.dp)) {
            // The list has no search field, unlike the library's dialog, which filters the
            // countries as the user types.
            LazyColumn {
                items(getLibCountries) { country ->
                    Text(
                        "${country.cNames}  ${country.countryPhoneCode}",
                        Modifier.fillMaxWidth().clickable {
                            selected = country
                            open = false
                            pickedCountry(country)
                        }.padding(16.dp)
                    )
                }
            }
        }
    }
}
