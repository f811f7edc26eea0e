/*
 * Gets vaccine records for the current user from deviceViewModel's repository DAO, choosing a
 * profile-filtered query whenever the fragment's hasProfileId is true. A fresh instance per create
 * or invoke carries the fragment, and invokeSuspend reads its state, builds the query and returns
 * the DAO result, or null if deviceViewModel is unset.
 */
package app.deactivate2;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.data.queries.VaccineQueries;
import app.viewmodel.DeviceViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getVaccineListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class VaccineListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountFragment fragment;

    // Arity 2 matches Function2; the continuation is the completion for this run.
    public VaccineListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super VaccineListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Used when the lambda is started as a coroutine; the first argument is not stored.
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new VaccineListFetch(this.fragment, (Continuation<? super VaccineListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new VaccineListFetch(this.fragment, (Continuation<? super VaccineListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        DeviceViewModel viewModel;
        SupportSQLiteQuery rawQuery;
        // The flag decides the query; on both branches the view model null check comes first, so
        // no id is read without a DAO to use it.
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.deviceViewModel;
            if (viewModel == null) {
                return null;
            }
            rawQuery = VaccineQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.deviceViewModel;
            if (viewModel == null) {
                return null;
            }
            VaccineQueries instance = VaccineQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
