/*
 * Handles the getting-started WebView of GettingStartedFragment. Every navigation stays inside the
 * same WebView, and each finished page decides how the fragment leaves its loading state. With no
 * network only the progress bar is hidden. Otherwise the fragment's timeoutTask is posted on its
 * handler with a 2000 ms delay, and if posting throws, the same reveal is done at once.
 */
package app.account.ui;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listeners.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GettingStartedWebClient extends WebViewClient {
    /**
     * Supplies the context, binding, handler and timeoutTask used in onPageFinished.
     */
    public final GettingStartedFragment fragment;

    public GettingStartedWebClient(GettingStartedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // Loading the URL here and returning true keeps every link inside this WebView instead of
        // handing it to another app. When view is null the request is still consumed.
        if (view != null) {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // Without a network the action layouts keep the visibility they already have, so only the
        // progress bar goes away.
        if (!ViewUtils.isNetworkAvailable(fragment.getSafeContext())) {
            com.google.android.material.datepicker.c_2 binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = (ProgressBar) binding.f;
            progressBar.setVisibility(View.GONE);
            return;
        }
        try {
            GettingStartedFragment fragment = this.fragment;
            Handler handler = fragment.handler;
            Runnable timeoutTask = fragment.timeoutTask;
            // onPageFinished can run once for every page loaded, and each run posts another task.
            // A repeated run only re-applies the same visibility.
            handler.postDelayed(timeoutTask, 2000L);
        } catch (Exception unused) {
            com.google.android.material.datepicker.c_2 binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar2 = (ProgressBar) binding2.f;
            progressBar2.setVisibility(View.GONE);
            com.google.android.material.datepicker.c_2 binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) binding3.d;
            constraintLayout.setVisibility(View.VISIBLE);
            com.google.android.material.datepicker.c_2 binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout2 = (ConstraintLayout) binding4.c;
            constraintLayout2.setVisibility(View.VISIBLE);
        }
    }
}
