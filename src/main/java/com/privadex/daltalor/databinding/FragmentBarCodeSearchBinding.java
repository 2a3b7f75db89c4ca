package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * The type Fragment bar code search binding.
 */
public final class FragmentBarCodeSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Toolbar search.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarSearch;

  /**
   * The Zxingview.
   */
  @NonNull
  public final ZXingView zxingview;

  /**
   * Stores the three references unchecked. zxingview is only held here, so starting or stopping
   * the scanner is up to the caller.
   */
  public FragmentBarCodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarSecondLevelBinding toolbarSearch, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.toolbarSearch = toolbarSearch;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
