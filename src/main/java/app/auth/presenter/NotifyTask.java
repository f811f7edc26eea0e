/*
 * Task form of MessageCallback's error delivery: when run, it calls onSubscriptionFetched on the
 * session's presenter with a null response and the stored message.
 */
package app.auth.presenter;

import base.TaskRunner;

public final class NotifyTask implements TaskRunner.Task {

    /**
     * MessageCallback passes 0 from onError and 1 from onFailure; both switch branches make the
     * same call, so any value gives the same result.
     */
    public final int type;
    public final MessageCallback owner;
    public final String errorMessage;

    public NotifyTask(MessageCallback owner, String errorMessage, int type) {
        this.type = type;
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MessageCallback owner = this.owner;
                String str = this.errorMessage;
                ((AuthPresenter) owner.chat.presenter).onSubscriptionFetched(null, str);
                return;
            default:
                owner = this.owner;
                str = this.errorMessage;
                ((AuthPresenter) owner.chat.presenter).onSubscriptionFetched(null, str);
                return;
        }
    }
}
