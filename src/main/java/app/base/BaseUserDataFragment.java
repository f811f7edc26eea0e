/*
 * Abstract fragment base that obtains a SessionViewModel scoped to this fragment once the view is
 * created, and exposes a userData slot for subclasses to fill; nothing here assigns userData.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.SessionViewModel;

import payment.PaymentEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseUserDataFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;

    @NotNull
    public SessionViewModel viewModel;
    public PaymentEntity userData;


    @Override
    public void onViewCreated(final @NotNull View view, final @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The provider is keyed to this fragment, so viewModel stays null until onViewCreated has
        // run.
        viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
    }
}
