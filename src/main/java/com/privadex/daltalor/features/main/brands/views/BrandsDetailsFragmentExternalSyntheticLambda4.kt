/*
 * Click listener holding a fragment; each click passes the fragment and the clicked view to one of
 * six static fragment methods, chosen by classId.
 */
package com.privadex.daltalor.features.main.brands.views

import android.view.View

class BrandsDetailsFragmentExternalSyntheticLambda4(
    val fragment: BrandsDetailsFragment,
    val classId: Int
) : View.OnClickListener {
    /**
     * classId 0 to 4 map to lambda4Case0 through lambda4Case4; any other value, including a
     * negative one, goes to lambda4Default.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> BrandsDetailsFragment.lambda4Case0(fragment, view)
            1 -> BrandsDetailsFragment.lambda4Case1(fragment, view)
            2 -> BrandsDetailsFragment.lambda4Case2(fragment, view)
            3 -> BrandsDetailsFragment.lambda4Case3(fragment, view)
            4 -> BrandsDetailsFragment.lambda4Case4(fragment, view)
            else -> BrandsDetailsFragment.lambda4Default(fragment, view)
        }
    }
}
