/*
 * Builds the inner adapter for one kind of home row, acting as a no-argument function. The classId
 * picks the adapter type, and every adapter gets the HomeAdapter's current language. Each branch
 * also gets a forwarder built from the HomeAdapter with its own fixed number. The result is typed
 * Any?, so callers must cast it to the adapter they expect.
 */
package com.privadex.daltalor.features.home.presentation.adapters

class ThreeSliceOneRowViewHolderAdapterProvider(
    val adapter: HomeAdapter,
    val classId: Int
) :
    Function0<Any?> {
    // classId selects which view holder's inner adapter is created
    override fun invoke(): Any? {
        return when (classId) {
            // SlicesAdapter serves classId 0, classId 3 and the else branch. These differ only in
            // the double (0.3, 0.25, 0.0) and the forwarder number (8, 7, 10).
            0 -> SlicesAdapter(
                adapter.currentLanguage,
                0.3,
                HomeAdapterItemCallbackForwarder(adapter,8)
            )

            // Only this branch uses HomeAdapterSlugSelectedForwarder; the others share
            // HomeAdapterItemCallbackForwarder with different ids.
            1 -> FeaturedCategorySubCategoriesAdapter(
                adapter.currentLanguage,
                HomeAdapterSlugSelectedForwarder(adapter,1)
            )

            2 -> ThreeSlicesAdapter(
                adapter.currentLanguage,
                HomeAdapterItemCallbackForwarder(adapter,6)
            )

            3 -> SlicesAdapter(
                adapter.currentLanguage,
                0.25,
                HomeAdapterItemCallbackForwarder(adapter,7)
            )

            // No two branches share a forwarder number: the values are 8, 1, 6, 7, 9 and 10.
            4 -> TwoSlicesAdapter(
                adapter.currentLanguage,
                HomeAdapterItemCallbackForwarder(adapter,9)
            )

            else -> SlicesAdapter(
                adapter.currentLanguage,
                0.0,
                HomeAdapterItemCallbackForwarder(adapter,10)
            )

        }

    }

}
