/*
 * Binds a second-level toolbar layout, an AppBarLayout root, to its Toolbar, a search image, a
 * timer image with a count text, and title and second-title texts. There is no inflate method;
 * callers pass an existing root to bind, which casts it, finds the six children by id in a fixed
 * order, and throws on the first one absent.
 */
package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.privadex.daltalor.R;

public final class ToolbarSecondLevelBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTimerIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSecondTitle;

  @NonNull
  public final AppCompatTextView tvTimerCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ToolbarSecondLevelBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTimerIcon, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvSecondTitle, @NonNull AppCompatTextView tvTimerCount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivSearch = ivSearch;
    this.ivTimerIcon = ivTimerIcon;
    this.toolbar = toolbar;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTimerCount = tvTimerCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSecondLevelBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not an AppBarLayout fails with ClassCastException before any
    // child lookup runs.
    AppBarLayout appbarLayout = (AppBarLayout) rootView;

    int id;
    missingId: {
      // id and the literal R.id argument carry the same value; keeping id updated is what lets the
      // throw name the failing view.
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      // ivTimerIcon is also required by the replacements bar binding under the same id; each bind
      // searches only the root it is given.
      id = R.id.ivTimerIcon;
      ImageView ivTimerIcon = ViewBindings.findChildViewById(rootView, R.id.ivTimerIcon);
      if (ivTimerIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSecondTitle;
      AppCompatTextView tvSecondTitle = ViewBindings.findChildViewById(rootView, R.id.tvSecondTitle);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tvTimerCount;
      AppCompatTextView tvTimerCount = ViewBindings.findChildViewById(rootView, R.id.tvTimerCount);
      if (tvTimerCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; appbarLayout and rootView receive the same
      // view.
      return new ToolbarSecondLevelBinding((AppBarLayout) rootView, appbarLayout, ivSearch,
          ivTimerIcon, toolbar, tvSecondTitle, tvTimerCount, tvTitle);
    }
    // Yields a full name such as "com.privadex.daltalor:id/tvTimerCount", which makes the
    // message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Order matters for reporting: with tvSecondTitle and tvTitle both absent, the message names
    // tvSecondTitle because it is tried first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
