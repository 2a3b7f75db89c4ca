package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Holds the views of the order-placed screen so callers reach them through fields rather than
 * repeated lookups. Every field is final, so each reference set in the constructor stays fixed for
 * the life of this object.
 */
public final class FragmentOrderPlacedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btContinueShopping;
    @NonNull
    public final MaterialButton btTrackOrder;
    @NonNull
    public final PricingComposeView cvOrderAmount;
    @NonNull
    public final AppCompatTextView tvDeliveryAddress;
    @NonNull
    public final AppCompatTextView tvDeliveryTime;
    @NonNull
    public final AppCompatTextView tvFailedDeliveryTxt;
    @NonNull
    public final AppCompatTextView tvOrderNumber;

    /**
     * Five AppCompatTextView arguments come in a row, so passing two in the wrong order still
     * compiles and fills the wrong text.
     */
    public FragmentOrderPlacedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btContinueShopping,
            @NonNull MaterialButton btTrackOrder, @NonNull PricingComposeView cvOrderAmount,
            @NonNull AppCompatTextView tvDeliveryAddress, @NonNull AppCompatTextView tvDeliveryTime,
            @NonNull AppCompatTextView tvFailedDeliveryTxt, @NonNull AppCompatTextView tvOrderNumber) {
        this.rootView = rootView;
        this.btContinueShopping = btContinueShopping;
        this.btTrackOrder = btTrackOrder;
        this.cvOrderAmount = cvOrderAmount;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvFailedDeliveryTxt = tvFailedDeliveryTxt;
        this.tvOrderNumber = tvOrderNumber;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
