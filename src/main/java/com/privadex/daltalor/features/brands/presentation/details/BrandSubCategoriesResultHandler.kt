/*
 * Fills the brand screen's sub-category adapter. It puts a selected "All" entry in front of the
 * sub-categories it receives, and the entry's label follows the synced language.
 */
package com.privadex.daltalor.features.brands.presentation.details

import com.privadex.daltalor.R
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse

internal class BrandSubCategoriesResultHandler(private val receiver: BrandsDetailsFragment) : Function1<List<SubCategoryResponse>, Unit> {
  override fun invoke(it: List<SubCategoryResponse>) {
    val subCategories = mutableListOf<SubCategoryResponse>()
    // This entry has no values apart from its label and the selected flag. Only the language code
    // "ar" picks the Arabic label; any other code gets the default one.
    val subcategory = CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse(null, if (receiver.viewModel.getSyncedLanguageUseCase.invoke() == "ar") {
      receiver.getString(R.string.all_arabic)
    } else {
      receiver.getString(R.string.all)
    }, null, null, isSelected = true)
    subCategories.add(subcategory)
    // For example, two incoming sub-categories produce a list of three, with "All" first and
    // selected.
    subCategories.addAll(it)
    receiver.subCategoriesAdapter.submitList(subCategories)
  }

}
