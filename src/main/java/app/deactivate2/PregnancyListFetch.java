/*
 * Queries pregnancy records for the logged-in user through alertViewModel's repository, choosing
 * the per-profile query when hasProfileId holds and the user-only query otherwise. create hands
 * back a new copy for the given continuation, invoke runs a new copy directly, and invokeSuspend
 * returns the DAO result or null.
 */
package app.deactivate2;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.data.queries.PregnancyQueries;
import app.viewmodel.AlertViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getPregnancyListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class PregnancyListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountFragment fragment;

    public PregnancyListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super PregnancyListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each run's continuation separate while all of them share
        // one fragment.
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new PregnancyListFetch(this.fragment, (Continuation<? super PregnancyListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new PregnancyListFetch(this.fragment, (Continuation<? super PregnancyListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        AlertViewModel viewModel;
        SupportSQLiteQuery rawQuery;
        // Both branches read the same view model and return null when it is missing; only the
        // query differs. Example: hasProfileId true with profileId "p1" gives the user-and-profile
        // query, false gives the user-only query.
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.alertViewModel;
            if (viewModel == null) {
                return null;
            }
            rawQuery = PregnancyQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.alertViewModel;
            if (viewModel == null) {
                return null;
            }
            PregnancyQueries instance = PregnancyQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        // Returned unchanged; the caller receives the DAO's result typed as Object.
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
