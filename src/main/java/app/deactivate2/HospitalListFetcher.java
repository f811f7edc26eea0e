/*
 * Loads the signed-in user's hospital rows through the DAO in the fragment's HospitalRepository
 * and returns them as a coroutine body's value. Hospitals are filtered by user id only, whatever
 * the fragment's mode. When the repository is unset, the body returns null.
 */
package app.deactivate2;

import app.data.queries.HospitalQueries;
import app.viewmodel.HospitalRepository;

import util.CountryCodeMap;

import data.session.SessionUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.hospital.HospitalEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getHospitalAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class HospitalListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<HospitalEntity>>, Object> {
    // The body reads hospitalRepository from this field each time it runs, not when the lambda was
    // constructed.
    public final DeleteAccountFragment fragment;

    public HospitalListFetcher( DeleteAccountFragment fragment, Continuation<? super HospitalListFetcher> completion) {
        // Arity 2 covers Function2's scope and continuation arguments. The completion continuation
        // receives the list.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CountryCodeMap.throwOnFailure(p0);
        HospitalRepository hospitalRepository = this.fragment.hospitalRepository;
        if (hospitalRepository != null) {
            HospitalQueries hospitalQueries = HospitalQueries.INSTANCE;
            String userId = SessionUtils.getAuthUserId();
            // Throws NullPointerException when no auth user id is available, so the query never
            // carries a null id.
            Intrinsics.checkNotNullExpressionValue(userId, "getAuthUserId()");
            SimpleSQLiteQuery rawQuery = hospitalQueries.fetchDataWithUserIdQuery(userId);
            // Throws if the query builder returned null, so the DAO is never handed a null query.
            Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");

            return hospitalRepository.repository.dao.getAllData(rawQuery);
        }
        // The caller receives null, not an empty list, when the fragment has no
        // HospitalRepository.
        return null;
    }

    
    @Override
    public Object invoke( CoroutineScope coroutineScope,  Continuation<? super List<HospitalEntity>> continuation) {
        // Runs the body directly on a new instance for the same fragment. The body never suspends,
        // so the result is returned at once.
        return new HospitalListFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    
    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> obj) {
        // Used by the coroutine machinery to begin a run. p1 is unused because the fragment is the
        // only captured state.
        return (Continuation<Unit>) (Continuation) new HospitalListFetcher(this.fragment, (Continuation) obj);
    }
}
