/*
 * Fetches store rows for the current user through taskViewModel's DAO, always with the user-only
 * query. Each create or invoke makes a new instance for the same fragment, and invokeSuspend
 * returns the DAO result, or null when taskViewModel is unset.
 */
package app.deactivate2;

import app.data.queries.StoreQueries;
import app.viewmodel.TaskViewModel;
import data.session.SessionUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getStoreAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class StoreFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountFragment fragment;

    public StoreFetch(DeleteAccountFragment deactivateFragment, Continuation<? super StoreFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new StoreFetch(this.fragment, (Continuation<? super StoreFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs a new instance through invokeSuspend with Unit; the first argument is ignored.
        return new StoreFetch(this.fragment, (Continuation<? super StoreFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryCodeMap.throwOnFailure(obj);
        TaskViewModel viewModel = this.fragment.taskViewModel;
        // StoreQueries is called statically here, and the session user id is read only when the
        // view model exists.
        return viewModel == null ? null : viewModel.repository.dao.getAllData(StoreQueries.fetchDataWithUserIdQuery(SessionUtils.getAuthUserId()));
    }
}
