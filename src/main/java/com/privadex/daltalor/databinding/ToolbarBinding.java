/*
 * Binds the main toolbar layout, whose root is an AppBarLayout, to its Toolbar, a title text and
 * six image views (add to list, clear cart, favorite, logo, search, share). Unlike the sheet
 * bindings it has no inflate method, so callers obtain the root view themselves and pass it to
 * bind. bind casts the root, resolves the children in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privadex.daltalor.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets both from the one cast root.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivAddToList;

  @NonNull
  public final ImageView ivClearCart;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * rootView and appbarLayout are separate parameters, but bind passes the same view for both.
   */
  public ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView ivAddToList, @NonNull ImageView ivClearCart, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSearch, @NonNull ImageView ivShare,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivAddToList = ivAddToList;
    this.ivClearCart = ivClearCart;
    this.ivFavorite = ivFavorite;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared to return View; callers that need AppBarLayout methods can use rootView or
   * appbarLayout instead of casting.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, since the lookups below examine only the root's
    // descendants; a root that is not an AppBarLayout fails here before any lookup.
    AppBarLayout appbarLayout = (AppBarLayout) rootView;

    int id;
    missingId: {
      // The lookup below names the R.id constant directly, which has the same value as id; id is
      // kept up to date only so the error message can name the failing view.
      id = R.id.ivAddToList;
      ImageView ivAddToList = ViewBindings.findChildViewById(rootView, R.id.ivAddToList);
      if (ivAddToList == null) {
        break missingId;
      }

      id = R.id.ivClearCart;
      ImageView ivClearCart = ViewBindings.findChildViewById(rootView, R.id.ivClearCart);
      if (ivClearCart == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, R.id.ivFavorite);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutImageTitle;
      ConstraintLayout layoutImageTitle = ViewBindings.findChildViewById(rootView, R.id.layoutImageTitle);
      if (layoutImageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views.
      return new ToolbarBinding((AppBarLayout) rootView, appbarLayout, ivAddToList, ivClearCart,
          ivFavorite, ivLogo, ivSearch, ivShare, toolbar, tvTitle);
    }
    // getResourceName gives the full name, for example "com.privadex.daltalor:id/ivSearch", so
    // the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null result, so a returned binding always has every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
