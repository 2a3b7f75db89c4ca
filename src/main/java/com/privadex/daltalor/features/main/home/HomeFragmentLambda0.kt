/*
 * Dispatches one-argument callbacks to HomeFragment: each instance holds a fragment and an id, and
 * invoke casts its argument to the type the chosen handler expects before calling it. Ids 0 and 2
 * through 28 call static helpers on HomeFragment with the fragment as the first argument, and id 1
 * goes straight to the view model. A wrong argument type, or null for any of these non-null casts,
 * throws at the cast. HomeFragmentObserver wraps an instance of this class so it can be registered
 * as a lifecycle Observer.
 */
package com.privadex.daltalor.features.main.home

import android.location.Location
import com.privadex.daltalor.features.intro.splash.AppVersionResponse
import com.privadex.daltalor.features.location.accesslocation.models.SetAddressResponseUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.home.models.DeliveryAddressesUI
import com.privadex.daltalor.features.main.home.models.OrderTypeData
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import com.daltalor.model.OrderType
import kotlin.jvm.functions.Function1

// Single-argument callbacks of HomeFragment, selected by id.
public class HomeFragmentLambda0(private val `target`: HomeFragment, private val
    id: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(id) {
      0 -> {
        return HomeFragment.`invoke$lambda$0`(target, p1 as Location)
      }
      1 -> {
        // Id 1 skips the helper layer and feeds the OrderType straight into homeViewModel,
        // returning Unit to satisfy the Function1 contract.
        target.homeViewModel.setOrderType(p1 as OrderType)
        return Unit
      }
      2 -> {
        return HomeFragment.`invoke$lambda$2`(target, p1 as Boolean)
      }
      3 -> {
        return HomeFragment.`invoke$lambda$5`(target, p1 as Boolean)
      }
      4 -> {
        return HomeFragment.`invoke$lambda$6`(target, p1 as Boolean)
      }
      5 -> {
        return HomeFragment.`invoke$lambda$7`(target, p1 as ProductUIModel)
      }
      6 -> {
        return HomeFragment.`invoke$lambda$13`(target, p1 as ProductUIModel)
      }
      7 -> {
        return HomeFragment.`invoke$lambda$14`(target, p1 as Int)
      }
      8 -> {
        return HomeFragment.`invoke$lambda$15`(target, p1 as PageBannerResponseUIModel)
      }
      9 -> {
        return HomeFragment.`invoke$lambda$16`(target, p1 as ProductUIModel)
      }
      10 -> {
        return HomeFragment.`invoke$lambda$18`(target, p1 as Boolean)
      }
      11 -> {
        return HomeFragment.`invoke$lambda$21`(target, p1 as AppVersionResponse)
      }
      12 -> {
        return HomeFragment.`invoke$lambda$22`(target, p1 as Boolean)
      }
      13 -> {
        return HomeFragment.`invoke$lambda$23`(target, p1 as Boolean)
      }
      14 -> {
        return HomeFragment.`invoke$lambda$26`(target, p1 as SetAddressResponseUIModel)
      }
      15 -> {
        return HomeFragment.`invoke$lambda$28`(target, p1 as Boolean)
      }
      16 -> {
        // The star-projected casts here and at ids 20, 22, 23 and 24 check only that the value is
        // a Pair or a List; element types go unchecked at this point.
        return HomeFragment.`invoke$lambda$29`(target, p1 as Pair<*, *>)
      }
      17 -> {
        // Ids 17 and 28 take a Unit payload, so the event itself is the signal; a null argument
        // fails this cast.
        return HomeFragment.`invoke$lambda$33`(target, p1 as Unit)
      }
      18 -> {
        return HomeFragment.`invoke$lambda$35`(target, p1 as OrderTypeData)
      }
      19 -> {
        return HomeFragment.`invoke$lambda$37`(target, p1 as DeliveryAddressesUI)
      }
      20 -> {
        return HomeFragment.`invoke$lambda$38`(target, p1 as List<*>)
      }
      21 -> {
        return HomeFragment.`invoke$lambda$41`(target, p1 as Boolean)
      }
      22 -> {
        return HomeFragment.`invoke$lambda$42`(target, p1 as Pair<*, *>)
      }
      23 -> {
        return HomeFragment.`invoke$lambda$43`(target, p1 as Pair<*, *>)
      }
      24 -> {
        return HomeFragment.`invoke$lambda$45`(target, p1 as Pair<*, *>)
      }
      25 -> {
        return HomeFragment.`invoke$lambda$46`(target, p1 as String)
      }
      26 -> {
        return HomeFragment.`invoke$lambda$47`(target, p1 as String)
      }
      27 -> {
        return HomeFragment.`invoke$lambda$48`(target, p1 as Int)
      }
      28 -> {
        return HomeFragment.`invoke$lambda$50`(target, p1 as Unit)
      }
      else -> {
        // Every id outside 0 to 28, negative ones included, lands here, so an unexpected id is
        // handled as a SetAddressResponseUIModel callback rather than rejected.
        return HomeFragment.`invoke$lambda$54`(target, p1 as SetAddressResponseUIModel)
      }
    }
  }
}
