/*
 * Holds typed references to the views of the account layout, so a screen can use them without
 * doing its own id lookups. Either inflate overload inflates R.layout.fragment_account and passes
 * the new root to bind, and bind can also be called alone on a root that is already inflated. bind
 * resolves each required id in a fixed order and wraps the included toolbar in a ToolbarBinding.
 * It builds the object only once every lookup has succeeded, and the first id it cannot find ends
 * the call with a NullPointerException naming that id. Every field is final and set once by the
 * constructor, so an instance always refers to the one view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

/**
 * The type Fragment account binding.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout. bind casts the root it is given to this type, so the
   * outermost element of fragment_account must be a LinearLayout, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Bt login.
   */
  @NonNull
  public final MaterialButton btLogin;

  /**
   * The Cv wallet.
   */
  @NonNull
  public final PricingComposeView cvWallet;

  /**
   * The Group logged in.
   */
  @NonNull
  public final Group groupLoggedIn;

  /**
   * The Group visitor.
   */
  @NonNull
  public final Group groupVisitor;

  /**
   * The Iv facebook.
   */
  @NonNull
  public final ImageView ivFacebook;

  /**
   * The Iv instagram.
   */
  @NonNull
  public final ImageView ivInstagram;

  /**
   * The Iv linkedin.
   */
  @NonNull
  public final ImageView ivLinkedin;

  /**
   * The Iv daltalor logo.
   */
  @NonNull
  public final ImageView ivDaltalorLogo;

  /**
   * The Iv twitter.
   */
  @NonNull
  public final ImageView ivTwitter;

  /**
   * The Layout addresses.
   */
  @NonNull
  public final ConstraintLayout layoutAddresses;

  /**
   * The Layout favorites.
   */
  @NonNull
  public final ConstraintLayout layoutFavorites;

  /**
   * The Layout orders.
   */
  @NonNull
  public final ConstraintLayout layoutOrders;

  /**
   * The Toolbar account.
   */
  @NonNull
  public final ToolbarBinding toolbarAccount;

  /**
   * The Tv ask questions.
   */
  @NonNull
  public final AppCompatTextView tvAskQuestions;

  /**
   * The Tv contact us.
   */
  @NonNull
  public final AppCompatTextView tvContactUs;

  /**
   * The Tv lists.
   */
  @NonNull
  public final AppCompatTextView tvLists;

  /**
   * The Tv mobile number.
   */
  @NonNull
  public final AppCompatTextView tvMobileNumber;

  /**
   * The Tv my profile.
   */
  @NonNull
  public final AppCompatTextView tvMyProfile;

  /**
   * The Tv privacy policy.
   */
  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  /**
   * The Tv rate daltalor.
   */
  @NonNull
  public final AppCompatTextView tvRateDaltalor;

  /**
   * The Tv return policy.
   */
  @NonNull
  public final AppCompatTextView tvReturnPolicy;

  /**
   * The Tv setting.
   */
  @NonNull
  public final AppCompatTextView tvSetting;

  /**
   * The Tv share daltalor app.
   */
  @NonNull
  public final AppCompatTextView tvShareDaltalorApp;

  /**
   * The Tv tax registration.
   */
  @NonNull
  public final AppCompatTextView tvTaxRegistration;

  /**
   * The Tv terms of service.
   */
  @NonNull
  public final AppCompatTextView tvTermsOfService;

  /**
   * The Tv user name.
   */
  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The Tv wallet txt.
   */
  @NonNull
  public final AppCompatTextView tvWalletTxt;

  /**
   * The View setting.
   */
  @NonNull
  public final View viewSetting;

  /**
   * The View share daltalor app.
   */
  @NonNull
  public final View viewShareDaltalorApp;

  public FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btLogin,
      @NonNull PricingComposeView cvWallet, @NonNull Group groupLoggedIn,
      @NonNull Group groupVisitor, @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivLinkedin, @NonNull ImageView ivDaltalorLogo, @NonNull ImageView ivTwitter,
      @NonNull ConstraintLayout layoutAddresses, @NonNull ConstraintLayout layoutFavorites,
      @NonNull ConstraintLayout layoutOrders, @NonNull ToolbarBinding toolbarAccount,
      @NonNull AppCompatTextView tvAskQuestions, @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvLists, @NonNull AppCompatTextView tvMobileNumber,
      @NonNull AppCompatTextView tvMyProfile, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvRateDaltalor, @NonNull AppCompatTextView tvReturnPolicy,
      @NonNull AppCompatTextView tvSetting, @NonNull AppCompatTextView tvShareDaltalorApp,
      @NonNull AppCompatTextView tvTaxRegistration, @NonNull AppCompatTextView tvTermsOfService,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvWalletTxt,
      @NonNull View viewSetting, @NonNull View viewShareDaltalorApp) {
    // Each final field is assigned exactly once here, so a binding never switches to another view
    // after construction, even if views are later removed from the tree.
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cvWallet = cvWallet;
    this.groupLoggedIn = groupLoggedIn;
    this.groupVisitor = groupVisitor;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLinkedin = ivLinkedin;
    this.ivDaltalorLogo = ivDaltalorLogo;
    this.ivTwitter = ivTwitter;
    this.layoutAddresses = layoutAddresses;
    this.layoutFavorites = layoutFavorites;
    this.layoutOrders = layoutOrders;
    // The toolbar is stored as its nested ToolbarBinding rather than a raw View, so its inner
    // views are reached through toolbarAccount.
    this.toolbarAccount = toolbarAccount;
    this.tvAskQuestions = tvAskQuestions;
    this.tvContactUs = tvContactUs;
    this.tvLists = tvLists;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMyProfile = tvMyProfile;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateDaltalor = tvRateDaltalor;
    this.tvReturnPolicy = tvReturnPolicy;
    this.tvSetting = tvSetting;
    this.tvShareDaltalorApp = tvShareDaltalorApp;
    this.tvTaxRegistration = tvTaxRegistration;
    this.tvTermsOfService = tvTermsOfService;
    this.tvUserName = tvUserName;
    this.tvWalletTxt = tvWalletTxt;
    this.viewSetting = viewSetting;
    this.viewShareDaltalorApp = viewShareDaltalorApp;
  }

  /**
   * Returns the LinearLayout stored at construction, the same object bind received, which exposes
   * the whole inflated tree through the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which the three-argument form needs because
    // it calls addView on the parent when attaching. With no parent, LayoutInflater does not apply
    // the root's layout_* attributes, so the root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent. The parent then supplies layout
    // params for the root, and LayoutInflater returns the layout's own root instead of the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced directly on
    // the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child views are checked in bind, which runs after the attach above. If bind throws
    // because an id is missing, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root, not only one produced by inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches the views under rootView and returns null on a
   * miss instead of throwing, so a view with the same id in another tree does not count.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so when a lookup fails and control leaves the
    // block, it still names the view that was not found.
    int id;
    // Labeled block that serves as a single exit for every failed lookup. Each break jumps past
    // the constructor call to the error code after the block, while a successful run returns from
    // inside the block and never reaches that code.
    missingId: {
      // Lookups run in this order, so if several views are absent, the error names the first one
      // in this sequence; for example, bt_login is reported before cv_wallet.
      id = R.id.bt_login;
      // findChildViewById is generic, and its result is cast to the variable's declared type. A
      // view with this id but of another class therefore fails with a ClassCastException rather
      // than taking the missing-id path.
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cv_wallet;
      PricingComposeView cvWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvWallet == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper whose visibility is applied to the views it references,
      // so these two fields let a caller show or hide each referenced set as one unit.
      id = R.id.group_logged_in;
      Group groupLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (groupLoggedIn == null) {
        break missingId;
      }

      id = R.id.group_visitor;
      Group groupVisitor = ViewBindings.findChildViewById(rootView, id);
      if (groupVisitor == null) {
        break missingId;
      }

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

      id = R.id.iv_daltalor_logo;
      ImageView ivDaltalorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDaltalorLogo == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.layout_addresses;
      ConstraintLayout layoutAddresses = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddresses == null) {
        break missingId;
      }

      id = R.id.layout_favorites;
      ConstraintLayout layoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorites == null) {
        break missingId;
      }

      id = R.id.layout_orders;
      ConstraintLayout layoutOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrders == null) {
        break missingId;
      }

      // The included toolbar is fetched as a plain View and then wrapped by ToolbarBinding.bind,
      // so the field exposes the included layout's own views through a nested binding.
      id = R.id.toolbar_account;
      View toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind is thrown at this point, before the remaining ids,
      // starting with tv_ask_questions, are checked.
      ToolbarBinding binding_toolbarAccount = ToolbarBinding.bind(toolbarAccount);

      id = R.id.tv_ask_questions;
      AppCompatTextView tvAskQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestions == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_lists;
      AppCompatTextView tvLists = ViewBindings.findChildViewById(rootView, id);
      if (tvLists == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile;
      AppCompatTextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate_daltalor;
      AppCompatTextView tvRateDaltalor = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDaltalor == null) {
        break missingId;
      }

      id = R.id.tv_return_policy;
      AppCompatTextView tvReturnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPolicy == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share_daltalor_app;
      AppCompatTextView tvShareDaltalorApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDaltalorApp == null) {
        break missingId;
      }

      id = R.id.tv_tax_registration;
      AppCompatTextView tvTaxRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRegistration == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      AppCompatTextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_txt;
      AppCompatTextView tvWalletTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTxt == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.view_share_daltalor_app;
      View viewShareDaltalorApp = ViewBindings.findChildViewById(rootView, id);
      if (viewShareDaltalorApp == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments must follow the constructor's
      // parameter order exactly, because many share a type and a swap would compile but bind the
      // wrong views; for example, tvSetting and tvShareDaltalorApp are both AppCompatTextView.
      return new FragmentAccountBinding((LinearLayout) rootView, btLogin, cvWallet, groupLoggedIn,
          groupVisitor, ivFacebook, ivInstagram, ivLinkedin, ivDaltalorLogo, ivTwitter,
          layoutAddresses, layoutFavorites, layoutOrders, binding_toolbarAccount, tvAskQuestions,
          tvContactUs, tvLists, tvMobileNumber, tvMyProfile, tvPrivacyPolicy, tvRateDaltalor,
          tvReturnPolicy, tvSetting, tvShareDaltalorApp, tvTaxRegistration, tvTermsOfService,
          tvUserName, tvWalletTxt, viewSetting, viewShareDaltalorApp);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName turns that
    // int into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException with the resource name appended. A
    // layout that loses or renames one of these ids therefore fails at bind time, not later when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
