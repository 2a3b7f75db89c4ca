/*
 * Gives typed access to one FAQ question row from item_faq_questions: a LinearLayout root holding
 * a check box, a separator view and text views for the question and its answer. inflate builds the
 * row and hands the root to bind. bind finds the four children in order and either returns the
 * holder or throws, naming the first id it could not find.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class ItemFaqQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The arrow is a check box, so it keeps a checked state of its own.
   */
  @NonNull
  public final AppCompatCheckBox arrow;

  /**
   * This field is typed only as View, so a view of any class under the separator id passes bind.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment happens separately when
    // attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.item_faq_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was missing, for
    // example tv_answer when arrow and separator were found.
    missingId: {
      id = R.id.arrow;
      AppCompatCheckBox arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this row's layout must have a LinearLayout as its top
      // element or the cast throws.
      return new ItemFaqQuestionsBinding((LinearLayout) rootView, arrow, separator, tvAnswer,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
