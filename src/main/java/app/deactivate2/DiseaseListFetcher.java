/*
 * Loads the signed-in user's disease rows through the DAO behind the fragment's DiseaseViewModel
 * as a coroutine body. In profile mode the query filters by both the auth user id and the
 * fragment's profileId. Otherwise it filters by user id alone. The DAO result is returned, or null
 * when the view model is not set.
 */
package app.deactivate2;

import app.data.queries.DiseaseQuery;
import app.viewmodel.DiseaseViewModel;

import util.CountryCodeMap;

import data.session.SessionUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getDiseaseListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class DiseaseListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    // The body reads isProfileMode, profileId and diseaseViewModel from this field on every run,
    // so it sees their values when the body executes, not when the lambda was created.
    public final DeleteAccountFragment fragment;

    public DiseaseListFetcher( DeleteAccountFragment fragment, Continuation<? super DiseaseListFetcher> completion) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation. The
        // completion continuation receives the returned list.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CountryCodeMap.throwOnFailure(it);
        if (this.fragment.isProfileMode) {
            DiseaseViewModel diseaseViewModel = this.fragment.diseaseViewModel;

            if (diseaseViewModel != null) {
                DiseaseQuery diseaseQuery = DiseaseQuery.INSTANCE;
                String userId = SessionUtils.getAuthUserId();
                // Throws NullPointerException when no auth user id exists, so the query never
                // carries a null id.
                Intrinsics.checkNotNullExpressionValue(userId, "getAuthUserId()");
                String str = this.fragment.profileId;
                // Profile mode depends on profileId being set. A null value throws here, before
                // the query is built.
                Intrinsics.checkNotNull(str);
                SimpleSQLiteQuery rawQuery = diseaseQuery.fetchDataWithUserIdAndProfileIdQuery(userId, str);
                return diseaseViewModel.repository.dao.getAllData(rawQuery);
            }
        } else {
            DiseaseViewModel diseaseViewModel2 = this.fragment.diseaseViewModel;
            if (diseaseViewModel2 != null) {
                DiseaseQuery diseaseQuery2 = DiseaseQuery.INSTANCE;
                String userId2 = SessionUtils.getAuthUserId();
                Intrinsics.checkNotNullExpressionValue(userId2, "getAuthUserId()");
                SimpleSQLiteQuery rawQuery2 = diseaseQuery2.fetchDataWithUserIdQuery(userId2);
                return diseaseViewModel2.repository.dao.getAllData(rawQuery2);
            }
        }
        // Reached when the view model is null in either branch. The caller receives null rather
        // than a list.
        return null;
    }

    
    @Override
    public Object invoke( CoroutineScope coroutineScope,  Continuation<?> continuation) {
        // Runs the body at once on a fresh instance sharing the same fragment. The body has no
        // suspension points, so the DAO result comes straight back.
        return new DiseaseListFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    
    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> obj) {
        // Used by the coroutine machinery to begin a run. p1 is ignored because the fragment is
        // the only captured state.
        return (Continuation<Unit>) (Continuation) new DiseaseListFetcher(this.fragment, (Continuation) obj);
    }
}
