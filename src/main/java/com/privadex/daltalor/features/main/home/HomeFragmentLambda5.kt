/*
 * Click listener for HomeFragment views that routes each click, with the clicked View, to one of
 * four static HomeFragment helpers by id; ids other than 0, 1 and 2 all reach
 * `onViewCreated$lambda$71`.
 */
package com.privadex.daltalor.features.main.home

import android.view.View

public class HomeFragmentLambda5(private val `target`: HomeFragment, private val id: Int) :
    View.OnClickListener {
  override fun onClick(p0: View) {
    when(id) {
      0 -> {
        HomeFragment.`onViewCreated$lambda$17$lambda$9$lambda$8`(target, p0)
      }
      1 -> {
        HomeFragment.`onViewCreated$lambda$17$lambda$11$lambda$10`(target, p0)
      }
      2 -> {
        HomeFragment.`onViewCreated$lambda$17$lambda$14`(target, p0)
      }
      else -> {
        HomeFragment.`onViewCreated$lambda$71`(target, p0)
      }
    }
  }
}
