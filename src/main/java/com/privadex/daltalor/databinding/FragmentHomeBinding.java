package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Bindings for the home screen. rootView is a FrameLayout, which stacks its direct children on top
 * of each other.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btBarCodeSearch;

  /**
   * childLayout and toolbarHome are nested bindings of included layouts. Their views are reached
   * through them, not through this class.
   */
  @NonNull
  public final ContentHomeBinding childLayout;

  /**
   * A ComposeView shows nothing until content is set on it.
   */
  @NonNull
  public final ComposeView privacyAndOffersComposeView;

  @NonNull
  public final ToolbarBinding toolbarHome;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * tvAddress and tvAddressNotInRegion are separate views, so changing one does not affect the
   * other.
   */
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

}
