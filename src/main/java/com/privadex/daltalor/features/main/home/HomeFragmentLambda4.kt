/*
 * Two-argument callbacks for HomeFragment: id 0 hands a String and a Bundle to `invoke$lambda$74`,
 * and any other id forwards two Booleans to homeViewModel.approvedPrivacyPolicy.
 */
package com.privadex.daltalor.features.main.home

import android.os.Bundle
import kotlin.jvm.functions.Function2

public class HomeFragmentLambda4(private val `target`: HomeFragment, private val id: Int) :
    Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when(id) {
      0 -> {
        return HomeFragment.`invoke$lambda$74`(target, p1 as String, p2 as Bundle)
      }
      else -> {
        target.homeViewModel.approvedPrivacyPolicy(p1 as Boolean, p2 as Boolean)
        return Unit
      }
    }
  }
}
