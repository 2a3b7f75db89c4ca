package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Bindings for the edit-address screen. Most fields match the choose-location binding. This one
 * adds btConfirmLocation and four radio buttons, and stores its container as clParentLayout.
 */
public final class FragmentEditAddressesBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btConfirmLocation;

  @NonNull
  public final MaterialButton btSaveAddress;

  @NonNull
  public final ConstraintLayout clParentLayout;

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
   * A ConstraintLayout Group: a visibility change on it applies to all of the views it references.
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
  public final ConstraintLayout layoutAllowedLocation;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * The location-type buttons are exposed one by one, unlike in the choose-location binding, so
   * each can be checked or relabelled directly.
   */
  @NonNull
  public final MaterialRadioButton rbFamily;

  @NonNull
  public final MaterialRadioButton rbFarm;

  /**
   * rbHome is an AppCompatRadioButton, while the other three are MaterialRadioButton. Code that
   * treats all four alike must use a shared supertype such as AppCompatRadioButton, which
   * MaterialRadioButton extends.
   */
  @NonNull
  public final AppCompatRadioButton rbHome;

  @NonNull
  public final MaterialRadioButton rbWork;

  @NonNull
  public final RadioGroup rgLocationType;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvNationalAddressError;

  @NonNull
  public final AppCompatTextView tvNotAllowed;

  @NonNull
  public final View viewArrow;

  @NonNull
  public final View viewMargin;

  public FragmentEditAddressesBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btConfirmLocation, @NonNull MaterialButton btSaveAddress,
      @NonNull ConstraintLayout clParentLayout, @NonNull EditText etApt, @NonNull EditText etBldg,
      @NonNull EditText etFloor, @NonNull EditText etLocationDescription,
      @NonNull EditText etNationalAddress, @NonNull Group groupBack, @NonNull ImageView ivBack,
      @NonNull ImageView ivConfirmBack, @NonNull ImageView ivCurrentLocation,
      @NonNull ImageView ivEdit, @NonNull ImageView ivLocationError,
      @NonNull ImageView ivNationalAddressError,
      @NonNull ConstraintLayout layoutAllowedLocation, @NonNull LinearLayout layoutSearch,
      @NonNull MaterialRadioButton rbFamily, @NonNull MaterialRadioButton rbFarm,
      @NonNull AppCompatRadioButton rbHome, @NonNull MaterialRadioButton rbWork,
      @NonNull RadioGroup rgLocationType, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvNationalAddressError,
      @NonNull AppCompatTextView tvNotAllowed, @NonNull View viewArrow,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.btConfirmLocation = btConfirmLocation;
    this.btSaveAddress = btSaveAddress;
    this.clParentLayout = clParentLayout;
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
    this.layoutAllowedLocation = layoutAllowedLocation;
    this.layoutSearch = layoutSearch;
    this.rbFamily = rbFamily;
    this.rbFarm = rbFarm;
    this.rbHome = rbHome;
    this.rbWork = rbWork;
    this.rgLocationType = rgLocationType;
    this.shimmerView = shimmerView;
    this.tvAddress = tvAddress;
    this.tvError = tvError;
    this.tvNationalAddressError = tvNationalAddressError;
    this.tvNotAllowed = tvNotAllowed;
    this.viewArrow = viewArrow;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ScrollView typed as View. Use rootView for scroll calls.
    return rootView;
  }

}
