/*
 * Keeps typed references to the fragment_order_status layout, whose root is a ScrollView. Its
 * fields fall into sets: a Lottie animation view, nine image views, ten text views and four plain
 * views. inflate produces the tree and optionally adds it to a parent. bind then looks up all
 * twenty-four children by id in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privadex.daltalor.R;

public final class FragmentOrderStatusBinding implements ViewBinding {
    /**
     * The ScrollView root. It is the cast target in bind, so the layout's top element must be a
     * ScrollView.
     */
    @NonNull
    public final ScrollView rootView;
    /**
     * LottieAnimationView from the Lottie library. bind only locates it; starting or stopping the
     * animation is up to the caller.
     */
    @NonNull
    public final LottieAnimationView inProgressAnimation;
    @NonNull
    public final ImageView ivOrderDelivered;
    @NonNull
    public final ImageView ivOrderDeliveredNotify;
    @NonNull
    public final ImageView ivOrderInProgress;
    /**
     * Spelled Inprogress, unlike ivOrderInProgress and tvOrderInProgress. Its id in bind is
     * R.id.iv_order_inprogress_notify, without the underscore the other in_progress ids use.
     */
    @NonNull
    public final ImageView ivOrderInprogressNotify;
    @NonNull
    public final ImageView ivOrderOnDelivery;
    @NonNull
    public final ImageView ivOrderOnDeliveryNotify;
    @NonNull
    public final ImageView ivOrderPlaced;
    @NonNull
    public final ImageView ivOrderPlacedNotify;
    /**
     * The only stage image without a matching Notify image among the fields: there are four Notify
     * icons for five stage images.
     */
    @NonNull
    public final ImageView ivOrderSent;
    /**
     * Each stage has a title text view and a Hint text view, ten in all, every one an
     * AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvOrderDelivered;
    @NonNull
    public final AppCompatTextView tvOrderDeliveredHint;
    @NonNull
    public final AppCompatTextView tvOrderInProgress;
    @NonNull
    public final AppCompatTextView tvOrderInProgressHint;
    @NonNull
    public final AppCompatTextView tvOrderOnDelivery;
    @NonNull
    public final AppCompatTextView tvOrderOnDeliveryHint;
    @NonNull
    public final AppCompatTextView tvOrderPlaced;
    @NonNull
    public final AppCompatTextView tvOrderPlacedHint;
    @NonNull
    public final AppCompatTextView tvOrderSent;
    @NonNull
    public final AppCompatTextView tvOrderSentHint;
    /**
     * Four plain Views with no narrower type; bind accepts any View class under these ids.
     */
    @NonNull
    public final View viewFirst;
    @NonNull
    public final View viewFourth;
    @NonNull
    public final View viewSecond;
    @NonNull
    public final View viewThird;

    /**
     * Takes the root and all twenty-four children in the same order bind passes them. Several
     * arguments share a type, so a swapped pair of ImageViews or text views would still compile;
     * the order here and in the call in bind must match.
     */
    public FragmentOrderStatusBinding(@NonNull ScrollView rootView, @NonNull LottieAnimationView inProgressAnimation,
            @NonNull ImageView ivOrderDelivered, @NonNull ImageView ivOrderDeliveredNotify,
            @NonNull ImageView ivOrderInProgress, @NonNull ImageView ivOrderInprogressNotify,
            @NonNull ImageView ivOrderOnDelivery, @NonNull ImageView ivOrderOnDeliveryNotify,
            @NonNull ImageView ivOrderPlaced, @NonNull ImageView ivOrderPlacedNotify, @NonNull ImageView ivOrderSent,
            @NonNull AppCompatTextView tvOrderDelivered, @NonNull AppCompatTextView tvOrderDeliveredHint,
            @NonNull AppCompatTextView tvOrderInProgress, @NonNull AppCompatTextView tvOrderInProgressHint,
            @NonNull AppCompatTextView tvOrderOnDelivery, @NonNull AppCompatTextView tvOrderOnDeliveryHint,
            @NonNull AppCompatTextView tvOrderPlaced, @NonNull AppCompatTextView tvOrderPlacedHint,
            @NonNull AppCompatTextView tvOrderSent, @NonNull AppCompatTextView tvOrderSentHint,
            @NonNull View viewFirst, @NonNull View viewFourth, @NonNull View viewSecond, @NonNull View viewThird) {
        this.rootView = rootView;
        this.inProgressAnimation = inProgressAnimation;
        this.ivOrderDelivered = ivOrderDelivered;
        this.ivOrderDeliveredNotify = ivOrderDeliveredNotify;
        this.ivOrderInProgress = ivOrderInProgress;
        this.ivOrderInprogressNotify = ivOrderInprogressNotify;
        this.ivOrderOnDelivery = ivOrderOnDelivery;
        this.ivOrderOnDeliveryNotify = ivOrderOnDeliveryNotify;
        this.ivOrderPlaced = ivOrderPlaced;
        this.ivOrderPlacedNotify = ivOrderPlacedNotify;
        this.ivOrderSent = ivOrderSent;
        this.tvOrderDelivered = tvOrderDelivered;
        this.tvOrderDeliveredHint = tvOrderDeliveredHint;
        this.tvOrderInProgress = tvOrderInProgress;
        this.tvOrderInProgressHint = tvOrderInProgressHint;
        this.tvOrderOnDelivery = tvOrderOnDelivery;
        this.tvOrderOnDeliveryHint = tvOrderOnDeliveryHint;
        this.tvOrderPlaced = tvOrderPlaced;
        this.tvOrderPlacedHint = tvOrderPlacedHint;
        this.tvOrderSent = tvOrderSent;
        this.tvOrderSentHint = tvOrderSentHint;
        this.viewFirst = viewFirst;
        this.viewFourth = viewFourth;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
    }

    /**
     * Returns the ScrollView as a View, which satisfies ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ScrollView itself comes back. Attaching, if asked, is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it identifies the view that was not found.
    int id;
    // Each group of lines sets id, searches the tree below rootView, and breaks out on null. The
    // order is fixed: with in_progress_animation present but iv_order_delivered absent, the second
    // check breaks and none of the remaining twenty-two ids is examined.
    missingId: {
      id = R.id.in_progress_animation;
      LottieAnimationView inProgressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (inProgressAnimation == null) {
        break missingId;
      }

      id = R.id.iv_order_delivered;
      ImageView ivOrderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDelivered == null) {
        break missingId;
      }

      id = R.id.iv_order_delivered_notify;
      ImageView ivOrderDeliveredNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDeliveredNotify == null) {
        break missingId;
      }

      id = R.id.iv_order_in_progress;
      ImageView ivOrderInProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderInProgress == null) {
        break missingId;
      }

      id = R.id.iv_order_inprogress_notify;
      ImageView ivOrderInprogressNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderInprogressNotify == null) {
        break missingId;
      }

      id = R.id.iv_order_on_delivery;
      ImageView ivOrderOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderOnDelivery == null) {
        break missingId;
      }

      id = R.id.iv_order_on_delivery_notify;
      ImageView ivOrderOnDeliveryNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderOnDeliveryNotify == null) {
        break missingId;
      }

      id = R.id.iv_order_placed;
      ImageView ivOrderPlaced = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPlaced == null) {
        break missingId;
      }

      id = R.id.iv_order_placed_notify;
      ImageView ivOrderPlacedNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPlacedNotify == null) {
        break missingId;
      }

      id = R.id.iv_order_sent;
      ImageView ivOrderSent = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderSent == null) {
        break missingId;
      }

      id = R.id.tv_order_delivered;
      AppCompatTextView tvOrderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelivered == null) {
        break missingId;
      }

      id = R.id.tv_order_delivered_hint;
      AppCompatTextView tvOrderDeliveredHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliveredHint == null) {
        break missingId;
      }

      id = R.id.tv_order_in_progress;
      AppCompatTextView tvOrderInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInProgress == null) {
        break missingId;
      }

      id = R.id.tv_order_in_progress_hint;
      AppCompatTextView tvOrderInProgressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInProgressHint == null) {
        break missingId;
      }

      id = R.id.tv_order_on_delivery;
      AppCompatTextView tvOrderOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOnDelivery == null) {
        break missingId;
      }

      id = R.id.tv_order_on_delivery_hint;
      AppCompatTextView tvOrderOnDeliveryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOnDeliveryHint == null) {
        break missingId;
      }

      id = R.id.tv_order_placed;
      AppCompatTextView tvOrderPlaced = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlaced == null) {
        break missingId;
      }

      id = R.id.tv_order_placed_hint;
      AppCompatTextView tvOrderPlacedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlacedHint == null) {
        break missingId;
      }

      id = R.id.tv_order_sent;
      AppCompatTextView tvOrderSent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSent == null) {
        break missingId;
      }

      id = R.id.tv_order_sent_hint;
      AppCompatTextView tvOrderSentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSentHint == null) {
        break missingId;
      }

      // The four plain views come last, so one of them is reported missing only when all twenty
      // image and text lookups before it succeeded.
      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      // Lookup order here is first, fourth, second, third, matching the constructor's parameter
      // order rather than the numbering in the names.
      id = R.id.view_fourth;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = R.id.view_second;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.view_third;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      // Passes the twenty-four found views in constructor order. The cast to ScrollView throws
      // ClassCastException if the root has another type.
      return new FragmentOrderStatusBinding((ScrollView) rootView, inProgressAnimation,
          ivOrderDelivered, ivOrderDeliveredNotify, ivOrderInProgress, ivOrderInprogressNotify,
          ivOrderOnDelivery, ivOrderOnDeliveryNotify, ivOrderPlaced, ivOrderPlacedNotify,
          ivOrderSent, tvOrderDelivered, tvOrderDeliveredHint, tvOrderInProgress,
          tvOrderInProgressHint, tvOrderOnDelivery, tvOrderOnDeliveryHint, tvOrderPlaced,
          tvOrderPlacedHint, tvOrderSent, tvOrderSentHint, viewFirst, viewFourth, viewSecond,
          viewThird);
    }
    // Only reached through a break, with id naming the failed lookup. getResourceName renders it
    // as package:id/entry for the message, for example ending in id/tv_order_sent_hint when that
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
