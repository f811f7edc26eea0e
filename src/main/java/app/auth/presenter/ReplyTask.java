/*
 * Task form of ErrorCallback's error delivery: when run, it calls handleLoginResponse on the
 * session's presenter with a null response and the stored message.
 */
package app.auth.presenter;

import base.TaskRunner;

public final class ReplyTask implements TaskRunner.Task {

    /**
     * ErrorCallback passes 0 from onFailure and 1 from onError; both switch branches make the same
     * call, so any code yields the same result.
     */
    public final int type;
    public final ErrorCallback owner;
    public final String errorMessage;

    public ReplyTask(ErrorCallback owner, String errorMessage, int type) {
        this.type = type;
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final ErrorCallback owner = this.owner;
                String msg = this.errorMessage;
                ((AuthPresenter) owner.chat.presenter).handleLoginResponse(null, msg);
                return;
            }
            default: {
                final ErrorCallback owner = this.owner;
                String errorMessage = this.errorMessage;
                ((AuthPresenter) owner.chat.presenter).handleLoginResponse(null, errorMessage);
            }
        }
    }
}
