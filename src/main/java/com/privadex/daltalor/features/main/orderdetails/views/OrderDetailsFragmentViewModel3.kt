/*
 * Returns the wrapped fragment on each call, acting as a producer of that fragment.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import androidx.fragment.app.Fragment

class OrderDetailsFragmentViewModel3(internal val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
    	return fragment
  	}
}
