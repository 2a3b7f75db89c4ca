/*
 * Handles a click on one banner in a staggered banner group and passes that banner's details to
 * the adapter's slugSelectedType callback. The classId picks which banner in the list supplies the
 * object type, object id and banner type. It also picks which banner, found by its staggerTypeView
 * ("small", "long" or "wide"), supplies the URL. Nothing happens if the callback is null.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.View
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel

class StaggeredViewHolderClickListener(
    val adapter: HomeAdapter,
    val list: List<BannersResponseUIModel>,
    val classId: Int
) :
    View.OnClickListener {
    // classId selects which staggered banner slot was clicked
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                // When slugSelectedType is null, ?.invoke skips the call entirely, so the click
                // does nothing; the same holds in every branch.
                adapter.slugSelectedType.let { clickListener ->

                    clickListener?.invoke(
                        list.first().objectType?.type,
                        list.first().objectType?.id,
                        list.first().type , list.firstOrNull{
                            // The url is null when no banner is "small",
                            // and first() throws on an empty list.
                            it.staggerTypeView == "small"
                        }?.objectType?.url,
                        list.first().id.toString()
                    )


                }
            }
            // Reads list[1], so the list needs at least two banners. The URL comes from the last
            // "small" banner: for [small A, small B, long C], slot 0 gets A's URL and slot 1 gets
            // B's.
            1 -> {
                adapter.slugSelectedType.let { clickListener ->

                    clickListener?.invoke(
                        list[1].objectType?.type,
                        list[1].objectType?.id,
                        list[1].type , list.findLast {
                            it.staggerTypeView == "small"
                        }?.objectType?.url, list.first().id.toString()
                    )

                }
            }
            // Reads list[2], so the list needs at least three banners; the URL comes from the
            // first banner marked "long".
            2 -> {
                adapter.slugSelectedType.let { clickListener ->

                    clickListener?.invoke(
                        list[2].objectType?.type,
                        list[2].objectType?.id,
                        list[2].type, list.firstOrNull{
                            it.staggerTypeView == "long"
                        }?.objectType?.url, list.first().id.toString()
                    )

                }
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here and uses the last banner in the list
                // together with the first "wide" URL.
                adapter.slugSelectedType.let { clickListener ->

                    clickListener?.invoke(
                        list.last().objectType?.type,
                        list.last().objectType?.id,
                        list.last().type, list.firstOrNull{
                            it.staggerTypeView == "wide"
                        }?.objectType?.url, list.first().id.toString()
                    )

                }
            }
        }
    }
}
