/*
 * Loads the signed-in user's document rows through the DAO behind the fragment's
 * DocumentsViewModel as a coroutine body. In profile mode the query filters by both the auth user
 * id and the fragment's profileId. Otherwise it filters by user id alone. The DAO result is
 * returned, or null when the view model is not set.
 */
package app.deactivate2;

import app.data.queries.DocumentQueries;
import app.viewmodel.DocumentsViewModel;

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

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getDocumentDataListAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class DocumentDataListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    // The body reads isProfileMode, profileId and documentsViewModel from this field on every run,
    // so it sees their values when the body executes, not when the lambda was created.
    public final DeleteAccountFragment fragment;

    public DocumentDataListFetcher( DeleteAccountFragment fragment, Continuation<? super DocumentDataListFetcher> completion) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation. The completion continuation receives the returned list.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CountryCodeMap.throwOnFailure(it);
        if (this.fragment.isProfileMode) {
            DocumentsViewModel documentsViewModel = this.fragment.documentsViewModel;

            if (documentsViewModel != null) {
                DocumentQueries documentQueries = DocumentQueries.INSTANCE;
                String userId = SessionUtils.getAuthUserId();
                // Throws NullPointerException when there is no auth user id, so no query is built
                // with a null id.
                Intrinsics.checkNotNullExpressionValue(userId, "getAuthUserId()");
                String str = this.fragment.profileId;
                // Profile mode requires profileId. A null value throws here, before the
                // profile-filtered query is created.
                Intrinsics.checkNotNull(str);
                SimpleSQLiteQuery rawQuery = documentQueries.fetchDataWithUserIdAndProfileIdQuery(userId, str);
                return documentsViewModel.repository.dao.getAllData(rawQuery);
            }
        } else {
            DocumentsViewModel documentsViewModel2 = this.fragment.documentsViewModel;
            if (documentsViewModel2 != null) {
                DocumentQueries documentQueries2 = DocumentQueries.INSTANCE;
                String userId2 = SessionUtils.getAuthUserId();
                Intrinsics.checkNotNullExpressionValue(userId2, "getAuthUserId()");
                SimpleSQLiteQuery rawQuery2 = documentQueries2.fetchDataWithUserIdQuery(userId2);
                return documentsViewModel2.repository.dao.getAllData(rawQuery2);
            }
        }
        // Reached when documentsViewModel is null in either branch. The caller gets null rather
        // than a list.
        return null;
    }

    
    @Override
    public Object invoke( CoroutineScope coroutineScope,  Continuation<?> continuation) {
        // Runs the body at once on a fresh instance sharing this fragment. The body has no
        // suspension points, so the DAO result is returned directly.
        return new DocumentDataListFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    
    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> obj) {
        // Starts a new run for the coroutine machinery. p1 is ignored because the fragment is the
        // only state the body needs.
        return (Continuation<Unit>) (Continuation) new DocumentDataListFetcher(this.fragment, (Continuation) obj);
    }
}
