package app.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.camera.ShowMessageRunnable;

import ui.binding.SearchBarBinding;

/**
 * Empty text is reported at once and hides the search icon. Non-empty text shows the icon and is
 * reported by a runnable posted on the icon 50 ms later.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SortableListFragment.SortListener listener;
    public final SearchBarBinding binding;

    public SearchTextWatcher(SortableListFragment.SortListener listener, SearchBarBinding binding) {
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.equals("") || s.length() == 0) {
            listener.onSearchChanged("");
            this.binding.searchIcon.setVisibility(View.GONE);
        } else {
            this.binding.searchIcon.setVisibility(View.VISIBLE);

            final SortableListFragment.SortListener searchListener = listener;
            // Every non-empty change posts its own runnable; earlier runnables are not removed.
            this.binding.searchIcon.postDelayed(new ShowMessageRunnable(searchListener, s, 10), 50L);
        }

    }
}
