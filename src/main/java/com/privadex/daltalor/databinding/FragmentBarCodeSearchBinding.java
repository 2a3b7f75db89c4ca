/*
 * Binds the barcode search layout: a LinearLayout root with an included second-level toolbar and a
 * ZXingView from the bingoogolapple QR code library. inflate creates
 * R.layout.fragment_bar_code_search and passes it to bind. bind resolves the toolbar first and the
 * scanner view second, and throws a NullPointerException naming whichever id is missing first.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * The type Fragment bar code search binding.
 */
public final class FragmentBarCodeSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Toolbar search.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarSearch;

  /**
   * The Zxingview.
   */
  @NonNull
  public final ZXingView zxingview;

  public FragmentBarCodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarSecondLevelBinding toolbarSearch, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.toolbarSearch = toolbarSearch;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for the root's layout params and attaches by hand below, so the returned
    // root is the layout's own view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bar_code_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarCodeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_search;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // The toolbar is exposed through ToolbarSecondLevelBinding, so its inner views are not
      // fields of this class.
      ToolbarSecondLevelBinding binding_toolbarSearch = ToolbarSecondLevelBinding.bind(toolbarSearch);

      id = R.id.zxingview;
      // The result is cast to ZXingView, so a view with this id but of another class fails with a
      // ClassCastException instead of the missing-id error. This class starts no camera or
      // scanning; it only holds the reference.
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      return new FragmentBarCodeSearchBinding((LinearLayout) rootView, binding_toolbarSearch,
          zxingview);
    }
    // Only reachable through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
