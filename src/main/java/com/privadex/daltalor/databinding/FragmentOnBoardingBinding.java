/*
 * Binds fragment_on_boarding, a ConstraintLayout screen with a ViewPager2 for pages, a
 * WormDotsIndicator, and language, skip and next buttons. inflate creates the root and passes it
 * to bind. bind resolves the five children in a fixed order and throws with the name of the first
 * missing id. getRoot is narrowed to ConstraintLayout, so callers get the root without casting.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dd.morphingbutton.MorphingButton;
import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btLanguage;

  /**
   * Typed as the MorphingButton from the morphingbutton library rather than MaterialButton, so
   * that library's API, not Material's, applies to it.
   */
  @NonNull
  public final MorphingButton btNext;

  @NonNull
  public final MaterialButton btSkip;

  /**
   * Held next to viewPager, but nothing here connects the two; the indicator follows the pager
   * only once it is attached to it elsewhere.
   */
  @NonNull
  public final WormDotsIndicator dotsIndicator;

  /**
   * No adapter is set here, so the pager has no pages until one is supplied.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btLanguage, @NonNull MorphingButton btNext,
      @NonNull MaterialButton btSkip, @NonNull WormDotsIndicator dotsIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btLanguage = btLanguage;
    this.btNext = btNext;
    this.btSkip = btSkip;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so bind receives the layout root; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still holding the missing id; for example, a
    // missing bt_next is reported before dots_indicator because it is looked up first.
    missingId: {
      id = R.id.bt_language;
      MaterialButton btLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btLanguage == null) {
        break missingId;
      }

      id = R.id.bt_next;
      MorphingButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      MaterialButton btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root or the cast throws ClassCastException.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, btLanguage, btNext, btSkip,
          dotsIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
