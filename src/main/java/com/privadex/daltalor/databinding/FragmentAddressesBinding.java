package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The type Fragment addresses binding.
 */
public final class FragmentAddressesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Empty addresses.
   */
  @NonNull
  public final EmptyLayoutBinding emptyAddresses;

  /**
   * The Rv addresses.
   */
  @NonNull
  public final RecyclerView rvAddresses;

  /**
   * The Toolbar addresses.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarAddresses;

  /**
   * Keeps the four references as passed. Nothing checks them for null or confirms they sit under
   * rootView.
   */
  public FragmentAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding emptyAddresses, @NonNull RecyclerView rvAddresses,
      @NonNull ToolbarSecondLevelBinding toolbarAddresses) {
    this.rootView = rootView;
    // emptyAddresses is a nested binding, not a View.
    this.emptyAddresses = emptyAddresses;
    this.rvAddresses = rvAddresses;
    this.toolbarAddresses = toolbarAddresses;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
