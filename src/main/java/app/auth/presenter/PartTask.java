/*
 * Task form of PartCallback's error delivery: when run, it calls handleSubscriptionResponse on the
 * session's presenter with a null response and the stored message.
 */
package app.auth.presenter;

import base.TaskRunner;

public final class PartTask implements TaskRunner.Task {

    /**
     * PartCallback passes 0 from onError and 1 from onFailure; both switch branches make the same
     * call, so the value does not change the outcome.
     */
    public final int type;
    public final PartCallback owner;
    public final String errorMessage;

    public PartTask(PartCallback owner, String errorMessage, int type) {
        this.type = type;
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final PartCallback owner = this.owner;
                String str = this.errorMessage;
                ((AuthPresenter) owner.chat.presenter).handleSubscriptionResponse(null, str);
                return;
            }
            default: {
                final PartCallback owner = this.owner;
                String str2 = this.errorMessage;
                ((AuthPresenter) owner.chat.presenter).handleSubscriptionResponse(null, str2);
            }
        }
    }
}
