/*
 * Reads skin care entries for the auth user from contactViewModel's repository DAO, using a
 * profile-scoped query when the fragment's hasProfileId is true. A new instance wraps the fragment
 * for each create or invoke, and invokeSuspend completes without suspending, returning the DAO
 * output or null.
 */
package app.deactivate2;

import androidx.sqlite.db.SupportSQLiteQuery;
import app.data.queries.SkinCareQueries;
import app.viewmodel.ContactViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getSkinCareListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class SkinCareListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountFragment fragment;

    public SkinCareListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super SkinCareListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The casts only adapt generic types; the new instance carries this fragment and the
        // supplied continuation.
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new SkinCareListFetch(this.fragment, (Continuation<? super SkinCareListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new SkinCareListFetch(this.fragment, (Continuation<? super SkinCareListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through throwOnFailure before any fragment state is read.
        CountryCodeMap.throwOnFailure(obj);
        ContactViewModel viewModel;
        SupportSQLiteQuery rawQuery;
        // Example: hasProfileId false with contactViewModel set skips profileId and runs the
        // user-only query; with contactViewModel null, either branch returns null before a query
        // is built.
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.contactViewModel;
            if (viewModel == null) {
                return null;
            }
            rawQuery = SkinCareQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.contactViewModel;
            if (viewModel == null) {
                return null;
            }
            SkinCareQueries instance = SkinCareQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
