/*
 * Binds fragment_wallet, a LinearLayout root with a PricingComposeView, a ConstraintLayout, a
 * RecyclerView and an included toolbar. inflate builds the tree and calls bind. bind resolves the
 * four children in order, turns the include into a ToolbarSecondLevelBinding, and constructs the
 * holder. A missing id raises a NullPointerException naming it.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * PricingComposeView is a custom view type; bind only checks that the id resolves to an instance
   * of it.
   */
  @NonNull
  public final PricingComposeView cvWalletAmount;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvTransactionsList;

  /**
   * Nested binding for the include, obtained by binding the view found under toolbar_wallet.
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

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's layout params during inflation; attachment
    // follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so the reported id is the first missing one among
    // cv_wallet_amount, layout_empty, rv_transactions_list and toolbar_wallet.
    missingId: {
      id = R.id.cv_wallet_amount;
      PricingComposeView cvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvWalletAmount == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_transactions_list;
      RecyclerView rvTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionsList == null) {
        break missingId;
      }

      id = R.id.toolbar_wallet;
      View toolbarWallet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallet == null) {
        break missingId;
      }
      // The nested bind may itself throw for ids that are missing inside the include.
      ToolbarSecondLevelBinding binding_toolbarWallet = ToolbarSecondLevelBinding.bind(toolbarWallet);

      return new FragmentWalletBinding((LinearLayout) rootView, cvWalletAmount, layoutEmpty,
          rvTransactionsList, binding_toolbarWallet);
    }
    // Reached only through a break; id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
