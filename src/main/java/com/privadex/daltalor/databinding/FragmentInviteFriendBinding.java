/*
 * Holds typed references to the views of the fragment_invite_friend layout so they need not be
 * looked up by id again. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each required child in a fixed order, wraps the included toolbar in its own binding,
 * and then builds the object. A missing child stops binding with an exception that names its id,
 * and every field is final and set once by the constructor.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privadex.daltalor.R;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btShareDaltalorApp;

  @NonNull
  public final LinearLayout llInviteFriendContent;

  /**
   * Not a view but the binding of an included toolbar layout, so the toolbar's own children are
   * reached through its fields.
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
   * Stores the references without checking them; bind is the path that confirms each one exists
   * before calling this.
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

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, and attach is always false so that
    // inflate returns the layout root rather than the parent; attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    // attachToParent true with a null parent fails at addView, so asking to attach requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw; id still holds the id tried last, which is the missing one.
    missingId: {
      id = R.id.bt_share_daltalor_app;
      MaterialButton btShareDaltalorApp = ViewBindings.findChildViewById(rootView, id);
      if (btShareDaltalorApp == null) {
        break missingId;
      }

      id = R.id.ll_invite_friend_content;
      LinearLayout llInviteFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriendContent == null) {
        break missingId;
      }

      id = R.id.toolbar_invite_friend;
      View toolbarInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInviteFriend == null) {
        break missingId;
      }
      // The included root is bound right after it is found, so an error raised inside that bind
      // surfaces before the later ids here are checked.
      ToolbarSecondLevelBinding binding_toolbarInviteFriend = ToolbarSecondLevelBinding.bind(toolbarInviteFriend);

      id = R.id.tv_invite_friend_description;
      AppCompatTextView tvInviteFriendDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendDescription == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_description;
      AppCompatTextView tvTermsAndConditionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsDescription == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions_title;
      TextView tvTermsAndConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new FragmentInviteFriendBinding((LinearLayout) rootView, btShareDaltalorApp,
          llInviteFriendContent, binding_toolbarInviteFriend, tvInviteFriendDescription,
          tvTermsAndConditionsDescription, tvTermsAndConditionsTitle);
    }
    // Reports the id by resource name rather than as an integer, in the package:id/name form, for
    // example tv_invite_friend_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
