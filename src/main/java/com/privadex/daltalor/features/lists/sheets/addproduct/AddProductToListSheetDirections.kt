/*
 * Builds the navigation request from the add-product sheet to the list editing sheet. The
 * companion factory wraps an optional title into a NavDirections, and the navigation controller
 * then reads its action id and arguments Bundle.
 */
package com.privadex.daltalor.features.lists.sheets.addproduct

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

@StabilityInferred(parameters = 0)
public class AddProductToListSheetDirections private constructor() {
  public data class ActionAddProductToListSheetToAddEditListSheet(
    public val listTitle: String = "",
  ) : NavDirections {
    override public val actionId: Int = R.id.action_addProductToListSheet_to_addEditListSheet

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The title is put even when it is the empty default, so the key is always present.
        result.putString("list_title", this.listTitle)
        return result
      }
  }

  public companion object {
    public fun actionAddProductToListSheetToAddEditListSheet(listTitle: String = ""): NavDirections =
        ActionAddProductToListSheetToAddEditListSheet(listTitle)
  }
}
