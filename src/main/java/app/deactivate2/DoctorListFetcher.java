/*
 * Loads the signed-in user's doctor rows through the DAO of the fragment's DoctorViewModel as a
 * coroutine body. Doctors are filtered by user id only, regardless of profile mode. When the view
 * model is unset, the body returns null.
 */
package app.deactivate2;

import app.data.queries.DoctorQuery;
import app.viewmodel.DoctorViewModel;

import util.CountryCodeMap;

import data.session.SessionUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import doctor.Doctor;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getDoctorAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class DoctorListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<Doctor>>, Object> {
    // The body reads doctorViewModel from this field each run, not when the lambda is built.
    public final DeleteAccountFragment fragment;

    public DoctorListFetcher( DeleteAccountFragment fragment, Continuation<? super DoctorListFetcher> completion) {
        // Arity 2 covers Function2's scope and continuation arguments. The completion continuation
        // receives the list.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CountryCodeMap.throwOnFailure(p0);
        DoctorViewModel doctorViewModel = this.fragment.doctorViewModel;
        if (doctorViewModel != null) {
            String userId = SessionUtils.getAuthUserId();
            // Throws NullPointerException when there is no auth user id, before any query is
            // built.
            Intrinsics.checkNotNullExpressionValue(userId, "getAuthUserId()");
            SimpleSQLiteQuery rawQuery = DoctorQuery.fetchDataWithUserIdQuery(userId);
            return doctorViewModel.repository.dao.getAllData(rawQuery);
        }
        // The caller gets null, not an empty list, when doctorViewModel is null.
        return null;
    }

    
    @Override
    public Object invoke( CoroutineScope coroutineScope,  Continuation<? super List<Doctor>> continuation) {
        // Runs the body directly on a new instance for the same fragment. The body never suspends,
        // so the DAO result is returned as is.
        return new DoctorListFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    
    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> obj) {
        // Builds a new run for the coroutine machinery. p1 is unused because the fragment is the
        // only captured state.
        return (Continuation<Unit>) (Continuation) new DoctorListFetcher(this.fragment, (Continuation) obj);
    }
}
