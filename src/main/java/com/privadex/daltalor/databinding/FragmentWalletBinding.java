package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * Wallet screen binding. The root is a LinearLayout, and getRoot returns it.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The amount is shown through the design-system PricingComposeView rather than a text view.
   */
  @NonNull
  public final PricingComposeView cvWalletAmount;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvTransactionsList;

  /**
   * Binding of an included toolbar; FragmentSettingsBinding uses the same type under the same
   * name.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarWallet;

  public FragmentWalletBinding(@NonNull LinearLayout rootView,
      @NonNull PricingComposeView cvWalletAmount, @NonNull ConstraintLayout layoutEmpty,
      @NonNull RecyclerView rvTransactionsList, @NonNull ToolbarSecondLevelBinding toolbarWallet) {
    this.rootView = rootView;
    this.cvWalletAmount = cvWalletAmount;
    this.layoutEmpty = layoutEmpty;
    this.rvTransactionsList = rvTransactionsList;
    this.toolbarWallet = toolbarWallet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
