/*
 * Retrieves surgery records for the logged-in user through eventViewModel's repository DAO,
 * limited to one profile when the fragment flags a profile id. The instance holds only the
 * fragment; create and invoke both make a new one, and invokeSuspend picks a query and returns the
 * DAO result in a single pass.
 */
package app.deactivate2;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.data.queries.SurgeryQueries;
import app.viewmodel.EventViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getSurgeryListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class SurgeryListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    // A live reference, so eventViewModel, hasProfileId and profileId are whatever the fragment
    // holds when invokeSuspend runs.
    public final DeleteAccountFragment fragment;

    public SurgeryListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super SurgeryListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new SurgeryListFetch(this.fragment, (Continuation<? super SurgeryListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is discarded; the fresh instance is resumed directly with Unit.
        return new SurgeryListFetch(this.fragment, (Continuation<? super SurgeryListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        EventViewModel viewModel;
        SupportSQLiteQuery rawQuery;
        // Each branch repeats the null check on eventViewModel and returns null before any query
        // exists; only the query builder differs.
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.eventViewModel;
            if (viewModel == null) {
                return null;
            }
            rawQuery = SurgeryQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.eventViewModel;
            if (viewModel == null) {
                return null;
            }
            SurgeryQueries instance = SurgeryQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
