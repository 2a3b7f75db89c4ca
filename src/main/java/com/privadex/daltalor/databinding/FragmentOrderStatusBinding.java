package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the order status screen: placed, in progress, on delivery, delivered and sent
 * each have an icon, a title and a hint.
 */
public final class FragmentOrderStatusBinding implements ViewBinding {
    /**
     * A ScrollView accepts only one direct child, so all of this screen's content hangs under a
     * single container inside it.
     */
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final LottieAnimationView inProgressAnimation;
    @NonNull
    public final ImageView ivOrderDelivered;
    @NonNull
    public final ImageView ivOrderDeliveredNotify;
    @NonNull
    public final ImageView ivOrderInProgress;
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
     * The sent step has no notify image, unlike the other four steps, so code that walks every
     * step must treat this one separately.
     */
    @NonNull
    public final ImageView ivOrderSent;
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
     * The four views are named in words, first to fourth, not by numbers.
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
     * The four plain View arguments come in alphabetical order: first, fourth, second, third. A
     * caller going by number would pass the third where the fourth belongs, and because all are
     * View the compiler will not catch it. The same risk applies to the long runs of ImageView and
     * AppCompatTextView arguments.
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
