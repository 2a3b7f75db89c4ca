/*
 * Holds typed references to two text views inside a layout whose root is a LinearLayout. bind
 * looks up tv_itemCount and then tvTotalCount, and builds the instance only if both exist;
 * otherwise the first absent id goes into a NullPointerException message. Only bind is offered, so
 * callers inflate the layout themselves.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ResultsBottomCountLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  public ResultsBottomCountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvItemCount, @NonNull AppCompatTextView tvTotalCount) {
    this.rootView = rootView;
    this.tvItemCount = tvItemCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsBottomCountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the missing view. If neither view exists, the message names tv_itemCount, because it
    // is checked first.
    missingId: {
      id = R.id.tv_itemCount;
      AppCompatTextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type throws ClassCastException even
      // when both children were found.
      return new ResultsBottomCountLayoutBinding((LinearLayout) rootView, tvItemCount,
          tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
