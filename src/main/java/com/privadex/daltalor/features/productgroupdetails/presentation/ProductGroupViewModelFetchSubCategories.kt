/*
 * Requests a group's sub-categories, passing its id as a string.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

suspend fun ProductGroupViewModel.fetchSubCategories(productGroupId: Int) =
    productGroupRepo.getSubCategories(
        productGroupId.toString()
    )
