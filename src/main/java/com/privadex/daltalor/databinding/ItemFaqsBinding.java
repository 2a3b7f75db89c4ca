/*
 * Holds typed references to a FAQ group row from item_faqs: a LinearLayout root with a
 * RecyclerView and a title text view. inflate builds the row and delegates to bind, which resolves
 * both children by id and throws, naming the first missing one, if either is absent.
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

import com.privadex.daltalor.R;

public final class ItemFaqsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final AppCompatTextView tvFaqName;

  public ItemFaqsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvQuestions,
      @NonNull AppCompatTextView tvFaqName) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
    this.tvFaqName = tvFaqName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding the root to parent is done only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_questions is checked first, so if both children are missing the error names
      // rv_questions.
      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_faq_name;
      AppCompatTextView tvFaqName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a wrong root class throws
      // ClassCastException instead of the missing-view error.
      return new ItemFaqsBinding((LinearLayout) rootView, rvQuestions, tvFaqName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
