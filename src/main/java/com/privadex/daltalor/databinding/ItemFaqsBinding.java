package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One FAQ group: a title text and a nested RecyclerView, rvQuestions. This class sets no adapter
 * or layout manager on the list; the caller must supply them.
 */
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

}
