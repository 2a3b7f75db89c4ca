/*
 * Binds the home screen: an app bar, a barcode-search image, an embedded content layout, a
 * ComposeView, an embedded toolbar and several text and plain views under a FrameLayout root. Both
 * inflate overloads build the tree and call bind. bind looks each id up in order and wraps the two
 * embedded containers in nested bindings (ContentHomeBinding and ToolbarBinding) as they are
 * reached. It builds the object only if every lookup succeeds; otherwise it throws, naming the
 * first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privadex.daltalor.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btBarCodeSearch;

  /**
   * A nested ContentHomeBinding over the view found under R.id.child_layout, whose fields reach
   * that embedded layout's own children.
   */
  @NonNull
  public final ContentHomeBinding childLayout;

  /**
   * A Jetpack ComposeView, found by id like any other view; bind only looks it up and sets no
   * content on it.
   */
  @NonNull
  public final ComposeView privacyAndOffersComposeView;

  /**
   * Wrapped in ToolbarBinding, unlike the ToolbarSecondLevelBinding used by the other screens'
   * toolbars.
   */
  @NonNull
  public final ToolbarBinding toolbarHome;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressNotInRegion;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final View viewLocation;

  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView btBarCodeSearch, @NonNull ContentHomeBinding childLayout,
      @NonNull ComposeView privacyAndOffersComposeView, @NonNull ToolbarBinding toolbarHome,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressNotInRegion,
      @NonNull AppCompatTextView tvSearch, @NonNull View viewLocation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btBarCodeSearch = btBarCodeSearch;
    this.childLayout = childLayout;
    this.privacyAndOffersComposeView = privacyAndOffersComposeView;
    this.toolbarHome = toolbarHome;
    this.tvAddress = tvAddress;
    this.tvAddressNotInRegion = tvAddressNotInRegion;
    this.tvSearch = tvSearch;
    this.viewLocation = viewLocation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the FrameLayout root that bind casts; the parent,
    // if given, only supplies LayoutParams. A true flag requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bt_bar_code_search;
      AppCompatImageView btBarCodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (btBarCodeSearch == null) {
        break missingId;
      }

      id = R.id.child_layout;
      View childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }
      // Runs before privacy_and_offers_compose_view and the rest are looked up, so an exception
      // from the nested content binding passes straight out ahead of any later missing view.
      ContentHomeBinding binding_childLayout = ContentHomeBinding.bind(childLayout);

      id = R.id.privacy_and_offers_compose_view;
      ComposeView privacyAndOffersComposeView = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndOffersComposeView == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      View toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }
      // The second nested bind. By this point app_bar, bt_bar_code_search, child_layout and
      // privacy_and_offers_compose_view have all been found.
      ToolbarBinding binding_toolbarHome = ToolbarBinding.bind(toolbarHome);

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_not_in_region;
      AppCompatTextView tvAddressNotInRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNotInRegion == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. Both nested
      // bindings go in at the constructor positions of their containers.
      return new FragmentHomeBinding((FrameLayout) rootView, appBar, btBarCodeSearch,
          binding_childLayout, privacyAndOffersComposeView, binding_toolbarHome, tvAddress,
          tvAddressNotInRegion, tvSearch, viewLocation);
    }
    // Builds the message from the first id whose lookup returned null. For example, if every view
    // before view_location is found, the message names view_location's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
