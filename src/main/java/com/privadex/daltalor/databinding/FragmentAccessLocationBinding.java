/*
 * Binds a screen rooted at a ConstraintLayout that holds three MaterialButtons and one
 * AppCompatTextView. Both inflate overloads end in bind. bind looks up the four children in order
 * and throws a NullPointerException naming the first missing one. Otherwise it wraps all four with
 * the root.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class FragmentAccessLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btAllowLocation;

  /**
   * This field is typed as AppCompatTextView, so MaterialButton-specific features are not
   * available through it.
   */
  @NonNull
  public final AppCompatTextView btLanguage;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final MaterialButton btSetLocationManual;

  public FragmentAccessLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btAllowLocation, @NonNull AppCompatTextView btLanguage,
      @NonNull MaterialButton btLogin, @NonNull MaterialButton btSetLocationManual) {
    this.rootView = rootView;
    this.btAllowLocation = btAllowLocation;
    this.btLanguage = btLanguage;
    this.btLogin = btLogin;
    this.btSetLocationManual = btSetLocationManual;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching, so the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root. When
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_access_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labelled block can name the
    // missing view, for example bt_login if the third lookup fails.
    int id;
    missingId: {
      id = R.id.bt_allow_location;
      MaterialButton btAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (btAllowLocation == null) {
        break missingId;
      }

      id = R.id.bt_language;
      AppCompatTextView btLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btLanguage == null) {
        break missingId;
      }

      id = R.id.bt_login;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_set_location_manual;
      MaterialButton btSetLocationManual = ViewBindings.findChildViewById(rootView, id);
      if (btSetLocationManual == null) {
        break missingId;
      }

      // All four views exist; the cast requires the layout's top-level view to be a
      // ConstraintLayout.
      return new FragmentAccessLocationBinding((ConstraintLayout) rootView, btAllowLocation,
          btLanguage, btLogin, btSetLocationManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
