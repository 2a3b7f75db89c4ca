package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one FAQ question row on a LinearLayout root. The arrow is an AppCompatCheckBox, so it
 * carries its own checked state apart from the text views.
 */
public final class ItemFaqQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox arrow;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  public ItemFaqQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox arrow, @NonNull View separator,
      @NonNull AppCompatTextView tvAnswer, @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.separator = separator;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Returns the LinearLayout root given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
