/*
 * Runs one deferred result delivery chosen by kind: run casts target to the handler type that kind
 * expects, casts payload to either a failure String or an ApiResponse, and forwards it to one
 * presenter or view method. A String payload is passed as the message with a null response, and an
 * ApiResponse payload is passed with an empty message, so every receiver gets either (null,
 * message) or (response, ""). The fields are final and set once. The caller must pair kind with
 * matching target and payload types, because a mismatch shows up only when run executes, as a
 * ClassCastException.
 */
package allergy;

import app.model.delete.ApiResponse;

import app.contacts2.ContactsPresenterImpl;
import app.contacts2.CreateCallback;
import app.contacts2.DeleteCallback;
import app.contacts2.UpdateCallback;

import app.norlerix.NorleRixContext;

import app.doctor.CreateDoctorCallback;
import app.doctor.DeleteDoctorCallback;
import app.doctor.DoctorPresenter;

import app.auth.presenter.AuthPresenter;
import app.auth.presenter.BanCallback;
import app.auth.presenter.HandshakeCallback;
import app.auth.presenter.KickCallback;
import app.auth.presenter.MessageCallback;
import app.auth.presenter.ModeCallback;
import app.auth.presenter.MuteCallback;
import app.auth.presenter.NickCallback;
import app.auth.presenter.PartCallback;
import app.auth.presenter.ReportCallback;

import document.presenter.PresenterHolder;

import sos.SosContext;

import lastwish.CreateWishCallback;
import lastwish.DeleteWishCallback;
import lastwish.LastWishPresenterImpl;
import lastwish.UpdateWishCallback;

import category.CategoryContext;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements TaskRunner.Task {
    // Selects the type of the target and which of its result handlers runs.
    public final int kind;
    /**
     * Holds the failure text or the ApiResponse to deliver; kind decides which, and only the cast
     * in run checks it, not construction.
     */
    public final Object payload;
    /**
     * The object that leads to the receiver: either a callback holding a presenter reference, or a
     * presenter or context with a view or handler field.
     */
    public final Object target;

    /**
     * Parameters come as target, payload, kind, unlike the field order; swapping the first two
     * still compiles but fails with a ClassCastException when run executes.
     */
    public DispatchTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Each case returns after one call, so exactly one receiver runs per task; nothing is caught,
     * so a failed cast or a null met on a field access propagates to whoever runs the task.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 makes the same notifyWarning(response, "") call that
                    // ErrorCallback.onSuccess makes when already on the main thread.
                    MessagingPresenter owner = (MessagingPresenter) target;
                    ApiResponse response = (ApiResponse) payload;
                    // The target is null-checked before its view is read, so a null target fails
                    // at this check rather than on the field access; the response is not checked
                    // and may reach the view as null.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.view.notifyWarning(response, "");
                    return;
                }
            // Cases 1 to 4 cast the contacts callback's owner.presenter to ContactsPresenterImpl.
            // Any other handler type fails here.
            case 1:
                {
                    // Kind 1 carries only a create failure: the response argument is null and the
                    // String becomes the message.
                    CreateCallback callback = (CreateCallback) target;
                    String message = (String) payload;
                    ((ContactsPresenterImpl) callback.owner.presenter).handleCreateResponse(null, message);
                    return;
                }
            case 2:
                {
                    UpdateCallback callback = (UpdateCallback) target;
                    String message = (String) payload;
                    ((ContactsPresenterImpl) callback.owner.presenter).handleUpdateResponse(null, message);
                    return;
                }
            case 3:
                {
                    // Same callback type and method as kind 2, but for the response; together
                    // kinds 2 and 3 cover both outcomes of an update.
                    UpdateCallback callback = (UpdateCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((ContactsPresenterImpl) callback.owner.presenter).handleUpdateResponse(response, "");
                    return;
                }
            case 4:
                {
                    DeleteCallback callback = (DeleteCallback) target;
                    String message = (String) payload;
                    ((ContactsPresenterImpl) callback.owner.presenter).handleDeleteResponse(null, message);
                    return;
                }
            case 5:
                {
                    // Kind 5 is the only String case that also null-checks the message, so a null
                    // message throws here instead of reaching onDeleted.
                    NorleRixContext context = (NorleRixContext) target;
                    String message = (String) payload;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");
                    context.view.onDeleted(null, message);
                    return;
                }
            // Cases 6 and 7 expect the callback holder's presenter to be a DoctorPresenter.
            case 6:
                {
                    // Kinds 6 and 7 carry only responses, to onCreateResult and onDeleteResult
                    // respectively.
                    CreateDoctorCallback callback = (CreateDoctorCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((DoctorPresenter) callback.holder.presenter).onCreateResult(response, "");
                    return;
                }
            case 7:
                {
                    DeleteDoctorCallback callback = (DeleteDoctorCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((DoctorPresenter) callback.holder.presenter).onDeleteResult(response, "");
                    return;
                }
            case 8:
                {
                    // Kind 8 delivers through the holder's handler field, with no cast beyond the
                    // holder itself.
                    PresenterHolder holder = (PresenterHolder) target;
                    ApiResponse response = (ApiResponse) payload;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    holder.handler.onGenericResult(response, "");
                    return;
                }
            case 9:
                {
                    // Kinds 9 to 21 all cast callback.chat.presenter to AuthPresenter, so a chat
                    // whose presenter has another type throws at that cast.
                    MessageCallback callback = (MessageCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((AuthPresenter) callback.chat.presenter).onSubscriptionFetched(response, "");
                    return;
                }
            case 10:
                {
                    // HandshakeCallback is split over two kinds: 10 passes the response and 11 the
                    // failure message, both to onProfileFetched.
                    HandshakeCallback callback = (HandshakeCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((AuthPresenter) callback.chat.presenter).onProfileFetched(response, "");
                    return;
                }
            case 11:
                {
                    HandshakeCallback callback = (HandshakeCallback) target;
                    String message = (String) payload;
                    ((AuthPresenter) callback.chat.presenter).onProfileFetched(null, message);
                    return;
                }
            case 12:
                {
                    ReportCallback callback = (ReportCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((AuthPresenter) callback.chat.presenter).onDeviceResponse(response, "");
                    return;
                }
            case 13:
                {
                    // KickCallback has the String in kind 13 and the response in kind 14, both
                    // ending in handleSignUpResponse.
                    KickCallback callback = (KickCallback) target;
                    String message = (String) payload;
                    ((AuthPresenter) callback.chat.presenter).handleSignUpResponse(null, message);
                    return;
                }
            case 14:
                {
                    KickCallback callback = (KickCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((AuthPresenter) callback.chat.presenter).handleSignUpResponse(response, "");
                    return;
                }
            case 15:
                {
                    // Kinds 15 and 18 carry only failure text, to onPasswordResponse and
                    // onVoidResponse respectively.
                    BanCallback callback = (BanCallback) target;
                    String message = (String) payload;
                    ((AuthPresenter) callback.chat.presenter).onPasswordResponse(null, message);
                    return;
                }
            case 16:
                {
                    // MuteCallback pairs kind 16 for the failure text with kind 17 for the
                    // response, both into onOtpResponse; ModeCallback does the same with 19 and 20
                    // into onProfileResponse.
                    MuteCallback callback = (MuteCallback) target;
                    String message = (String) payload;
                    ((AuthPresenter) callback.chat.presenter).onOtpResponse(null, message);
                    return;
                }
            case 17:
                {
                    MuteCallback callback = (MuteCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((AuthPresenter) callback.chat.presenter).onOtpResponse(response, "");
                    return;
                }
            case 18:
                {
                    NickCallback callback = (NickCallback) target;
                    String message = (String) payload;
                    ((AuthPresenter) callback.chat.presenter).onVoidResponse(null, message);
                    return;
                }
            case 19:
                {
                    ModeCallback callback = (ModeCallback) target;
                    String message = (String) payload;
                    ((AuthPresenter) callback.chat.presenter).onProfileResponse(null, message);
                    return;
                }
            case 20:
                {
                    ModeCallback callback = (ModeCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((AuthPresenter) callback.chat.presenter).onProfileResponse(response, "");
                    return;
                }
            case 21:
                {
                    // Kind 21, like 9 and 12, carries only a response.
                    PartCallback callback = (PartCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((AuthPresenter) callback.chat.presenter).handleSubscriptionResponse(response, "");
                    return;
                }
            case 22:
                {
                    // Kinds 22 and 23 both end in showError on the same SosContext, 22 with the
                    // response and 23 with the text; only the context is null-checked, not the
                    // message.
                    SosContext context = (SosContext) target;
                    ApiResponse response = (ApiResponse) payload;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    context.resultView.showError(response, "");
                    return;
                }
            case 23:
                {
                    SosContext context = (SosContext) target;
                    String message = (String) payload;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    context.resultView.showError(null, message);
                    return;
                }
            // Cases 24 to 28 reach the LastWishPresenterImpl through the callback's wishContext.
            case 24:
                {
                    // Create uses kind 24 for the failure and 25 for the response, update uses 27
                    // and 28 in the same order, and delete has only the failure kind 26.
                    CreateWishCallback callback = (CreateWishCallback) target;
                    String message = (String) payload;
                    ((LastWishPresenterImpl) callback.wishContext.presenter).handleCreateResponse(null, message);
                    return;
                }
            case 25:
                {
                    CreateWishCallback callback = (CreateWishCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((LastWishPresenterImpl) callback.wishContext.presenter).handleCreateResponse(response, "");
                    return;
                }
            case 26:
                {
                    DeleteWishCallback callback = (DeleteWishCallback) target;
                    String message = (String) payload;
                    ((LastWishPresenterImpl) callback.wishContext.presenter).handleDeleteResponse(null, message);
                    return;
                }
            case 27:
                {
                    UpdateWishCallback callback = (UpdateWishCallback) target;
                    String message = (String) payload;
                    ((LastWishPresenterImpl) callback.wishContext.presenter).handleUpdateResponse(null, message);
                    return;
                }
            case 28:
                {
                    UpdateWishCallback callback = (UpdateWishCallback) target;
                    ApiResponse response = (ApiResponse) payload;
                    ((LastWishPresenterImpl) callback.wishContext.presenter).handleUpdateResponse(response, "");
                    return;
                }
            default:
                {
                    // Reached by 29 and above and by any negative kind, so an unassigned number is
                    // treated as a CategoryContext delivery and throws here if target has another
                    // type.
                    CategoryContext context = (CategoryContext) target;
                    ApiResponse response = (ApiResponse) payload;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    context.view.onDeleted(response, "");
                    return;
                }
        }
    }
}
