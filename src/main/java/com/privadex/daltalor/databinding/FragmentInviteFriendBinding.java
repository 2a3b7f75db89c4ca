package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the views of the invite-friend screen, so callers skip repeated view
 * lookups. Every field is final and is set once by the constructor.
 */
public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btShareDaltalorApp;

  @NonNull
  public final LinearLayout llInviteFriendContent;

  /**
   * This is the binding of an included toolbar layout, not a view. Reach its views through its own
   * fields or through its getRoot.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarInviteFriend;

  @NonNull
  public final AppCompatTextView tvInviteFriendDescription;

  @NonNull
  public final AppCompatTextView tvTermsAndConditionsDescription;

  @NonNull
  public final TextView tvTermsAndConditionsTitle;

  /**
   * The NonNull marks are not checked at run time, so a null passed here only shows up when that
   * field is first used.
   */
  public FragmentInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btShareDaltalorApp, @NonNull LinearLayout llInviteFriendContent,
      @NonNull ToolbarSecondLevelBinding toolbarInviteFriend,
      @NonNull AppCompatTextView tvInviteFriendDescription,
      @NonNull AppCompatTextView tvTermsAndConditionsDescription,
      @NonNull TextView tvTermsAndConditionsTitle) {
    this.rootView = rootView;
    this.btShareDaltalorApp = btShareDaltalorApp;
    this.llInviteFriendContent = llInviteFriendContent;
    this.toolbarInviteFriend = toolbarInviteFriend;
    this.tvInviteFriendDescription = tvInviteFriendDescription;
    this.tvTermsAndConditionsDescription = tvTermsAndConditionsDescription;
    this.tvTermsAndConditionsTitle = tvTermsAndConditionsTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
