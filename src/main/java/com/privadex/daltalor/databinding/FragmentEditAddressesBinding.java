/*
 * Binds the address-editing screen: buttons, five address EditTexts, back and error icons, a
 * location-type RadioGroup with its four radio buttons, a shimmer placeholder and several text
 * views under a ScrollView root. Both inflate overloads build the tree and call bind. bind looks
 * up each of 29 ids in a fixed order and builds the object only if every one is present. Otherwise
 * it throws with the resource name of the first missing view. The object is immutable once built,
 * and getRoot returns the ScrollView passed to bind.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.privadex.daltalor.R;

public final class FragmentEditAddressesBinding implements ViewBinding {
  /**
   * bind casts the layout's root to ScrollView, so the top element has to be one.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btConfirmLocation;

  @NonNull
  public final MaterialButton btSaveAddress;

  /**
   * The ConstraintLayout found under R.id.cl_parent_layout, a descendant of the ScrollView root
   * and not the root itself.
   */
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
   * A constraint Group helper that bind looks up by id, like the views it groups.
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
   * The four radio buttons are looked up and held on their own as well as through rgLocationType,
   * so callers can reach each option directly.
   */
  @NonNull
  public final MaterialRadioButton rbFamily;

  @NonNull
  public final MaterialRadioButton rbFarm;

  /**
   * Declared as AppCompatRadioButton while the other three are MaterialRadioButton. The checked
   * cast in bind only needs the inflated view to be an instance of the declared class.
   */
  @NonNull
  public final AppCompatRadioButton rbHome;

  @NonNull
  public final MaterialRadioButton rbWork;

  /**
   * The group containing the location-type radio buttons. bind checks it after rb_family, rb_farm,
   * rb_home and rb_work, so a missing button is reported before a missing group.
   */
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

  /**
   * Assigns every argument to its matching field without validation; bind is what guarantees each
   * one is non-null. Several parameters share a type, with five EditTexts, six ImageViews and four
   * text views, so the argument order in bind must match this list.
   */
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
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root. Inflating with
    // attach set to true would return the parent instead, which bind could not cast to ScrollView.
    View root = inflater.inflate(R.layout.fragment_edit_addresses, parent, false);
    // Attaching by hand requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, and the code after it throws. Falling
    // through to the return means all lookups succeeded.
    missingId: {
      id = R.id.bt_confirm_location;
      // findChildViewById searches rootView's descendants and yields null when the id is absent. A
      // view whose class does not match the declared type throws ClassCastException on assignment
      // instead.
      MaterialButton btConfirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmLocation == null) {
        break missingId;
      }

      id = R.id.bt_save_address;
      MaterialButton btSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btSaveAddress == null) {
        break missingId;
      }

      id = R.id.cl_parent_layout;
      ConstraintLayout clParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clParentLayout == null) {
        break missingId;
      }

      id = R.id.et_apt;
      EditText etApt = ViewBindings.findChildViewById(rootView, id);
      if (etApt == null) {
        break missingId;
      }

      id = R.id.et_bldg;
      EditText etBldg = ViewBindings.findChildViewById(rootView, id);
      if (etBldg == null) {
        break missingId;
      }

      id = R.id.et_floor;
      EditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.et_location_description;
      EditText etLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDescription == null) {
        break missingId;
      }

      id = R.id.et_national_address;
      EditText etNationalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etNationalAddress == null) {
        break missingId;
      }

      id = R.id.group_back;
      Group groupBack = ViewBindings.findChildViewById(rootView, id);
      if (groupBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_confirm_back;
      ImageView ivConfirmBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmBack == null) {
        break missingId;
      }

      id = R.id.iv_current_location;
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_location_error;
      ImageView ivLocationError = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationError == null) {
        break missingId;
      }

      id = R.id.iv_national_address_error;
      ImageView ivNationalAddressError = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalAddressError == null) {
        break missingId;
      }

      id = R.id.layout_allowed_location;
      ConstraintLayout layoutAllowedLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllowedLocation == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The radio buttons are found by searching the whole tree from the root, not from inside
      // rgLocationType, so they only need to be somewhere under the root.
      id = R.id.rb_family;
      MaterialRadioButton rbFamily = ViewBindings.findChildViewById(rootView, id);
      if (rbFamily == null) {
        break missingId;
      }

      id = R.id.rb_farm;
      MaterialRadioButton rbFarm = ViewBindings.findChildViewById(rootView, id);
      if (rbFarm == null) {
        break missingId;
      }

      id = R.id.rb_home;
      // The value is assigned to an AppCompatRadioButton, so any inflated view for rb_home that is
      // not an AppCompatRadioButton fails here with ClassCastException.
      AppCompatRadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_work;
      MaterialRadioButton rbWork = ViewBindings.findChildViewById(rootView, id);
      if (rbWork == null) {
        break missingId;
      }

      id = R.id.rg_location_type;
      RadioGroup rgLocationType = ViewBindings.findChildViewById(rootView, id);
      if (rgLocationType == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_national_address_error;
      AppCompatTextView tvNationalAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalAddressError == null) {
        break missingId;
      }

      id = R.id.tv_not_allowed;
      AppCompatTextView tvNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAllowed == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException for any other root type, and the arguments
      // follow the constructor's order exactly.
      return new FragmentEditAddressesBinding((ScrollView) rootView, btConfirmLocation,
          btSaveAddress, clParentLayout, etApt, etBldg, etFloor, etLocationDescription,
          etNationalAddress, groupBack, ivBack, ivConfirmBack, ivCurrentLocation, ivEdit,
          ivLocationError, ivNationalAddressError, layoutAllowedLocation, layoutSearch, rbFamily,
          rbFarm, rbHome, rbWork, rgLocationType, shimmerView, tvAddress, tvError,
          tvNationalAddressError, tvNotAllowed, viewArrow, viewMargin);
    }
    // id is the lookup that came back null. For example, if every view up to rb_farm is found and
    // rb_home is not, the message names rb_home's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never checked after the first miss, so fixing one missing view can expose the
    // next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
