/*
 * Loads the medical insurance rows of the signed-in user through the fragment's summaryViewModel,
 * narrowed to one profile when the fragment's hasProfileId flag is set. As a Kotlin suspend
 * lambda, create and invoke each build a fresh copy bound to the same fragment, and invokeSuspend
 * does the whole job in one pass with no suspending call. The result is whatever the DAO's
 * getAllData returns for the built query, or null when the view model is unset.
 */
package app.deactivate2;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.data.queries.MedicalInsuranceQueries;
import app.viewmodel.SummaryViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getInsuranceListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class InsuranceListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment state is read only when invokeSuspend runs, so changes made to the fragment after
    // construction are seen.
    public final DeleteAccountFragment fragment;

    public InsuranceListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super InsuranceListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new InsuranceListFetch(this.fragment, (Continuation<? super InsuranceListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new InsuranceListFetch(this.fragment, (Continuation<? super InsuranceListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        SummaryViewModel viewModel;
        SupportSQLiteQuery rawQuery;
        // With the flag false, profileId is never read, so a null profileId only matters on this
        // branch, where requireNonNull throws NullPointerException.
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.summaryViewModel;
            if (viewModel == null) {
                return null;
            }
            rawQuery = MedicalInsuranceQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.summaryViewModel;
            if (viewModel == null) {
                return null;
            }
            MedicalInsuranceQueries instance = MedicalInsuranceQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
