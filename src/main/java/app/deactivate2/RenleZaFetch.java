/*
 * Loads RenleZa rows for the signed-in user through the fragment's userViewModel DAO, with no
 * profile branch at all. create and invoke each produce a new instance on the same fragment, and
 * invokeSuspend returns the DAO result, or null when userViewModel is unset.
 */
package app.deactivate2;

import app.data.queries.RenleZaQuery;
import app.viewmodel.UserViewModel;
import data.session.SessionUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getRenleZaAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class RenleZaFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only userViewModel is read from the fragment; hasProfileId and profileId play no part here.
    public final DeleteAccountFragment fragment;

    public RenleZaFetch(DeleteAccountFragment deactivateFragment, Continuation<? super RenleZaFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new RenleZaFetch(this.fragment, (Continuation<? super RenleZaFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new RenleZaFetch(this.fragment, (Continuation<? super RenleZaFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        UserViewModel userViewModel = this.fragment.userViewModel;
        // The null test short-circuits, so without a view model neither the session user id nor
        // the query is fetched.
        return userViewModel == null ? null : userViewModel.repository.dao.getAllData(RenleZaQuery.INSTANCE.fetchDataWithUserIdQuery(SessionUtils.getAuthUserId()));
    }
}
