/*
 * Binds fragment_legal_sections, whose LinearLayout root holds an included toolbar and one
 * AppCompatTextView for content. inflate creates the root and bind resolves the two children,
 * returning the binding or throwing an exception that names the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class FragmentLegalSectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included toolbar rather than a view; its children are reached through it.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarLegalSections;

  @NonNull
  public final AppCompatTextView tvContent;

  public FragmentLegalSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarSecondLevelBinding toolbarLegalSections,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.toolbarLegalSections = toolbarLegalSections;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so bind always gets the layout root;
    // the parent adds the root only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalSectionsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to the missing view's id; reaching the
    // return means both children were found.
    missingId: {
      id = R.id.toolbar_legal_sections;
      View toolbarLegalSections = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLegalSections == null) {
        break missingId;
      }
      // Bound as soon as it is found, so an error inside the toolbar binding comes before
      // tv_content is checked.
      ToolbarSecondLevelBinding binding_toolbarLegalSections = ToolbarSecondLevelBinding.bind(toolbarLegalSections);

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentLegalSectionsBinding((LinearLayout) rootView, binding_toolbarLegalSections,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
