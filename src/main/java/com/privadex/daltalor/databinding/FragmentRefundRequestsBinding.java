/*
 * Connects the fragment_refund_requests layout to a binding holder. The inflate overloads inflate
 * the layout and delegate to bind. bind locates a RecyclerView, a toolbar include and a text view
 * beneath the root, wraps the include in ToolbarSecondLevelBinding and constructs the holder. A
 * missing child stops the process with an exception naming it.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

/**
 * View binding for the refund requests screen.
 *
 * It combines a second-level toolbar with a RecyclerView listing the requests.
 */
public final class FragmentRefundRequestsBinding implements ViewBinding {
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

  /**
   * AppCompatTextView found under tv_request_no_txt; it is required like the other children, so
   * its absence makes bind throw.
   */
  @NonNull
  public final AppCompatTextView tvRequestNoTxt;

  /**
   * Assigns fields only; bind is the sole place in this class that checks the views exist.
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

  @NonNull
  public static FragmentRefundRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refund_requests, parent, false);
    if (attachToParent) {
      // Attaching is left to this call because inflate passed false; parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv_refund_requests, toolbar_refund_requests, tv_request_no_txt; the first absent
    // one leaves its id in id for the message below.
    missingId: {
      id = R.id.rv_refund_requests;
      RecyclerView rvRefundRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundRequests == null) {
        break missingId;
      }

      id = R.id.toolbar_refund_requests;
      View toolbarRefundRequests = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefundRequests == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarRefundRequests = ToolbarSecondLevelBinding.bind(toolbarRefundRequests);

      id = R.id.tv_request_no_txt;
      AppCompatTextView tvRequestNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNoTxt == null) {
        break missingId;
      }

      return new FragmentRefundRequestsBinding((LinearLayout) rootView, rvRefundRequests,
          binding_toolbarRefundRequests, tvRequestNoTxt);
    }
    // getResourceName supplies the readable name, for example one ending in id/tv_request_no_txt
    // when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
