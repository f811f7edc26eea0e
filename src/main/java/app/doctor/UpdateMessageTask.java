/*
 * Deferred delivery of a failed or errored update: run() passes null and the stored message to
 * onUpdateResult on the presenter held by the owning callback's holder, which shows it as an
 * error.
 */
package app.doctor;

import base.TaskRunner;

public final class UpdateMessageTask implements TaskRunner.Task {
    public final UpdateDoctorCallback owner;
    public final String message;
    /**
     * Set to 1 by onFailure and 0 by onError; run() treats both, and any other value, the same
     * way.
     */
    public final int kind;

    public UpdateMessageTask(final UpdateDoctorCallback owner, final String message, int kind) {
        this.kind=kind;
        this.owner = owner;
        this.message = message;

    }
    @Override
    public final void run() {
switch (kind){
    case 0:
        final UpdateDoctorCallback owner = this.owner;
        final String message = this.message;
        ((DoctorPresenter) owner.holder.presenter).onUpdateResult(null, message);
        break;
    default:
        final UpdateDoctorCallback owner2 = this.owner;
        final String message2 = this.message;
        ((DoctorPresenter) owner2.holder.presenter).onUpdateResult(null, message2);
        break;
}
    }
}
