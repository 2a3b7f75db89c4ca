/*
 * Binds a HomeFragment and a ProductUIModel to a one-argument callback: id 0 passes a
 * ScaleValueResponse to `invoke$lambda$83$lambda$80`, and every other id passes a List to
 * `invoke$lambda$84`, each together with the same captured product.
 */
package com.privadex.daltalor.features.main.home

import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlin.jvm.functions.Function1

public class HomeFragmentLambda1(
  private val `target`: HomeFragment,
  private val model: ProductUIModel,
  private val id: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(id) {
      0 -> {
        return HomeFragment.`invoke$lambda$83$lambda$80`(target, model,
            p1 as ScaleGroupsUIModel.ScaleValueResponse)
      }
      else -> {
        return HomeFragment.`invoke$lambda$84`(target, model, p1 as List<*>)
      }
    }
  }
}
