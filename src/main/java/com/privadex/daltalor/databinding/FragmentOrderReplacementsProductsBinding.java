/*
 * Keeps typed references to the fragment_order_replacements_products layout: a LinearLayout root
 * holding a confirm button, three RecyclerViews, two text views and an included toolbar wrapped in
 * its own binding. inflate creates the tree and optionally attaches it. bind resolves every child
 * by id and throws on the first one that is absent.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class FragmentOrderReplacementsProductsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btConfirmReplacements;
    @NonNull
    public final RecyclerView rvOutOfStockProducts;
    @NonNull
    public final RecyclerView rvRemovedProducts;
    @NonNull
    public final RecyclerView rvReplacedProducts;
    /**
     * Holds a nested binding for the included toolbar layout rather than the raw view, so the
     * toolbar's children are reached through this object.
     */
    @NonNull
    public final ToolbarSecondLevelBinding toolbarOrderReplacement;
    @NonNull
    public final AppCompatTextView tvOutOfStockTxt;
    @NonNull
    public final AppCompatTextView tvReplacedTxt;

    /**
     * Plain field assignment; the presence of every view is checked in bind, not here.
     */
    public FragmentOrderReplacementsProductsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btConfirmReplacements, @NonNull RecyclerView rvOutOfStockProducts,
            @NonNull RecyclerView rvRemovedProducts, @NonNull RecyclerView rvReplacedProducts,
            @NonNull ToolbarSecondLevelBinding toolbarOrderReplacement, @NonNull AppCompatTextView tvOutOfStockTxt,
            @NonNull AppCompatTextView tvReplacedTxt) {
        this.rootView = rootView;
        this.btConfirmReplacements = btConfirmReplacements;
        this.rvOutOfStockProducts = rvOutOfStockProducts;
        this.rvRemovedProducts = rvRemovedProducts;
        this.rvReplacedProducts = rvReplacedProducts;
        this.toolbarOrderReplacement = toolbarOrderReplacement;
        this.tvOutOfStockTxt = tvOutOfStockTxt;
        this.tvReplacedTxt = tvReplacedTxt;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentOrderReplacementsProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReplacementsProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so bind receives the layout's root and parent only
    // provides layout parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_replacements_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReplacementsProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order. The first null one breaks here to the throw below, leaving
    // later ids unchecked.
    missingId: {
      id = R.id.bt_confirm_replacements;
      MaterialButton btConfirmReplacements = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmReplacements == null) {
        break missingId;
      }

      id = R.id.rv_out_of_stock_products;
      RecyclerView rvOutOfStockProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvOutOfStockProducts == null) {
        break missingId;
      }

      id = R.id.rv_removed_products;
      RecyclerView rvRemovedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRemovedProducts == null) {
        break missingId;
      }

      id = R.id.rv_replaced_products;
      RecyclerView rvReplacedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvReplacedProducts == null) {
        break missingId;
      }

      id = R.id.toolbar_order_replacement;
      // Looked up as a plain View; only its presence is checked here, and typed access comes from
      // the nested bind below.
      View toolbarOrderReplacement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderReplacement == null) {
        break missingId;
      }
      // Runs after the toolbar view was found and before tv_out_of_stock_txt is looked up. The
      // resulting binding, not the view, goes into the constructor.
      ToolbarSecondLevelBinding binding_toolbarOrderReplacement = ToolbarSecondLevelBinding.bind(toolbarOrderReplacement);

      id = R.id.tv_out_of_stock_txt;
      AppCompatTextView tvOutOfStockTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockTxt == null) {
        break missingId;
      }

      id = R.id.tv_replaced_txt;
      AppCompatTextView tvReplacedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacedTxt == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentOrderReplacementsProductsBinding((LinearLayout) rootView,
          btConfirmReplacements, rvOutOfStockProducts, rvRemovedProducts, rvReplacedProducts,
          binding_toolbarOrderReplacement, tvOutOfStockTxt, tvReplacedTxt);
    }
    // id still holds the failed lookup's id, for example R.id.rv_removed_products if that
    // RecyclerView is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
