/*
 * Holds typed references to the item_home_product_group section: a flash time container, a
 * products RecyclerView and text views for days, hours, minutes, seconds, a more label and a
 * title, under a ConstraintLayout root. inflate builds the layout and passes the root to bind.
 * bind checks the eight children in a fixed order and stops at the first missing one, throwing
 * with that id's resource name. Only when all eight exist does it call the constructor, with the
 * views in the order it found them.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemHomeProductGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFlashTime;

  @NonNull
  public final RecyclerView rvProductsGroup;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvHours;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemHomeProductGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFlashTime, @NonNull RecyclerView rvProductsGroup,
      @NonNull AppCompatTextView tvDays, @NonNull AppCompatTextView tvEndsInTxt,
      @NonNull AppCompatTextView tvHours, @NonNull AppCompatTextView tvMinutes,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvSeconds) {
    this.rootView = rootView;
    this.layoutFlashTime = layoutFlashTime;
    this.rvProductsGroup = rvProductsGroup;
    this.tvDays = tvDays;
    this.tvHours = tvEndsInTxt;
    this.tvMinutes = tvHours;
    this.tvMore = tvMinutes;
    this.tvSeconds = tvMore;
    this.tvTitle = tvSeconds;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent is used only for layout params. It is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_product_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed. For example, with
    // layout_flash_time, rv_products_group and tv_days present but tv_hours absent, the message
    // names tv_hours.
    missingId: {
      // The flash time container is looked up as a LinearLayout, and the assignment casts to that
      // type, so a view of another class under this id throws ClassCastException.
      id = R.id.layout_flash_time;
      LinearLayout layoutFlashTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashTime == null) {
        break missingId;
      }

      id = R.id.rv_products_group;
      RecyclerView rvProductsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsGroup == null) {
        break missingId;
      }

      id = R.id.tv_days;
      AppCompatTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      AppCompatTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      AppCompatTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeProductGroupBinding((ConstraintLayout) rootView, layoutFlashTime,
          rvProductsGroup, tvDays, tvHours, tvMinutes, tvMore, tvSeconds, tvTitle);
    }
    // All eight ids are required, and a layout lacking any of them fails here rather than
    // producing a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
