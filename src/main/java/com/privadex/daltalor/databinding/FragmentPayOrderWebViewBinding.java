package com.privadex.daltalor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the payment web page and its progress bar. While this object stays reachable, the WebView
 * it points to stays reachable as well.
 */
public final class FragmentPayOrderWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webPage;

    public FragmentPayOrderWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull WebView webPage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webPage = webPage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
