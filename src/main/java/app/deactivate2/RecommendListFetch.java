/*
 * Gathers recommendation rows for the current user from noteViewModel's DAO, filtered by profile
 * when the fragment holds a profile id. The lambda object only carries the fragment; every call to
 * create or invoke makes a new one, and invokeSuspend reads fragment state and runs the query in
 * one synchronous pass.
 */
package app.deactivate2;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.data.queries.RecommendQueries;
import app.viewmodel.NoteViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getRecommendListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class RecommendListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountFragment fragment;

    // Arity 2 lines up with the Function2 interface; the continuation passed in is where the
    // result is delivered.
    public RecommendListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super RecommendListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new RecommendListFetch(this.fragment, (Continuation<? super RecommendListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new RecommendListFetch(this.fragment, (Continuation<? super RecommendListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        NoteViewModel viewModel;
        SupportSQLiteQuery rawQuery;
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.noteViewModel;
            if (viewModel == null) {
                return null;
            }
            // If hasProfileId is true while profileId is null, requireNonNull throws
            // NullPointerException out of invokeSuspend.
            rawQuery = RecommendQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.noteViewModel;
            if (viewModel == null) {
                return null;
            }
            RecommendQueries instance = RecommendQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            // No profile id is passed here, so the fragment's profileId may be null on this
            // branch.
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
