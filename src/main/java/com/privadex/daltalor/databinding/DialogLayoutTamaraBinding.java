/*
 * Gives typed access to a dialog layout holding a close ImageView and a WebView inside a
 * ConstraintLayout root. inflate builds the views and passes the root to bind, which also serves
 * views inflated elsewhere; the WebView is only located here, with no settings or content applied.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privadex.daltalor.R;

public final class DialogLayoutTamaraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTamaraClose;

  @NonNull
  public final WebView webViewTamara;

  public DialogLayoutTamaraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTamaraClose, @NonNull WebView webViewTamara) {
    this.rootView = rootView;
    this.imgTamaraClose = imgTamaraClose;
    this.webViewTamara = webViewTamara;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutTamaraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutTamaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attach is false; addView below attaches when
    // requested, so a true flag with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_layout_tamara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutTamaraBinding bind(@NonNull View rootView) {
    int id;
    // The close image is looked up before the web view; a null at either step breaks out with id
    // pointing at that view, so the message names the first one absent.
    missingId: {
      id = R.id.img_tamara_close;
      ImageView imgTamaraClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTamaraClose == null) {
        break missingId;
      }

      id = R.id.web_view_tamara;
      WebView webViewTamara = ViewBindings.findChildViewById(rootView, id);
      if (webViewTamara == null) {
        break missingId;
      }

      return new DialogLayoutTamaraBinding((ConstraintLayout) rootView, imgTamaraClose,
          webViewTamara);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
