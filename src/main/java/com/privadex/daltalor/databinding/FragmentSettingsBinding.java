/*
 * Binds the fragment_settings layout. inflate creates the LinearLayout-rooted tree, and bind
 * resolves seven required children, turning the included toolbar into a ToolbarSecondLevelBinding,
 * before the constructor stores them as final fields. A missing id stops binding with a
 * NullPointerException that names the resource.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btLanguage;

  @NonNull
  public final SwitchCompat switchNotifications;

  /**
   * Binding of the included toolbar layout, not the view itself; it is built from the view found
   * under toolbar_wallet in this layout.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarWallet;

  @NonNull
  public final AppCompatTextView tvAccountTxt;

  @NonNull
  public final AppCompatTextView tvChangeMobileNumber;

  @NonNull
  public final AppCompatTextView tvLogout;

  /**
   * Typed only as View, so any widget class carrying the id view_setting satisfies the lookup.
   */
  @NonNull
  public final View viewSetting;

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

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break straight to the error path, with id still
    // set to the resource that was absent.
    missingId: {
      id = R.id.bt_language;
      MaterialButton btLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btLanguage == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar_wallet;
      // The include is located as a generic View and then bound; ToolbarSecondLevelBinding.bind
      // runs its own checks on the include's children.
      View toolbarWallet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallet == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarWallet = ToolbarSecondLevelBinding.bind(toolbarWallet);

      id = R.id.tv_account_txt;
      AppCompatTextView tvAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTxt == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile_number;
      AppCompatTextView tvChangeMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // The LinearLayout cast requires that the root, or whatever view a caller passes to bind, be
      // a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, btLanguage, switchNotifications,
          binding_toolbarWallet, tvAccountTxt, tvChangeMobileNumber, tvLogout, viewSetting);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
