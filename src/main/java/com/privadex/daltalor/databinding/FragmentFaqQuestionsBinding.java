/*
 * Binds the FAQ list screen: a RecyclerView and an embedded second-level toolbar under a
 * LinearLayout root. inflate builds the tree and calls bind, which finds rv_faqs, then finds the
 * toolbar container and wraps it in its nested binding. It returns only if both lookups succeed;
 * otherwise it throws, naming the missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class FragmentFaqQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFaqs;

  /**
   * Bound from the view with id R.id.toolbar_contact_us in this layout. This is a nested binding,
   * not a View.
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

  @NonNull
  public static FragmentFaqQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself, which bind then casts. A
    // true flag requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_faq_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_faqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.toolbar_contact_us;
      View toolbarContactUs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactUs == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight out of this method, bypassing the missing-id
      // message.
      ToolbarSecondLevelBinding binding_toolbarContactUs = ToolbarSecondLevelBinding.bind(toolbarContactUs);

      return new FragmentFaqQuestionsBinding((LinearLayout) rootView, rvFaqs,
          binding_toolbarContactUs);
    }
    // Only rv_faqs and toolbar_contact_us can reach this point, and whichever lookup returned null
    // first is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
