/*
 * Deferred task that reports a failed add-relation request by calling saveUserRelation on the
 * manager reached through the listener's context, with a null response and the stored message.
 */
package relation;

import base.TaskRunner;

public final class RelationRetryTask implements TaskRunner.Task {

    /**
     * Set to 0 when onError builds the task and 1 when onFailure does; run makes the same call for
     * either value.
     */
    public final int mode;

    public final AddRelationListener listener;
    public final String message;

    public RelationRetryTask(AddRelationListener listener, String message, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                AddRelationListener l = listener;
                String msg = message;
                RelationManager presenter = (RelationManager) l.context.presenter;
                presenter.saveUserRelation(null, msg);
                break;
            }

            default: {
                AddRelationListener l = listener;
                String msg = message;
                RelationManager presenter = (RelationManager) l.context.presenter;
                presenter.saveUserRelation(null, msg);
                break;
            }
        }
    }
}
