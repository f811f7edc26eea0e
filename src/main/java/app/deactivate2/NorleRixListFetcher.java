/*
 * Loads the signed-in user's NorleRix rows through the DAO of the fragment's NorleRixRepository as
 * a coroutine body. In profile mode the query filters by both the auth user id and the fragment's
 * profileId. Otherwise it filters by user id alone. The DAO result is returned, or null when that
 * object is unset.
 */
package app.deactivate2;

import app.data.queries.NorleRixQuery;
import app.viewmodel.NorleRixRepository;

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

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getNorleRixListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class NorleRixListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    // The body reads isProfileMode, profileId and norleRixViewModel from this field each run, so
    // it uses their values at run time rather than when the lambda was built.
    public final DeleteAccountFragment fragment;

    public NorleRixListFetcher( DeleteAccountFragment fragment, Continuation<? super NorleRixListFetcher> completion) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation. The
        // completion continuation receives the returned list.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CountryCodeMap.throwOnFailure(p0);
        if (this.fragment.isProfileMode) {
            // The fragment field is named norleRixViewModel but holds a NorleRixRepository. Its
            // repository.dao chain runs the query.
            NorleRixRepository norleRixRepository = this.fragment.norleRixViewModel;

            if (norleRixRepository != null) {
                NorleRixQuery norleRixQuery = NorleRixQuery.INSTANCE;
                String userId = SessionUtils.getAuthUserId();
                // Throws NullPointerException when there is no auth user id, before any query is
                // built.
                Intrinsics.checkNotNullExpressionValue(userId, "getAuthUserId()");
                String str = this.fragment.profileId;
                // Profile mode needs profileId. A null value throws here, so a profile query is
                // never built without it.
                Intrinsics.checkNotNull(str);
                SimpleSQLiteQuery rawQuery = norleRixQuery.fetchDataWithUserIdAndProfileIdQuery(userId, str);
                return norleRixRepository.repository.dao.getAllData(rawQuery);
            }
        } else {
            // Reads the same field as the profile branch. Only the query shape differs, filtering
            // by user id without a profile id.
            NorleRixRepository norleRixRepository2 = this.fragment.norleRixViewModel;
            if (norleRixRepository2 != null) {
                NorleRixQuery norleRixQuery2 = NorleRixQuery.INSTANCE;
                String userId2 = SessionUtils.getAuthUserId();
                Intrinsics.checkNotNullExpressionValue(userId2, "getAuthUserId()");
                SimpleSQLiteQuery rawQuery2 = norleRixQuery2.fetchDataWithUserIdQuery(userId2);
                return norleRixRepository2.repository.dao.getAllData(rawQuery2);
            }
        }
        // Reached only when norleRixViewModel is null. Callers must handle a null list.
        return null;
    }

    
    @Override
    public Object invoke( CoroutineScope coroutineScope,  Continuation<?> continuation) {
        // Runs the body immediately on a fresh instance bound to the same fragment. The body has
        // no suspension points, so the DAO result comes back directly.
        return new NorleRixListFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    
    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> obj) {
        // Called by the coroutine machinery to start a run. p1 is ignored because the fragment is
        // the only captured state.
        return (Continuation<Unit>) (Continuation) new NorleRixListFetcher(this.fragment, (Continuation) obj);
    }
}
