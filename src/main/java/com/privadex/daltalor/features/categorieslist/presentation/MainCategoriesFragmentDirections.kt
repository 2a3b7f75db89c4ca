/*
 * Navigation directions for the categories screen; its only factory returns an argument-free
 * NavDirections for the search action.
 */
package com.privadex.daltalor.features.categorieslist.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class MainCategoriesFragmentDirections private constructor() {
  companion object {
    fun actionCategoriesToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_categories_to_search)
  }
}
