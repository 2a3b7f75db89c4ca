/*
 * Keeps typed references to the fragment_orders_products_out_of_stock layout: a LinearLayout root
 * with an included toolbar, a RadioGroup, two radio buttons and a RecyclerView. inflate creates
 * the tree. bind resolves the toolbar first, then the buttons, the group and the list, and throws
 * on the first absent id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.privadex.daltalor.R;

public final class FragmentOrdersProductsOutOfStockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ToolbarSecondLevelBinding outOfStockToolbar;
    @NonNull
    public final MaterialRadioButton rbNotBuyAll;
    @NonNull
    public final MaterialRadioButton rbReplaceAll;
    /**
     * RadioGroup keeps at most one of its direct RadioButton children checked. bind does not
     * verify that rbNotBuyAll and rbReplaceAll are its children.
     */
    @NonNull
    public final RadioGroup rgOutOfStockOption;
    @NonNull
    public final RecyclerView rvProducts;

    /**
     * Assigns the fields as given; bind is what guarantees that none is null.
     */
    public FragmentOrdersProductsOutOfStockBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarSecondLevelBinding outOfStockToolbar, @NonNull MaterialRadioButton rbNotBuyAll,
            @NonNull MaterialRadioButton rbReplaceAll, @NonNull RadioGroup rgOutOfStockOption,
            @NonNull RecyclerView rvProducts) {
        this.rootView = rootView;
        this.outOfStockToolbar = outOfStockToolbar;
        this.rbNotBuyAll = rbNotBuyAll;
        this.rbReplaceAll = rbReplaceAll;
        this.rgOutOfStockOption = rgOutOfStockOption;
        this.rvProducts = rvProducts;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentOrdersProductsOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersProductsOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout as the returned view. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_orders_products_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersProductsOutOfStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is the first lookup, so a layout missing it reports out_of_stock_toolbar even
      // if other ids are also absent.
      id = R.id.out_of_stock_toolbar;
      View outOfStockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockToolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view before any radio button is looked up; the field keeps this binding.
      ToolbarSecondLevelBinding binding_outOfStockToolbar = ToolbarSecondLevelBinding.bind(outOfStockToolbar);

      id = R.id.rb_not_buy_all;
      MaterialRadioButton rbNotBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (rbNotBuyAll == null) {
        break missingId;
      }

      id = R.id.rb_replace_all;
      MaterialRadioButton rbReplaceAll = ViewBindings.findChildViewById(rootView, id);
      if (rbReplaceAll == null) {
        break missingId;
      }

      id = R.id.rg_out_of_stock_option;
      RadioGroup rgOutOfStockOption = ViewBindings.findChildViewById(rootView, id);
      if (rgOutOfStockOption == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentOrdersProductsOutOfStockBinding((LinearLayout) rootView,
          binding_outOfStockToolbar, rbNotBuyAll, rbReplaceAll, rgOutOfStockOption, rvProducts);
    }
    // id is the last attempted id, for example R.id.rb_replace_all when that button is absent,
    // converted to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
