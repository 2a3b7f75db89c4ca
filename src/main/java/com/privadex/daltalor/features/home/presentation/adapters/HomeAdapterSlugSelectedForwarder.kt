/*
 * Gives nested rows a five-argument callback that delegates to the adapter's slugSelectedType,
 * read on every call so a null value drops the selection. Example: classId 0 turns (t, 7, b, "42",
 * "u") into (t, 7, b, "u", "42").
 */
package com.privadex.daltalor.features.home.presentation.adapters

internal class HomeAdapterSlugSelectedForwarder(
    private val adapter: HomeAdapter,
    private val classId: Int,
) : Function5<String?, Int?, String?, String?, String?, Unit> {
  public override fun invoke(
    p1: String?,
    p2: Int?,
    p3: String?,
    p4: String?,
    p5: String?,
  ) {
    // Variant 0 swaps the last two arguments back into place. Other variants pass them through
    // unchanged.
    when (classId) {
      // One slice, one row: the last two arguments arrive swapped
      0 -> adapter.slugSelectedType?.invoke(p1, p2, p3, p5, p4)
      // Featured sub-category
      else -> adapter.slugSelectedType?.invoke(p1, p2, p3, p4, p5)
    }
  }
}
