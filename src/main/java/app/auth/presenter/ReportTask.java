/*
 * Task form of ReportCallback's error delivery: when run, it calls onDeviceResponse on the
 * session's presenter with a null response and the stored message.
 */
package app.auth.presenter;

import base.TaskRunner;

public final class ReportTask implements TaskRunner.Task {

    /**
     * ReportCallback passes 0 from onFailure and 1 from onError; both switch branches make the
     * same call, so the code never changes the result.
     */
    public final int type;
    public final ReportCallback owner;
    public final String errorMessage;

    public ReportTask(ReportCallback owner, String errorMessage, int type) {
        this.type = type;
        this.owner = owner;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final ReportCallback owner = this.owner;
                String str = this.errorMessage;
                ((AuthPresenter) owner.chat.presenter).onDeviceResponse(null, str);
                return;
            }
            default: {
                final ReportCallback owner = this.owner;
                String str2 = this.errorMessage;
                ((AuthPresenter) owner.chat.presenter).onDeviceResponse(null, str2);
                return;
            }
        }
    }
}
