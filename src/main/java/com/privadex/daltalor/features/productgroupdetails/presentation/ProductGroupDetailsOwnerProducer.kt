/*
 * On every call it returns the same fragment it was built with.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ProductGroupDetailsOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
