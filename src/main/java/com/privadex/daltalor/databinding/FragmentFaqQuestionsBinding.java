package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Bindings for the FAQ list screen.
 */
public final class FragmentFaqQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFaqs;

  /**
   * It is named toolbarContactUs here as well. It is a nested binding for the included toolbar and
   * is reached by that name.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarContactUs;

  public FragmentFaqQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFaqs, @NonNull ToolbarSecondLevelBinding toolbarContactUs) {
    this.rootView = rootView;
    this.rvFaqs = rvFaqs;
    this.toolbarContactUs = toolbarContactUs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
