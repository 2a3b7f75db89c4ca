/*
 * Forwards a click on one area tile to the adapter's slugSelectedType callback. It passes the
 * model's object type, object id, type and URL, and always an empty string as the last argument. A
 * null model turns the first three arguments into null.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.View
import com.privadex.daltalor.features.home.presentation.models.AreaResponseUIModel

class ThreeSliceOneRowViewHolderClickListener(
    val adapter: HomeAdapter,
    val model: AreaResponseUIModel?,
    val classId: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            // For classIds 0 to 3 the URL is passed as-is, so it may be null.
            0, 1, 2, 3 -> {
                adapter.slugSelectedType.let { clickListener ->

                    clickListener?.invoke(
                        model?.objectType?.type,
                        model?.objectType?.id,
                        model?.type, model?.objectType?.url,
                        ""
                    )

                }
            }


            else -> {
                // Other classIds replace a null URL with "", so a null model yields three nulls,
                // then "" and "".
                adapter.slugSelectedType.let { clickListener ->

                    clickListener?.invoke(
                        model?.objectType?.type,
                        model?.objectType?.id,
                        model?.type, model?.objectType?.url ?: "" ,
                        ""
                    )

                }
            }
        }
    }
}
