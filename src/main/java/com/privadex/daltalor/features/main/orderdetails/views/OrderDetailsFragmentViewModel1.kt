/*
 * Returns the given fragment unchanged on each call, as a fragment producer.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import androidx.fragment.app.Fragment

class OrderDetailsFragmentViewModel1(internal val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
    	return fragment
  	}
}
