/*
 * Loads track progress entries for the signed-in user from locationViewModel's repository DAO,
 * scoped to one profile when hasProfileId is set. create and invoke each wrap the same fragment in
 * a new instance, and invokeSuspend builds the query and returns the DAO result without
 * suspending, or null without a view model.
 */
package app.deactivate2;

import androidx.sqlite.db.SimpleSQLiteQuery;
import app.data.queries.TrackProgressQueries;
import app.viewmodel.LocationViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getTrackProgressListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class TrackProgressListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountFragment fragment;

    public TrackProgressListFetch(DeleteAccountFragment deactivateFragment, Continuation<? super TrackProgressListFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new TrackProgressListFetch(this.fragment, (Continuation<? super TrackProgressListFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new TrackProgressListFetch(this.fragment, (Continuation<? super TrackProgressListFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        LocationViewModel viewModel;
        // Typed as SimpleSQLiteQuery, so both TrackProgressQueries builders must return that class
        // or a subtype; SimpleSQLiteQuery implements SupportSQLiteQuery.
        SimpleSQLiteQuery rawQuery;
        if (this.fragment.hasProfileId) {
            viewModel = this.fragment.locationViewModel;
            if (viewModel == null) {
                return null;
            }
            // Example: hasProfileId true with profileId null throws NullPointerException here,
            // while false never touches profileId.
            rawQuery = TrackProgressQueries.INSTANCE.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId));
        } else {
            viewModel = this.fragment.locationViewModel;
            if (viewModel == null) {
                return null;
            }
            TrackProgressQueries instance = TrackProgressQueries.INSTANCE;
            String authUserId = SessionUtils.getAuthUserId();
            // Only the session user id feeds this query.
            rawQuery = instance.fetchDataWithUserIdQuery(authUserId);
        }
        // The view model is non-null here because both branches return early otherwise.
        return viewModel.repository.dao.getAllData(rawQuery);
    }
}
