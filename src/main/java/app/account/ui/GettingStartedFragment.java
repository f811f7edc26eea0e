/*
 * Shows a getting-started page in a WebView and keeps the screen's two action layouts hidden until
 * the page has loaded. onViewCreated shows the progress bar, hides both layouts and loads the page
 * through a GettingStartedWebClient. Two seconds after a page finishes, that client runs
 * timeoutTask on handler, which hides the progress bar and shows the layouts. Without a network
 * the client only hides the progress bar. onStop removes any pending task, and the two layouts
 * send clicks to a ClickRouter with code 9 and a ClickListener with code 7.
 */
package app.account.ui;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BaseFragment;
import app.clicks.ClickRouter;
import app.events.ClickListener;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple {@link Fragment} subclass.
 */

public final class GettingStartedFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by timeoutTask and by GettingStartedWebClient, which throws an
     * uninitialized-property error if it finds null.
     */
    public com.google.android.material.datepicker.c_2 binding;
    public final static int DEFAULT_FLAG = 0;

    /**
     * GettingStartedWebClient posts timeoutTask on this handler, and onStop removes it.
     */
    public Handler handler;
    /**
     * Reads binding when it runs rather than when it is created, so it must not run before
     * onCreateView has built the binding.
     */
    public Runnable timeoutTask;

    /**
     * The handler is bound to the Looper of the constructing thread. checkNotNull throws if that
     * thread has no Looper, so the fragment must be created on a Looper thread such as the main
     * thread.
     */
    public GettingStartedFragment() {
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        handler = new Handler(looper);
        timeoutTask = () -> {
            ((ProgressBar) binding.f).setVisibility(View.GONE);
            ((ConstraintLayout) binding.d).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.c).setVisibility(View.VISIBLE);
        };
    }


    /**
     * Uses the same required-view chain as the change-password form: seven children are looked up
     * with id2 tracking the current one, and the first missing view ends in a NullPointerException
     * naming it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflaterView = inflater.inflate(R.layout.fragment_before_starting, container, false);
        int id2 = R.id.cl_accept;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflaterView, id2);
        if (constraintLayout != null) {
            id2 = R.id.cl_cancel;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflaterView, id2);
            if (constraintLayout2 != null) {
                id2 = R.id.guideline3;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflaterView, id2);
                if (guideline != null) {
                    id2 = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflaterView, id2);
                    if (progressBar != null) {
                        id2 = R.id.tv_accept;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflaterView, id2);
                        if (textView != null) {
                            id2 = R.id.tv_cancel;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflaterView, id2);
                            if (textView2 != null) {
                                id2 = R.id.webview;
                                WebView webView = (WebView) ViewBindings.findChildViewById(inflaterView, id2);
                                if (webView != null) {
                                    binding = new com.google.android.material.datepicker.c_2((ConstraintLayout) inflaterView, constraintLayout, constraintLayout2, guideline, progressBar, textView, textView2, webView, 1);
                                    ConstraintLayout binding2= binding.a();
                                    Intrinsics.checkNotNullExpressionValue(binding2, "binding.root");
                                    return binding2;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflaterView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The loading state is set before the page load starts, so both layouts stay gone until
        // the web client reveals them.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((ProgressBar) binding.f).setVisibility(View.VISIBLE);
        ((ConstraintLayout) binding.d).setVisibility(View.GONE);
        ((ConstraintLayout) binding.c).setVisibility(View.GONE);

        ((WebView) binding.i).setWebViewClient(new WebViewClient());
        // This client replaces the plain WebViewClient set just above. The URL is the server base
        // URL followed by auth/gettingStarted?language= and the session language; for example,
        // language "en" gives <base>auth/gettingStarted?language=en.
        GettingStartedWebClient ChatBotClient = new GettingStartedWebClient(this);

        ((WebView) binding.i).setWebViewClient(ChatBotClient);
        ((WebView) binding.i).loadUrl(androidx.activity.TextHelpers.builderOf(app.api.ServerAddress.baseUrl(), "auth/gettingStarted?language=")
                .append(MainApplication.getSessionManager().getLanguage()).toString());

        ((ConstraintLayout) binding.c).setOnClickListener(new ClickRouter(this, 9));
        ((ConstraintLayout) binding.d).setOnClickListener(new ClickListener(this, 7));


    }

    /**
     * Removing the callback stops a page that finished just before the stop from changing views
     * two seconds later while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(timeoutTask);

    }
}
