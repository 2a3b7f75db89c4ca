package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a toolbar binding plus one text view. rootView is the same object that getRoot
 * returns.
 */
public final class FragmentLegalSectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is an included binding rather than a view, so its views are reached through its fields.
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

}
