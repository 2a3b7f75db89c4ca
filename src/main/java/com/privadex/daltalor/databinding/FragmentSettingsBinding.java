package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the settings screen. Its root is a LinearLayout, and getRoot returns that same
 * instance.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btLanguage;

  @NonNull
  public final SwitchCompat switchNotifications;

  /**
   * Binding of an included toolbar layout. Reach its views through its own fields.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarWallet;

  @NonNull
  public final AppCompatTextView tvAccountTxt;

  @NonNull
  public final AppCompatTextView tvChangeMobileNumber;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final View viewSetting;

  /**
   * The three AppCompatTextView arguments must keep their order, or the fields point at the wrong
   * text views.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btLanguage, @NonNull SwitchCompat switchNotifications,
      @NonNull ToolbarSecondLevelBinding toolbarWallet, @NonNull AppCompatTextView tvAccountTxt,
      @NonNull AppCompatTextView tvChangeMobileNumber, @NonNull AppCompatTextView tvLogout,
      @NonNull View viewSetting) {
    this.rootView = rootView;
    this.btLanguage = btLanguage;
    this.switchNotifications = switchNotifications;
    this.toolbarWallet = toolbarWallet;
    this.tvAccountTxt = tvAccountTxt;
    this.tvChangeMobileNumber = tvChangeMobileNumber;
    this.tvLogout = tvLogout;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
