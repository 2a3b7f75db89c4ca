/*
 * Builds the list for the fragment's sub-category adapter by putting a localized brands entry
 * ahead of the received sub-categories, then submits the whole list in one call.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import com.privadex.daltalor.R
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel

internal class BrandSubCategoriesResultHandler(private val receiver: ProductGroupDetailsFragment) :
	(List<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>) -> Unit {
	override fun invoke(subCategories: List<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>) {
		val brandsString = receiver.getString(R.string.brands)
		val newList = mutableListOf<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>()
		// Leading entry, selected by default, placed before the received sub-categories
		newList.add(
			CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse(
				title = brandsString,
				isSelected = true
			)
		)
		// The received entries keep their own order and flags, so three sub-categories produce
		// four adapter rows; an empty input still produces the single brands row.
		newList.addAll(subCategories)
		receiver.subCategoriesAdapter.submitList(newList)
	}
}
