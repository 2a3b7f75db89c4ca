/*
 * Binds the contact-us screen: five icon images, two text views and an embedded toolbar whose own
 * child views are held by a nested ToolbarSecondLevelBinding. inflate builds the tree and calls
 * bind, which looks each id up in order and builds the object only when all are present. Otherwise
 * it throws, naming the first missing id.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivLinkedin;

  @NonNull
  public final ImageView ivOpenWhatsapp;

  @NonNull
  public final ImageView ivTwitter;

  /**
   * A nested binding object rather than a View: it wraps the view found under
   * R.id.toolbar_contact_us, and its own fields reach that toolbar's children.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarContactUs;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  public FragmentContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivLinkedin,
      @NonNull ImageView ivOpenWhatsapp, @NonNull ImageView ivTwitter,
      @NonNull ToolbarSecondLevelBinding toolbarContactUs, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLinkedin = ivLinkedin;
    this.ivOpenWhatsapp = ivOpenWhatsapp;
    this.ivTwitter = ivTwitter;
    this.toolbarContactUs = toolbarContactUs;
    this.tvEmail = tvEmail;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own LinearLayout and not
    // the parent; it is attached by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_linkedin;
      ImageView ivLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedin == null) {
        break missingId;
      }

      id = R.id.iv_open_whatsapp;
      ImageView ivOpenWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.toolbar_contact_us;
      // Typed only as View because the found view is just a container to pass on; the nested
      // binding supplies the typed children.
      View toolbarContactUs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactUs == null) {
        break missingId;
      }
      // The nested bind runs straight away, before tv_email and tv_phone_number are looked up.
      // Whatever it throws passes straight out of this method and skips the missing-id message
      // below, so a broken toolbar is reported before any later missing view.
      ToolbarSecondLevelBinding binding_toolbarContactUs = ToolbarSecondLevelBinding.bind(toolbarContactUs);

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new FragmentContactUsBinding((LinearLayout) rootView, ivFacebook, ivInstagram,
          ivLinkedin, ivOpenWhatsapp, ivTwitter, binding_toolbarContactUs, tvEmail, tvPhoneNumber);
    }
    // Names the first id whose lookup returned null, for example the full resource name of
    // tv_email if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
