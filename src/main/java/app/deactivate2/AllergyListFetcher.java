/*
 * Loads the signed-in user's allergy rows through the DAO behind the fragment's AllergyViewModel
 * and returns them as the value of a coroutine body. In profile mode the query filters by both the
 * auth user id and the fragment's profileId. Otherwise it filters by user id alone. When the view
 * model is unset, the body returns null.
 */
package app.deactivate2;

import app.data.queries.AllergyQuery;
import app.viewmodel.AllergyViewModel;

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

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getAllergyListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class AllergyListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    // The body reads isProfileMode, profileId and allergyViewModel from this field each time it
    // runs, so it sees their values at run time, not when the lambda was built.
    public final DeleteAccountFragment fragment;

    public AllergyListFetcher( DeleteAccountFragment fragment, Continuation<? super AllergyListFetcher> completion) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation. The completion continuation receives the returned list.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CountryCodeMap.throwOnFailure(it);
        if (this.fragment.isProfileMode) {
            AllergyViewModel allergyViewModel = this.fragment.allergyViewModel;

            if (allergyViewModel != null) {
                AllergyQuery allergyQuery = AllergyQuery.INSTANCE;
                String userId = SessionUtils.getAuthUserId();
                // Throws NullPointerException when no auth user id is available, so no query is
                // ever built with a null id.
                Intrinsics.checkNotNullExpressionValue(userId, "getAuthUserId()");
                String str = this.fragment.profileId;
                // Profile mode requires profileId. A null value throws here, before any query is
                // built.
                Intrinsics.checkNotNull(str);
                SimpleSQLiteQuery rawQuery = allergyQuery.fetchDataWithUserIdAndProfileIdQuery(userId, str);
                return allergyViewModel.repository.dao.getAllData(rawQuery);
            }
        } else {
            AllergyViewModel allergyViewModel2 = this.fragment.allergyViewModel;
            if (allergyViewModel2 != null) {
                AllergyQuery allergyQuery2 = AllergyQuery.INSTANCE;
                String userId2 = SessionUtils.getAuthUserId();
                Intrinsics.checkNotNullExpressionValue(userId2, "getAuthUserId()");
                SimpleSQLiteQuery rawQuery2 = allergyQuery2.fetchDataWithUserIdQuery(userId2);
                return allergyViewModel2.repository.dao.getAllData(rawQuery2);
            }
        }
        // Reached when the view model is null in either mode. The caller then gets null instead of
        // a list.
        return null;
    }

    
    @Override
    public Object invoke( CoroutineScope coroutineScope,  Continuation<?> continuation) {
        // Runs the body at once on a fresh instance bound to the same fragment. The body has no
        // suspension points, so the DAO result comes back directly.
        return new AllergyListFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    
    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> obj) {
        // Called by the coroutine machinery to start a run. p1 is ignored because the fragment is
        // the only captured state.
        return (Continuation<Unit>) (Continuation) new AllergyListFetcher(this.fragment, (Continuation) obj);
    }
}
