/*
 * Looks up one ProfileEntity for the current user and the fragment's profileId through
 * tagViewModel.queryTag. There is no hasProfileId check, so every run that has a view model needs
 * a non-null profileId. create and invoke each build a fresh instance on the same fragment, and
 * invokeSuspend returns what queryTag gives, or null.
 */
package app.deactivate2;

import app.data.queries.ProfileQueries;
import app.viewmodel.TagViewModel;
import data.session.SessionUtils;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import profile.model.ProfileEntity;
import util.CountryCodeMap;

@DebugMetadata(c = "inc.techxonia.icemedicalreportsemergency.view.fragment.deactivate.DeactivateFragment$getSubProfileAsync$2", f = "DeactivateFragment.kt", l = {}, m = "invokeSuspend")
public final class SubProfileFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountFragment fragment;

    public SubProfileFetch(DeleteAccountFragment deactivateFragment, Continuation<? super SubProfileFetch> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = deactivateFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation1 = (Continuation<Unit>) (Continuation) new SubProfileFetch(this.fragment, (Continuation<? super SubProfileFetch>) continuation);
        return continuation1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new SubProfileFetch(this.fragment, (Continuation<? super SubProfileFetch>) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs on the resume value before the lookup; nothing after it suspends.
        CountryCodeMap.throwOnFailure(obj);
        TagViewModel viewModel = this.fragment.tagViewModel;
        // With tagViewModel null the whole lookup is skipped and profileId is not checked;
        // otherwise a null profileId makes requireNonNull throw NullPointerException.
        ProfileEntity profileEntity = viewModel == null ? null : viewModel.queryTag(ProfileQueries.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getAuthUserId(), Objects.requireNonNull(this.fragment.profileId)));
        return profileEntity;
    }
}
