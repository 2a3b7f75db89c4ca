/*
 * Zero-argument callbacks for HomeFragment chosen by id: 0 calls `invoke$lambda$85`, 1 opens the
 * privacy policy legal section, and any other id opens terms and conditions, the last two
 * returning Unit.
 */
package com.privadex.daltalor.features.main.home

import com.privadex.daltalor.features.main.account.model.LegalSections
import kotlin.jvm.functions.Function0

public class HomeFragmentLambda2(private val `target`: HomeFragment, private val id: Int) :
    Function0<Any?> {
  override fun invoke(): Any? {
    when(id) {
      0 -> {
        return HomeFragment.`invoke$lambda$85`(target)
      }
      1 -> {
        target.openLegalSectionsScreens(LegalSections.PRIVACY_POLICY)
        return Unit
      }
      else -> {
        target.openLegalSectionsScreens(LegalSections.TERMS_AND_CONDITIONS)
        return Unit
      }
    }
  }
}
