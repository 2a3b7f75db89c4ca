/*
 * Holds typed references to the views of the order-rating sheet, whose root is a NestedScrollView.
 * inflate builds the view tree from R.layout.sheet_order_rating, optionally attaches it, and hands
 * the root to bind. bind looks up thirteen child views by id in a fixed order and stops at the
 * first one that is absent. Callers keep the returned object, read its public final fields instead
 * of searching the tree again, and use getRoot for the view to display.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.privadex.daltalor.R;

public final class SheetOrderRatingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btRateOrder;

  @NonNull
  public final ConstraintLayout clRateOrder;

  @NonNull
  public final AppCompatEditText etReasons;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialRadioButton rbBad;

  /**
   * rbExcellent is typed AppCompatRadioButton while the other four rating buttons are
   * MaterialRadioButton; MaterialRadioButton extends AppCompatRadioButton, so code that handles
   * all five alike must use that common type.
   */
  @NonNull
  public final AppCompatRadioButton rbExcellent;

  @NonNull
  public final MaterialRadioButton rbGood;

  @NonNull
  public final MaterialRadioButton rbOkay;

  @NonNull
  public final MaterialRadioButton rbVeryBad;

  @NonNull
  public final RadioGroup rgEmotions;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final AppCompatTextView tvReasonForRatingTxt;

  @NonNull
  public final AppCompatTextView tvReasonTxt;

  /**
   * Stores the views exactly as given and checks nothing, so every argument must already have been
   * found, as bind does before calling it.
   */
  public SheetOrderRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btRateOrder, @NonNull ConstraintLayout clRateOrder,
      @NonNull AppCompatEditText etReasons, @NonNull ImageView ivClose,
      @NonNull MaterialRadioButton rbBad, @NonNull AppCompatRadioButton rbExcellent,
      @NonNull MaterialRadioButton rbGood, @NonNull MaterialRadioButton rbOkay,
      @NonNull MaterialRadioButton rbVeryBad, @NonNull RadioGroup rgEmotions,
      @NonNull RecyclerView rvReasons, @NonNull AppCompatTextView tvReasonForRatingTxt,
      @NonNull AppCompatTextView tvReasonTxt) {
    this.rootView = rootView;
    this.btRateOrder = btRateOrder;
    this.clRateOrder = clRateOrder;
    this.etReasons = etReasons;
    this.ivClose = ivClose;
    this.rbBad = rbBad;
    this.rbExcellent = rbExcellent;
    this.rbGood = rbGood;
    this.rbOkay = rbOkay;
    this.rbVeryBad = rbVeryBad;
    this.rgEmotions = rgEmotions;
    this.rvReasons = rvReasons;
    this.tvReasonForRatingTxt = tvReasonForRatingTxt;
    this.tvReasonTxt = tvReasonTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetOrderRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout parameters for the root without
    // adding it, which keeps the attach decision in the step below.
    View root = inflater.inflate(R.layout.sheet_order_rating, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an absent view throws even though the root may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static SheetOrderRatingBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below; reaching
    // the return means all thirteen views were found.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that came back
      // null.
      id = R.id.bt_rate_order;
      MaterialButton btRateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btRateOrder == null) {
        break missingId;
      }

      id = R.id.cl_rate_order;
      ConstraintLayout clRateOrder = ViewBindings.findChildViewById(rootView, id);
      if (clRateOrder == null) {
        break missingId;
      }

      id = R.id.et_reasons;
      AppCompatEditText etReasons = ViewBindings.findChildViewById(rootView, id);
      if (etReasons == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // These ids mix camel case (rbBad, rbGood, rbVeryBad) with snake case (rb_excellent,
      // rb_okay); each constant must match the layout's id exactly.
      id = R.id.rbBad;
      MaterialRadioButton rbBad = ViewBindings.findChildViewById(rootView, id);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rb_excellent;
      AppCompatRadioButton rbExcellent = ViewBindings.findChildViewById(rootView, id);
      if (rbExcellent == null) {
        break missingId;
      }

      id = R.id.rbGood;
      MaterialRadioButton rbGood = ViewBindings.findChildViewById(rootView, id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rb_okay;
      MaterialRadioButton rbOkay = ViewBindings.findChildViewById(rootView, id);
      if (rbOkay == null) {
        break missingId;
      }

      id = R.id.rbVeryBad;
      MaterialRadioButton rbVeryBad = ViewBindings.findChildViewById(rootView, id);
      if (rbVeryBad == null) {
        break missingId;
      }

      id = R.id.rg_emotions;
      RadioGroup rgEmotions = ViewBindings.findChildViewById(rootView, id);
      if (rgEmotions == null) {
        break missingId;
      }

      id = R.id.rv_reasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tv_reason_for_rating_txt;
      AppCompatTextView tvReasonForRatingTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonForRatingTxt == null) {
        break missingId;
      }

      id = R.id.tv_reason_txt;
      AppCompatTextView tvReasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new SheetOrderRatingBinding((NestedScrollView) rootView, btRateOrder, clRateOrder,
          etReasons, ivClose, rbBad, rbExcellent, rbGood, rbOkay, rbVeryBad, rgEmotions, rvReasons,
          tvReasonForRatingTxt, tvReasonTxt);
    }
    // Worked case: if only et_reasons is absent, the first two lookups succeed, the third breaks
    // with id equal to R.id.et_reasons, and that name goes into the message; when several are
    // absent, the earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a null binding, so a returned binding always
    // has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
