/*
 * Abstract fragment base whose only job is to obtain a SessionViewModel scoped to this fragment
 * once its view is created, for subclasses to use.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.SessionViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseViewModelFragment extends BaseFragment {
    @NotNull
    public SessionViewModel viewModel;

    @Override
    public void onViewCreated(final @NotNull View view, final @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // This runs after the super call, so a subclass that reads viewModel before this point
        // sees null.
        viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
    }
}
