/*
 * One object that can act as an activity-result callback, a swipe-to-refresh listener, and a task
 * failure or success listener, with each method forwarding to its own static HomeFragment helper.
 * Calling a method whose cast does not match the captured value throws ClassCastException, so an
 * instance should be registered only in the role its captured value fits.
 */
package com.privadex.daltalor.features.main.home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.jvm.functions.Function1

// The captured value is a HomeFragment, except for onSuccess where it is the success callback.
public class HomeFragmentLambda3(private val id: Any) : ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener, OnFailureListener, OnSuccessListener<Any?> {
  override fun onActivityResult(p0: Any?) {
    HomeFragment.`invoke$lambda$72`(id as HomeFragment, p0 as ActivityResult)
  }

  override fun onRefresh() {
    HomeFragment.`invoke$lambda$15$lambda$13$lambda$12`(id as HomeFragment)
  }

  override fun onFailure(p0: Exception) {
    HomeFragment.`invoke$lambda$61$lambda$57`(id as HomeFragment, p0)
  }

  override fun onSuccess(p0: Any?) {
    // The success value is handed on unchanged together with the captured callback.
    HomeFragment.`invoke$lambda$61$lambda$56`(id as Function1<Any?, Any?>, p0)
  }
}
