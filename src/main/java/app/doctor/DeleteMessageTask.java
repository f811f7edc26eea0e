/*
 * Deferred delivery of a failed or errored delete: run() passes null and the stored message to
 * onDeleteResult on the presenter held by the owning callback's holder. With a null response, that
 * method only shows the message as an error.
 */
package app.doctor;

import base.TaskRunner;

public final class DeleteMessageTask implements TaskRunner.Task {
    public final DeleteDoctorCallback owner;
    public final String message;
    /**
     * Set to 1 by onFailure and 0 by onError; run() treats both, and any other value, the same
     * way.
     */
    public final int kind;

    public DeleteMessageTask(final DeleteDoctorCallback owner, final String message, final int kind) {
        this.kind=kind;
        this.owner = owner;
        this.message = message;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DeleteDoctorCallback owner = this.owner;
                String message = this.message;
                ((DoctorPresenter) owner.holder.presenter).onDeleteResult(null, message);
                break;
            default:
                final DeleteDoctorCallback owner2 = this.owner;
                final String message2 = this.message;
                ((DoctorPresenter) owner2.holder.presenter).onDeleteResult(null, message2);
                break;
        }
    }
}
