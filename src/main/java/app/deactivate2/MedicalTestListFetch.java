/*
 * Fetches the medical test records for the current auth user through the fragment's statsViewModel
 * repository DAO, adding a profile filter when hasProfileId is true. invoke and create both wrap
 * the same fragment in a new instance, and invokeSuspend then builds the query and returns the DAO
 * result in a single step.
 */
package app.deactivate2;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.data.queries.MedicalTestQueries;
import app.viewmodel.StatsViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getMedicalTestListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class MedicalTestListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountFragment fragment;

    // Passes arity 2 to SuspendLambda to match Function2, with the continuation as the completion
    // that receives the result.
    public MedicalTestListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super MedicalTestListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new MedicalTestListFetch(this.fragment, (Continuation<? super MedicalTestListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is unused; the new instance is run straight through invokeSuspend
        // with Unit as the resume value, not through create.
        return new MedicalTestListFetch(this.fragment, (Continuation<? super MedicalTestListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        StatsViewModel viewModel;
        SupportSQLiteQuery rawQuery;
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.statsViewModel;
            // Checked before the query is built, so a missing view model skips the session user
            // lookup entirely and yields null.
            if (viewModel == null) {
                return null;
            }
            rawQuery = MedicalTestQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.statsViewModel;
            if (viewModel == null) {
                return null;
            }
            MedicalTestQueries instance = MedicalTestQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
