package app.base;

import android.text.Editable;
import android.text.TextWatcher;

import app.camera.MultiTaskRunnable;
import inc.techxonia.icemedicalreportsemergency.utils.custom.RegularEditText;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import ui.binding.SearchBarBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Runs the search 50 ms after each text change rather than inside the callback.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final GenericSearchActivity activity;
    public SearchTextWatcher(GenericSearchActivity activity) {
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
        SearchBarBinding binding = this.activity.binding;
        if (binding == null) {
            // This call throws, so binding is non-null below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((RegularEditText) binding.searchEditText).postDelayed((Runnable) (new MultiTaskRunnable(activity, s, 20)), 50L);
    }
}
