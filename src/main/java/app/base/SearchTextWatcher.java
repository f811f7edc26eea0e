package app.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.camera.MultiTaskRunnable;
import app.camera.ShowMessageRunnable;

import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import ui.binding.SearchBarBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Empty text is reported at once and hides the search icon. Non-empty text shows the icon and is
 * reported by a runnable posted on the icon 50 ms later. Built for GenericSearchActivity, it runs
 * that screen's filter 50 ms after each change instead.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SortableListFragment.SortListener listener;
    public final SearchBarBinding binding;
    public final GenericSearchActivity activity;

    public SearchTextWatcher(SortableListFragment.SortListener listener, SearchBarBinding binding) {
        this.listener = listener;
        this.binding = binding;
        this.activity = null;
    }

    public SearchTextWatcher(GenericSearchActivity activity) {
        this.listener = null;
        this.binding = activity.binding;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(@NotNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (activity != null) {
            // The screen's binding is read at each change, not when the watcher was built.
            SearchBarBinding binding = activity.binding;
            if (binding == null) {
                // This call throws, so binding is non-null below.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((View) binding.searchEditText).postDelayed(new MultiTaskRunnable(activity, s, 20), 50L);
            return;
        }

        if (s.equals("") || s.length() == 0) {
            listener.onSearchChanged("");
            this.binding.ivCloseButton.setVisibility(View.GONE);
        } else {
            this.binding.ivCloseButton.setVisibility(View.VISIBLE);

            final SortableListFragment.SortListener searchListener = listener;
            // Every non-empty change posts its own runnable; earlier runnables are not removed.
            this.binding.ivCloseButton.postDelayed(new ShowMessageRunnable(searchListener, s.toString(), 10), 50L);
        }

    }
}
