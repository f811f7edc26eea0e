/*
 * Deferred form of a network callback: each instance binds a target callback or context, an
 * argument and a kind, and run() uses the kind to cast both and call the matching result handler.
 * Failure kinds carry a String message and pass a null response. Success kinds carry an
 * ApiResponse and an empty message, mirroring the direct calls the callbacks make while their
 * presenter is attached. Kinds 0 to 4 serve the contacts callbacks in this package, and the rest
 * route results for other screens. The target's class and the argument's type must match the kind,
 * or the casts throw ClassCastException.
 */
package app.contacts2;

import app.auth.presenter.AuthPresenter;
import app.auth.presenter.BanCallback;
import app.auth.presenter.ErrorCallback;
import app.auth.presenter.HandshakeCallback;
import app.auth.presenter.KickCallback;
import app.auth.presenter.MuteCallback;
import app.auth.presenter.NickCallback;
import app.auth.presenter.ModeCallback;
import app.contacts.model.ContactsEntity;
import app.diseases.DiseaseCallbackHost;
import app.doctor.DoctorPresenter;
import app.doctor.UpdateDoctorCallback;
import app.medication.presenter.RequestContext;
import app.model.delete.ApiResponse;
import app.notification.NotificationRequest;
import app.pregnancy.sync.PregnancyViewHost;
import base.TaskRunner;
import hospital.MessagePresenter;
import lastwish.CreateWishCallback;
import lastwish.DeleteWishCallback;
import lastwish.LastWishPresenterImpl;
import lastwish.UpdateWishCallback;
import profile.ProfileLoadCallback;
import profile.ProfilePresenter;
import profile.ProfileSaveCallback;
import sos.SosContext;
import subscription.presenter.SubscriptionContext;

public final class ContactsTask implements TaskRunner.Task2 {
    /**
     * Selects the case in run(); any value outside 0 to 28, negative ones included, falls to the
     * default profile-list success case.
     */
    public final int kind;
    /**
     * Callback or context object whose fields lead to the object that receives the result.
     */
    public final Object target;
    /**
     * String message for failure kinds, ApiResponse for success kinds.
     */
    public final Object argument;

    public ContactsTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Create succeeded: the response is passed on with an empty message.
            case 0:
                ((ContactsPresenterImpl) ((CreateCallback) target).owner.presenter).handleCreateResponse((ApiResponse<ContactsEntity>) argument, "");
                break;
            // Create failed: no response, and the argument is the error text.
            case 1:
                ((ContactsPresenterImpl) ((CreateCallback) target).owner.presenter).handleCreateResponse(null, (String) argument);
                break;
            // Update failed; no case here passes a contacts update response, since UpdateCallback
            // posts its deferred success as a DispatchTask.
            case 2:
                ((ContactsPresenterImpl) ((UpdateCallback) target).owner.presenter).handleUpdateResponse(null, (String) argument);
                break;
            // Delete succeeded; unlike create, 3 is the success kind and 4 the failure kind.
            case 3:
                ((ContactsPresenterImpl) ((DeleteCallback) target).owner.presenter).handleDeleteResponse((ApiResponse) argument, "");
                break;
            case 4:
                ((ContactsPresenterImpl) ((DeleteCallback) target).owner.presenter).handleDeleteResponse(null, (String) argument);
                break;
            // The disease update result goes straight to the host's view, with no presenter
            // between.
            case 5: {
                DiseaseCallbackHost diseaseHost = (DiseaseCallbackHost) target;
                ApiResponse response = (ApiResponse) argument;
                diseaseHost.view.onDiseaseUpdated(response, "");
                break;
            }
            case 6:
                ((DoctorPresenter) ((UpdateDoctorCallback) target).holder.presenter).onUpdateResult((ApiResponse) argument, "");
                break;
            // Kinds 7 to 15 all reach AuthPresenter through the chat field of several callback
            // classes; only 7, 11 and 13 carry a response, and the others carry a message.
            case 7:
                ((AuthPresenter) ((ErrorCallback) target).chat.presenter).handleLoginResponse((ApiResponse) argument, "");
                break;
            case 8:
                ((AuthPresenter) ((HandshakeCallback) target).chat.presenter).onProfileFetched(null, (String) argument);
                break;
            case 9:
                ((AuthPresenter) ((KickCallback) target).chat.presenter).handleSignUpResponse(null, (String) argument);
                break;
            // Kinds 10 and 11 share BanCallback and onPasswordResponse, split into failure and
            // success.
            case 10:
                ((AuthPresenter) ((BanCallback) target).chat.presenter).onPasswordResponse(null, (String) argument);
                break;
            case 11:
                ((AuthPresenter) ((BanCallback) target).chat.presenter).onPasswordResponse((ApiResponse<Void>) argument, "");
                break;
            case 12:
                ((AuthPresenter) ((MuteCallback) target).chat.presenter).onOtpResponse(null, (String) argument);
                break;
            case 13:
                ((AuthPresenter) ((NickCallback) target).chat.presenter).onVoidResponse((ApiResponse<Void>) argument, "");
                break;
            case 14:
                ((AuthPresenter) ((NickCallback) target).chat.presenter).onVoidResponse(null, (String) argument);
                break;
            case 15:
                ((AuthPresenter) ((ModeCallback) target).chat.presenter).onProfileResponse(null, (String) argument);
                break;
            // SOS failure: showError takes null first and the message second.
            case 16: {
                SosContext sosContext = (SosContext) target;
                String str = (String) argument;
                sosContext.resultView.showError(null, str);
                break;
            }
            case 17: {
                MessagePresenter messagePresenter = (MessagePresenter) target;
                ApiResponse response2 = (ApiResponse) argument;
                messagePresenter.view.showInfoDialog(response2, "");
                break;
            }
            // Kinds 18 to 21 feed LastWishPresenterImpl; only 19 carries a response.
            case 18:
                ((LastWishPresenterImpl) ((CreateWishCallback) target).wishContext.presenter).handleCreateResponse(null, (String) argument);
                break;
            case 19:
                ((LastWishPresenterImpl) ((UpdateWishCallback) target).wishContext.presenter).handleUpdateResponse((ApiResponse) argument, "");
                break;
            case 20:
                ((LastWishPresenterImpl) ((UpdateWishCallback) target).wishContext.presenter).handleUpdateResponse(null, (String) argument);
                break;
            case 21:
                ((LastWishPresenterImpl) ((DeleteWishCallback) target).wishContext.presenter).handleDeleteResponse(null, (String) argument);
                break;
            case 22: {
                RequestContext requestContext = (RequestContext) target;
                ApiResponse response3 = (ApiResponse) argument;
                requestContext.view.onUpdateResult(response3, "");
                break;
            }
            // Kinds 23 and 24 are the failure and success halves for the same notification
            // listener.
            case 23: {
                NotificationRequest notificationRequest = (NotificationRequest) target;
                String message = (String) argument;
                notificationRequest.listener.onNotificationResponse(null, message);
                break;
            }
            case 24: {
                NotificationRequest notificationRequest = (NotificationRequest) target;
                ApiResponse response4 = (ApiResponse) argument;
                notificationRequest.listener.onNotificationResponse(response4, "");
                break;
            }
            case 25: {
                SubscriptionContext subscriptionContext = (SubscriptionContext) target;
                ApiResponse response5 = (ApiResponse) argument;
                subscriptionContext.handler.onRestoreResult(response5, "");
                break;
            }
            case 26: {
                PregnancyViewHost pregnancyHost = (PregnancyViewHost) target;
                ApiResponse response6 = (ApiResponse) argument;
                pregnancyHost.view.onDeleted(response6, "");
                break;
            }
            // Profile save failure; list failure follows, and list success is the default branch.
            case 27:
                ((ProfilePresenter) ((ProfileSaveCallback) target).controller.host).handleSaveResult(null, (String) argument);
                break;
            case 28:
                ((ProfilePresenter) ((ProfileLoadCallback) target).controller.host).handleListResult(null, (String) argument);
                break;
            // Reached by every kind not listed above; target must then be a ProfileLoadCallback
            // and argument an ApiResponse.
            default:
                ((ProfilePresenter) ((ProfileLoadCallback) target).controller.host).handleListResult((ApiResponse) argument, "");
                break;
        }
    }
}
