/*
 * Looks up every child view of the location-picker layout once and keeps typed references to them,
 * so callers can skip repeated findViewById calls. Both inflate overloads build the view tree and
 * then hand its root to bind. bind searches the root for each id in a fixed order and builds the
 * object only when every view was found. If a view is missing, bind throws with that view's
 * resource name. Once built, the object never changes, and getRoot returns the same ScrollView
 * that bind was given.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class FragmentChooseLocationBinding implements ViewBinding {
  /**
   * The ScrollView that bind casts the root to, so this layout's top element has to be a
   * ScrollView; getRoot hands back exactly this object.
   */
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
   * A ConstraintLayout Group is a helper that sets visibility for the views it references, yet
   * bind finds it by id like any ordinary view.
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

  /**
   * Stores each reference as given and checks nothing, so the non-null promise rests on bind.
   * Several parameters share a type (five EditTexts, seven ImageViews, six text views), so a
   * swapped argument would still compile; the order must match the call in bind exactly.
   */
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
    // The parameter named clAddress holds the view that bind found under R.id.cs_container, and it
    // is exposed as csContainer.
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
    return rootView;
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build matching LayoutParams; attaching is left off, because
    // inflating with attach set to true returns the parent rather than the new root, and bind
    // needs the root itself.
    View root = inflater.inflate(R.layout.fragment_choose_location, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView; the lookups search only inside root, so attaching
    // does not change what they find.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLocationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure code after the block can still read the id
    // of the lookup that came back null.
    int id;
    // Each lookup that finds nothing breaks out of this block, skipping the return; reaching the
    // end of the block means all 28 child views were found.
    missingId: {
      id = R.id.bt_allow_location;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The assignment to a MaterialButton is a checked cast, so a view with the right id but
      // an unrelated class throws ClassCastException here rather than going to the missing-id
      // path.
      MaterialButton btAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (btAllowLocation == null) {
        break missingId;
      }

      id = R.id.bt_save_address;
      MaterialButton btSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btSaveAddress == null) {
        break missingId;
      }

      id = R.id.cs_container;
      ConstraintLayout csContainer = ViewBindings.findChildViewById(rootView, id);
      if (csContainer == null) {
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

      id = R.id.iv_tooltip_arrow;
      ImageView ivTooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipArrow == null) {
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

      id = R.id.tv_drag_info;
      AppCompatTextView tvDragInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDragInfo == null) {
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

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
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

      // The cast of rootView throws ClassCastException if the caller's root is not a ScrollView;
      // the argument order follows the constructor's parameter list.
      return new FragmentChooseLocationBinding((ScrollView) rootView, btAllowLocation,
          btSaveAddress, csContainer, etApt, etBldg, etFloor, etLocationDescription,
          etNationalAddress, groupBack, ivBack, ivConfirmBack, ivCurrentLocation, ivEdit,
          ivLocationError, ivNationalAddressError, ivTooltipArrow, layoutAllowedLocation,
          layoutSearch, rgLocationType, shimmerView, tvAddress, tvDragInfo, tvError,
          tvNationalAddressError, tvNotAllowed, tvSearch, viewArrow, viewMargin);
    }
    // id still holds the failed lookup. For example, if bt_allow_location, bt_save_address and
    // cs_container are found but et_apt is not, id is R.id.et_apt, and getResourceName turns it
    // into the full package:id/et_apt form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any views later in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
