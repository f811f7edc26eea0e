/*
 * Runs one result delivery on the main thread for many unrelated screens, using the integer mode
 * to decide how to cast the owner and which result method to call. Callers construct it with an
 * owner and argument matching the chosen case and hand it to a runOnMainThread call. In this
 * package only DeleteCallback uses it, with mode 0.
 */
package app.insurance;

import app.model.delete.ApiResponse;
import app.notification.NotificationRequest;
import app.progress.ProgressSink;
import app.store.CreateStoreCallback;
import app.store.DeleteStoreCallback;
import app.store.StorePresenter;
import app.store.UpdateStoreCallback;
import app.subscription.restore.RestoreViewAdapter;
import app.vitals.VitalContext;
import vaccine.VaccineHandler;
import medicaltest.MedicalTestHandler;
import presenter.qrcode.QrPresenterHolder;
import profile.ProfileLoadCallback;
import profile.ProfilePresenter;
import profile.ProfileSaveCallback;
import recommend.RecommendPresenter;
import relation.AddRelationListener;
import relation.EditRelationListener;
import relation.PasswordValidationListener;
import relation.RelationManager;
import relation.SyncRelationListener;
import relation.UpdateRelationListener;
import subscription.presenter.SubscriptionContext;
import base.TaskRunner;

// Shared main-thread dispatcher: the mode selects the owner type and the callback it receives.
public final class DispatchRunnable implements TaskRunner.MainThreadTask {
    /**
     * Its runtime type must match the class that the chosen case casts to, or run throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Either an ApiResponse for success cases or a String error message for failure cases,
     * depending on the mode.
     */
    public final Object argument;
    /**
     * Fixed at construction and read once by run, so one instance always performs the same
     * delivery.
     */
    public final int mode;

    public DispatchRunnable(Object owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Cases that take an ApiResponse pass an empty error string, and cases that take a String
        // pass a null response, matching the result-or-message convention of the target methods.
        switch (mode) {
            // Mode 22 calls onDeleted on the callback of a VaccineHandler owner.
            case 22:
                ((VaccineHandler) owner).callback.onDeleted((ApiResponse) argument, "");
                break;
            case 21:
                ((ProgressSink) owner).resultHandler.onDeleteResult((ApiResponse) argument, "");
                break;
            // Listener owners reach their presenter through holder.workflow, which must be a
            // StorePresenter for cases 17 to 20.
            case 20:
                ((StorePresenter) ((DeleteStoreCallback) owner).holder.workflow).handleDeleteResponse(null, (String) argument);
                break;
            case 19:
                ((StorePresenter) ((UpdateStoreCallback) owner).holder.workflow).handleUpdateResponse(null, (String) argument);
                break;
            case 18:
                ((StorePresenter) ((UpdateStoreCallback) owner).holder.workflow).handleUpdateResponse((ApiResponse) argument, "");
                break;
            case 17:
                ((StorePresenter) ((CreateStoreCallback) owner).holder.workflow).handleCreateResponse(null, (String) argument);
                break;
            // Cases 15 and 16 reach their view field directly, without a presenter cast.
            case 16:
                ((RestoreViewAdapter) owner).view.deliverResult((ApiResponse) argument, "");
                break;
            case 15:
                ((QrPresenterHolder) owner).view.onUpdateResult((ApiResponse) argument, "");
                break;
            // For cases 8 to 14, context.presenter must be a RelationManager.
            case 14:
                ((RelationManager) ((PasswordValidationListener) owner).context.presenter).onPasswordValidated((ApiResponse) argument, "");
                break;
            case 13:
                ((RelationManager) ((UpdateRelationListener) owner).context.presenter).insertRelation((ApiResponse) argument, "");
                break;
            case 12:
                ((RelationManager) ((UpdateRelationListener) owner).context.presenter).insertRelation(null, (String) argument);
                break;
            case 11:
                ((RelationManager) ((EditRelationListener) owner).context.presenter).saveApprovedRelation(null, (String) argument);
                break;
            case 10:
                ((RelationManager) ((SyncRelationListener) owner).context.presenter).syncRelations(null, (String) argument);
                break;
            case 9:
                ((RelationManager) ((SyncRelationListener) owner).context.presenter).syncRelations((ApiResponse) argument, "");
                break;
            case 8:
                ((RelationManager) ((AddRelationListener) owner).context.presenter).saveUserRelation((ApiResponse) argument, "");
                break;
            // Mode 7 delivers an add result from a RecommendPresenter owner to its view.
            case 7:
                ((RecommendPresenter) owner).view.onAddResult((ApiResponse) argument, "");
                break;
            // For cases 4 to 6, controller.host must be a ProfilePresenter.
            case 6:
                ((ProfilePresenter) ((ProfileLoadCallback) owner).controller.host).handleListResult(null, (String) argument);
                break;
            case 5:
                ((ProfilePresenter) ((ProfileSaveCallback) owner).controller.host).handleSaveResult(null, (String) argument);
                break;
            case 4:
                ((ProfilePresenter) ((ProfileSaveCallback) owner).controller.host).handleSaveResult((ApiResponse) argument, "");
                break;
            // Modes 1 to 3 each deliver a success response, except mode 2, which delivers a
            // notification error message with a null response.
            case 3:
                ((SubscriptionContext) owner).handler.onPurchaseResult((ApiResponse) argument, "");
                break;
            case 2:
                ((NotificationRequest) owner).listener.onNotificationResponse(null, (String) argument);
                break;
            case 1:
                ((MedicalTestHandler) owner).presenter.onRemoteSaved((ApiResponse) argument, "");
                break;
            // DeleteCallback's success path lands here, sending the response to the insurance
            // presenter's onDeleteResult.
            case 0:
                ((ViewWrapper) owner).callbacks.onDeleteResult((ApiResponse) argument, "");
                break;
            // Any mode not listed, for example 23 or a negative number, is treated as a
            // VitalContext update result.
            default:
                ((VitalContext) owner).handler.handleUpdated((ApiResponse) argument, "");
                break;
        }
    }
}
