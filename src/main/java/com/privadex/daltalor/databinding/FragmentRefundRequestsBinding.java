package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the refund requests screen.
 *
 * It combines a second-level toolbar with a RecyclerView listing the requests.
 */
public final class FragmentRefundRequestsBinding implements ViewBinding {
  /**
   * This is the root of the layout and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * RecyclerView that lists the refund requests.
   */
  @NonNull
  public final RecyclerView rvRefundRequests;

  /**
   * Second-level toolbar of the screen.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarRefundRequests;

  @NonNull
  public final AppCompatTextView tvRequestNoTxt;

  /**
   * The four references are stored as passed. All fields are final, so the binding never points at
   * other views afterwards.
   */
  public FragmentRefundRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRefundRequests,
      @NonNull ToolbarSecondLevelBinding toolbarRefundRequests,
      @NonNull AppCompatTextView tvRequestNoTxt) {
    this.rootView = rootView;
    this.rvRefundRequests = rvRefundRequests;
    this.toolbarRefundRequests = toolbarRefundRequests;
    this.tvRequestNoTxt = tvRequestNoTxt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
