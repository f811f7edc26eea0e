/*
 * Returns the medication list for the session's user from feedViewModel's repository DAO, scoped
 * to a single profile only when the fragment reports a profile id. Each run uses a fresh instance
 * holding the fragment reference, and the work finishes inside invokeSuspend without suspending.
 */
package app.deactivate2;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.data.queries.MedicationQueries;
import app.viewmodel.FeedViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getMedicationListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class MedicationListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    // A reference to the fragment, not a copy; feedViewModel, hasProfileId and profileId are read
    // from it on each run.
    public final DeleteAccountFragment fragment;

    public MedicationListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super MedicationListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new MedicationListFetch(this.fragment, (Continuation<? super MedicationListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new MedicationListFetch(this.fragment, (Continuation<? super MedicationListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Handles the resume value first; the body has no suspending calls, so this is the only
        // use of obj.
        CountryCodeMap.throwOnFailure(obj);
        FeedViewModel viewModel;
        SupportSQLiteQuery rawQuery;
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.feedViewModel;
            if (viewModel == null) {
                return null;
            }
            // Both ids come from outside this class: the user id from SessionUtils and the profile
            // id from the fragment, which must be non-null on this branch.
            rawQuery = MedicationQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.feedViewModel;
            if (viewModel == null) {
                return null;
            }
            MedicationQueries instance = MedicationQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
