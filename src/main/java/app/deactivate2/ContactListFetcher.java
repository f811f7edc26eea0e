/*
 * Loads the signed-in user's contact rows through the DAO in the fragment's ContactRepository and
 * returns them as a coroutine body's value. Contacts are always filtered by user id only, whatever
 * the fragment's mode. When the repository is unset, the body returns null.
 */
package app.deactivate2;

import app.contacts.model.ContactsEntity;
import app.data.queries.ContactQuery;
import app.viewmodel.ContactRepository;

import util.CountryCodeMap;

import data.session.SessionUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getContactAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class ContactListFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<ContactsEntity>>, Object> {
    // The body reads contactRepository from this field each time it runs, not when the lambda was
    // built.
    public final DeleteAccountFragment fragment;

    public ContactListFetcher( DeleteAccountFragment fragment, Continuation<? super ContactListFetcher> completion) {
        // Arity 2 covers the scope and continuation arguments of Function2. The completion
        // continuation receives the list.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CountryCodeMap.throwOnFailure(p0);
        ContactRepository contactRepository = this.fragment.contactRepository;
        if (contactRepository != null) {
            String userId = SessionUtils.getAuthUserId();
            // Throws NullPointerException when there is no auth user id, so the query never
            // carries a null id.
            Intrinsics.checkNotNullExpressionValue(userId, "getAuthUserId()");
            SimpleSQLiteQuery rawQuery = ContactQuery.fetchDataWithUserIdQuery(userId);
            return contactRepository.repository.dao.getAllData(rawQuery);
        }
        // The caller gets null, not an empty list, when the fragment has no ContactRepository.
        return null;
    }

    
    @Override
    public Object invoke( CoroutineScope coroutineScope,  Continuation<? super List<ContactsEntity>> continuation) {
        // Runs the body immediately on a new instance bound to the same fragment. The body never
        // suspends, so the result is returned directly.
        return new ContactListFetcher(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    
    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> obj) {
        // Starts a new run for the coroutine machinery. p1 is unused because the fragment is the
        // only captured state.
        return (Continuation<Unit>) (Continuation) new ContactListFetcher(this.fragment, (Continuation) obj);
    }
}
