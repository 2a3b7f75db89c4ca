/*
 * Builds the navigation action from the lists screen to the add/edit list sheet, with one list
 * title argument. The factory wraps the title in an action object. That object's bundle stores the
 * title under the key list_title, and its equality, hash and text form depend only on the title.
 */
package com.privadex.daltalor.features.lists.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class ListsFragmentDirections private constructor() {
  companion object {
    public fun actionListsFragmentToAddEditListSheet(listTitle: String = ""):
        NavDirections = ActionListsFragmentToAddEditListSheet(listTitle)
  }

  class ActionListsFragmentToAddEditListSheet(
    public val listTitle: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_listsFragment_to_addEditListSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // An empty title is still stored, so the bundle holds the key either way.
        result.putString("list_title", this.listTitle)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionListsFragmentToAddEditListSheet

      if (listTitle != other.listTitle) return false

      return true
    }

    public override fun hashCode(): Int{
      var result = listTitle.hashCode()
      return result
    }

    public override fun toString(): String {
      var result = "ActionListsFragmentToAddEditListSheet(listTitle="
      result += listTitle
      result += ")"
      return result
    }
  }
}
