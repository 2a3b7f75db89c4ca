package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Bindings for the contact-us screen. Every field is set once and never changes.
 */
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
   * The included toolbar is held as its own binding, not as a View. Its views are reached through
   * this field.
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
    // Returns the LinearLayout passed in as rootView.
    return rootView;
  }

}
