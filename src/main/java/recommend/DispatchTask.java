/*
 * Defers a result callback for several features to a later run. The constructor stores an owner,
 * an argument and a kind. run() casts the owner and the argument to the types that kind expects,
 * then calls the matching handler. Kinds 0, 1, 3, 7, 8, 12 and any unlisted kind treat the
 * argument as an ApiResponse and pass an empty message. Kinds 2, 4, 5, 6, 9, 10 and 11 treat it as
 * a String and pass a null response. An owner or argument of the wrong type throws
 * ClassCastException only when run() executes.
 */
package recommend;

import app.model.delete.ApiResponse;
import app.settings2.SettingsHandler;
import app.store.CreateStoreCallback;
import app.store.DeleteStoreCallback;
import app.store.StorePresenter;
import app.store.UpdateStoreCallback;
import base.TaskRunner;
import db.SurgeryHandler;
import relation.EditRelationListener;
import relation.RelationManager;
import relation.SyncRelationListener;
import relation.UpdateRelationListener;
import signin.LoginRequestHandler;
import skincare.ViewRef;

// Delivers a deferred response to one of several owners, selected by kind.
public final class DispatchTask
implements TaskRunner.Task2 {
    /**
     * Selects the branch in run(); values outside 0 to 12 fall to the default branch.
     */
    public final int kind;
    /**
     * Typed only as Object, so its real class must match the one that the kind's branch casts to.
     */
    public final Object owner;
    public final Object argument;

    public DispatchTask(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Catches every kind not listed below, such as 13 or -1, and treats the owner as a
            // SurgeryHandler and the argument as a response.
            default: {
                SurgeryHandler surgeryHandler = (SurgeryHandler) this.owner;
                ApiResponse response = (ApiResponse) this.argument;
                surgeryHandler.view.onSurgeryUpdated(response, "");
                break;
            }
            case 12: {
                // The holder's workflow is cast to StorePresenter, so a holder built with another workflow
                // type fails here at runtime.
                DeleteStoreCallback deleteStoreCallback = (DeleteStoreCallback) this.owner;
                ApiResponse response = (ApiResponse) this.argument;
                ((StorePresenter) deleteStoreCallback.holder.workflow).handleDeleteResponse(response, "");
                break;
            }
            // Kinds 8 to 12 carry store results: 8 and 9 for create, 10 for update, 11 and 12 for
            // delete. Kinds 9, 10 and 11 carry a message with a null response.
            case 11: {
                DeleteStoreCallback deleteStoreCallback = (DeleteStoreCallback) this.owner;
                String message = (String) this.argument;
                ((StorePresenter) deleteStoreCallback.holder.workflow).handleDeleteResponse(null, message);
                break;
            }
            case 10: {
                UpdateStoreCallback updateStoreCallback = (UpdateStoreCallback) this.owner;
                String message = (String) this.argument;
                ((StorePresenter) updateStoreCallback.holder.workflow).handleUpdateResponse(null, message);
                break;
            }
            case 9: {
                CreateStoreCallback createStoreCallback = (CreateStoreCallback) this.owner;
                String message = (String) this.argument;
                ((StorePresenter) createStoreCallback.holder.workflow).handleCreateResponse(null, message);
                break;
            }
            case 8: {
                CreateStoreCallback createStoreCallback = (CreateStoreCallback) this.owner;
                ApiResponse response = (ApiResponse) this.argument;
                ((StorePresenter) createStoreCallback.holder.workflow).handleCreateResponse(response, "");
                break;
            }
            // Kinds 6 and 7 reach a view field directly rather than through a presenter cast, so
            // only the owner and argument casts can fail.
            case 7: {
                ViewRef viewRef = (ViewRef) this.owner;
                ApiResponse response = (ApiResponse) this.argument;
                viewRef.view.showUpdatedResult(response, "");
                break;
            }
            case 6: {
                SettingsHandler settingsHandler = (SettingsHandler) this.owner;
                String message = (String) this.argument;
                settingsHandler.view.showError(null, message);
                break;
            }
            case 5: {
                // The context's presenter must be a RelationManager for kinds 2 to 5, or the cast fails
                // when the task runs.
                UpdateRelationListener updateRelationListener = (UpdateRelationListener) this.owner;
                String message = (String) this.argument;
                ((RelationManager) updateRelationListener.context.presenter).insertRelation(null, message);
                break;
            }
            // Kinds 3 and 4 both call saveApprovedRelation, 3 with the response and 4 with a null
            // response and the message.
            case 4: {
                EditRelationListener editRelationListener = (EditRelationListener) this.owner;
                String message = (String) this.argument;
                ((RelationManager) editRelationListener.context.presenter).saveApprovedRelation(null, message);
                break;
            }
            case 3: {
                EditRelationListener editRelationListener = (EditRelationListener) this.owner;
                ApiResponse response = (ApiResponse) this.argument;
                ((RelationManager) editRelationListener.context.presenter).saveApprovedRelation(response, "");
                break;
            }
            // Kind 2 has only a message form; no branch passes a response to syncRelations.
            case 2: {
                SyncRelationListener syncRelationListener = (SyncRelationListener) this.owner;
                String message = (String) this.argument;
                ((RelationManager) syncRelationListener.context.presenter).syncRelations(null, message);
                break;
            }
            // Kind 1 hands a response, not a message, to the login view's onFailure.
            case 1: {
                LoginRequestHandler loginRequestHandler = (LoginRequestHandler) this.owner;
                ApiResponse response = (ApiResponse) this.argument;
                loginRequestHandler.view.onFailure(response, "");
                break;
            }
            // Kind 0 delivers a recommend delete response to the presenter's view. As the last
            // case it needs no break.
            case 0: {
                RecommendPresenter recommendPresenter = (RecommendPresenter) this.owner;
                ApiResponse response = (ApiResponse) this.argument;
                recommendPresenter.view.onDeleteResult(response, "");
            }
        }
    }
}
