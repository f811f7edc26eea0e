/*
 * Deferred delivery of a failed or errored create: run() passes null and the stored message to
 * onCreateResult on the presenter held by the owning callback's holder. It must run only after the
 * presenter is ready to update its view.
 */
package app.doctor;

import base.TaskRunner;

public final class CreateMessageTask implements TaskRunner.Task {
    public final CreateDoctorCallback owner;
    public final String message;
    /**
     * Set to 1 by onFailure and 0 by onError; run() treats both, and any other value, the same
     * way.
     */
    public final int kind;

    public CreateMessageTask(final CreateDoctorCallback owner, final String message, int kind) {
        this.kind=kind;
        this.owner = owner;
        this.message = message;

    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final CreateDoctorCallback owner = this.owner;
                final String message = this.message;
                ((DoctorPresenter) owner.holder.presenter).onCreateResult(null, message);
                break;
            }
            default:
                final CreateDoctorCallback owner = this.owner;
                final String message = this.message;
                ((DoctorPresenter) owner.holder.presenter).onCreateResult(null, message);
                break;
        }
    }
}
