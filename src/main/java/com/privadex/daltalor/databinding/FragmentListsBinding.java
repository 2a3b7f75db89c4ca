/*
 * Binds fragment_lists: a LinearLayout root with an included layout bound by EmptyLayoutBinding, a
 * RecyclerView, and an included toolbar. bind looks up the three children in that order and wraps
 * both included layouts in their own bindings. It throws an exception naming the first id it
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

public final class FragmentListsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both this included layout and rvLists are held at once; nothing in this class chooses which
   * one is visible.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLists;

  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final ToolbarSecondLevelBinding toolbarLists;

  public FragmentListsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding emptyLists, @NonNull RecyclerView rvLists,
      @NonNull ToolbarSecondLevelBinding toolbarLists) {
    this.rootView = rootView;
    this.emptyLists = emptyLists;
    this.rvLists = rvLists;
    this.toolbarLists = toolbarLists;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout root; with attachToParent true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_lists;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so an id placed on the root would read as missing.
      View emptyLists = ViewBindings.findChildViewById(rootView, id);
      if (emptyLists == null) {
        break missingId;
      }
      // The included root is bound right after it is found, so an error inside that binding shows
      // up before rv_lists is checked.
      EmptyLayoutBinding binding_emptyLists = EmptyLayoutBinding.bind(emptyLists);

      id = R.id.rv_lists;
      RecyclerView rvLists = ViewBindings.findChildViewById(rootView, id);
      if (rvLists == null) {
        break missingId;
      }

      id = R.id.toolbar_lists;
      View toolbarLists = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLists == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarLists = ToolbarSecondLevelBinding.bind(toolbarLists);

      // Requires a LinearLayout root; the two included layouts are passed as bindings, not as raw
      // views.
      return new FragmentListsBinding((LinearLayout) rootView, binding_emptyLists, rvLists,
          binding_toolbarLists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
