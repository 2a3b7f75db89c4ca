/*
 * Binds the addresses layout: a LinearLayout root holding a RecyclerView and two included layouts,
 * an empty-state block and a second-level toolbar, each wrapped in its own nested binding. The
 * inflate overloads inflate R.layout.fragment_addresses and pass the root to bind. bind looks up
 * the three children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

/**
 * The type Fragment addresses binding.
 */
public final class FragmentAddressesBinding implements ViewBinding {
  /**
   * bind casts its root to LinearLayout, so the outer element of fragment_addresses must be that
   * class.
   */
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

  public FragmentAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding emptyAddresses, @NonNull RecyclerView rvAddresses,
      @NonNull ToolbarSecondLevelBinding toolbarAddresses) {
    this.rootView = rootView;
    this.emptyAddresses = emptyAddresses;
    this.rvAddresses = rvAddresses;
    this.toolbarAddresses = toolbarAddresses;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for its layout params and attaches by hand, so the returned root is the
    // layout's own view, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty-state include is checked first, so if it and the list are both absent, the error
      // names empty_addresses.
      id = R.id.empty_addresses;
      View emptyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddresses == null) {
        break missingId;
      }
      // Wrapping the include here means callers reach the empty layout's inner views through
      // emptyAddresses rather than looking them up by id.
      EmptyLayoutBinding binding_emptyAddresses = EmptyLayoutBinding.bind(emptyAddresses);

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.toolbar_addresses;
      View toolbarAddresses = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddresses == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarAddresses = ToolbarSecondLevelBinding.bind(toolbarAddresses);

      // The two nested bindings are passed instead of the raw Views found above, in the order the
      // constructor declares.
      return new FragmentAddressesBinding((LinearLayout) rootView, binding_emptyAddresses,
          rvAddresses, binding_toolbarAddresses);
    }
    // Only reached through a break, so id names the failed lookup in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
