package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one reference per view of the choose-location screen, each fixed at construction. No field
 * can be reassigned, so a new view tree needs a new binding.
 */
public final class FragmentChooseLocationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btAllowLocation;

  @NonNull
  public final MaterialButton btSaveAddress;

  @NonNull
  public final ConstraintLayout csContainer;

  @NonNull
  public final EditText etApt;

  @NonNull
  public final EditText etBldg;

  @NonNull
  public final EditText etFloor;

  @NonNull
  public final EditText etLocationDescription;

  @NonNull
  public final EditText etNationalAddress;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references, not
   * to one view.
   */
  @NonNull
  public final Group groupBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmBack;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLocationError;

  @NonNull
  public final ImageView ivNationalAddressError;

  @NonNull
  public final ImageView ivTooltipArrow;

  @NonNull
  public final ConstraintLayout layoutAllowedLocation;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * No radio button fields exist in this binding, so a choice is read through this group.
   */
  @NonNull
  public final RadioGroup rgLocationType;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDragInfo;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvNationalAddressError;

  @NonNull
  public final AppCompatTextView tvNotAllowed;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final View viewArrow;

  @NonNull
  public final View viewMargin;

  public FragmentChooseLocationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btAllowLocation, @NonNull MaterialButton btSaveAddress,
      @NonNull ConstraintLayout clAddress, @NonNull EditText etApt, @NonNull EditText etBldg,
      @NonNull EditText etFloor, @NonNull EditText etLocationDescription,
      @NonNull EditText etNationalAddress, @NonNull Group groupBack, @NonNull ImageView ivBack,
      @NonNull ImageView ivConfirmBack, @NonNull ImageView ivCurrentLocation,
      @NonNull ImageView ivEdit, @NonNull ImageView ivLocationError,
      @NonNull ImageView ivNationalAddressError, @NonNull ImageView ivTooltipArrow,
      @NonNull ConstraintLayout layoutAllowedLocation, @NonNull LinearLayout layoutSearch,
      @NonNull RadioGroup rgLocationType, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDragInfo,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvNationalAddressError,
      @NonNull AppCompatTextView tvNotAllowed, @NonNull AppCompatTextView tvSearch,
      @NonNull View viewArrow, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.btAllowLocation = btAllowLocation;
    this.btSaveAddress = btSaveAddress;
    // The clAddress argument is kept under the name csContainer, and callers must read it by the
    // field name.
    this.csContainer = clAddress;
    this.etApt = etApt;
    this.etBldg = etBldg;
    this.etFloor = etFloor;
    this.etLocationDescription = etLocationDescription;
    this.etNationalAddress = etNationalAddress;
    this.groupBack = groupBack;
    this.ivBack = ivBack;
    this.ivConfirmBack = ivConfirmBack;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivEdit = ivEdit;
    this.ivLocationError = ivLocationError;
    this.ivNationalAddressError = ivNationalAddressError;
    this.ivTooltipArrow = ivTooltipArrow;
    this.layoutAllowedLocation = layoutAllowedLocation;
    this.layoutSearch = layoutSearch;
    this.rgLocationType = rgLocationType;
    this.shimmerView = shimmerView;
    this.tvAddress = tvAddress;
    this.tvDragInfo = tvDragInfo;
    this.tvError = tvError;
    this.tvNationalAddressError = tvNationalAddressError;
    this.tvNotAllowed = tvNotAllowed;
    this.tvSearch = tvSearch;
    this.viewArrow = viewArrow;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ScrollView typed as View. Code that needs scroll calls should use rootView
    // directly.
    return rootView;
  }

}
