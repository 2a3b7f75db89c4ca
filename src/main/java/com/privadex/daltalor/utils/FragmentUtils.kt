/*
 * Restarts a fragment's host activity by finishing it and relaunching its own intent, optionally
 * after a delay in the fragment's lifecycle scope.
 */
package com.privadex.daltalor.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Fragment.restartActivity(delay: Long? = null){
    lifecycleScope.launch {
     if (delay!=null)
        delay(delay)
    requireActivity().finish()
    requireActivity().startActivity(requireActivity().intent)
    }

}
