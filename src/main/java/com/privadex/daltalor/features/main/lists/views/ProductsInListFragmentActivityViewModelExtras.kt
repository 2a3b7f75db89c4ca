/*
 * Supplies CreationExtras for a view model scoped to the hosting activity: an optional producer is
 * asked first, and the activity's defaults fill in otherwise.
 */
package com.privadex.daltalor.features.main.lists.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ProductsInListFragmentActivityViewModelExtras(private val f: (() -> CreationExtras?)?, private val f1: Fragment) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val fn = this.f
        if (fn != null) {
            val cx = fn.invoke()
            // A missing producer or a null result from it both fall through to the activity
            // defaults below.
            if (cx != null) return cx
        }
        return this.f1.requireActivity().defaultViewModelCreationExtras
    }
}
