/*
 * Binds the brands layout, whose root is a ConstraintLayout rather than a LinearLayout. The root
 * holds a RecyclerView, a SwipeRefreshLayout, an included toolbar bound as ToolbarBinding, and a
 * TextView. inflate produces R.layout.fragment_brands and passes it to bind. bind checks the four
 * ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

/**
 * The type Fragment brands binding.
 */
public final class FragmentBrandsBinding implements ViewBinding {
  /**
   * bind casts its root to ConstraintLayout, so the outer element of fragment_brands must be a
   * ConstraintLayout for the cast to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Rv brands list.
   */
  @NonNull
  public final RecyclerView rvBrandsList;

  /**
   * The Swipe to refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * The Toolbar home.
   */
  @NonNull
  public final ToolbarBinding toolbarHome;

  /**
   * The Tv no data.
   */
  @NonNull
  public final TextView tvNoData;

  public FragmentBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBrandsList, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ToolbarBinding toolbarHome, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvBrandsList = rvBrandsList;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbarHome = toolbarHome;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the returned root is the
    // layout's own view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_brands_list;
      RecyclerView rvBrandsList = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandsList == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      // The SwipeRefreshLayout is only located here and no refresh listener is set on it, so
      // callers must attach one.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      View toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }
      // Uses ToolbarBinding, the same toolbar binding type as the account screen, not
      // ToolbarSecondLevelBinding.
      ToolbarBinding binding_toolbarHome = ToolbarBinding.bind(toolbarHome);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the arguments follow the constructor order.
      return new FragmentBrandsBinding((ConstraintLayout) rootView, rvBrandsList, swipeToRefresh,
          binding_toolbarHome, tvNoData);
    }
    // Only reached through a break, so id is the failed lookup that is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
