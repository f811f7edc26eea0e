/*
 * Carries an error text onto the UI thread and hands it to the presenter with a null response. The
 * caller picks the presenter method through the kind: delete callbacks pass 0 or 1 and the update
 * callback passes 2.
 */
package medicaltest;

import base.TaskRunner;

public final class DeleteMessageTask implements TaskRunner.Task {
    /**
     * Set once by the constructor; values outside 0 and 1 are not rejected and all take the
     * default branch.
     */
    public final int kind;
    public final MedicalTestHandler handler;
    public final String message;
    public DeleteMessageTask(MedicalTestHandler medicalTestHandler, String message, int n) {
        this.kind = n;
        this.handler = medicalTestHandler;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 report a failed delete, any other kind a failed update.
        switch (this.kind) {
            case 0: 
                MedicalTestHandler medicalTestHandler = this.handler;
                String msg = this.message;
                medicalTestHandler.presenter.onDeleteResult(null, msg);
                break;
            case 1: 
                MedicalTestHandler medicalTestHandler2 = this.handler;
                String msg2 = this.message;
                medicalTestHandler2.presenter.onDeleteResult(null, msg2);
                break;
            default: 
                MedicalTestHandler medicalTestHandler3 = this.handler;
                String msg3 = this.message;
                medicalTestHandler3.presenter.onLocalUpdated(null, msg3);
        }
    }
}
