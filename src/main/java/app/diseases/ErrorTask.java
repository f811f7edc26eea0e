/*
 * Main-thread task that passes an error with a null response to the view. Type 0 goes to
 * onDiseaseDeleted and any other value to onDiseaseUpdated. DeleteCallback posts it with 0 for
 * failure, and UpdateCallback with 1.
 */
package app.diseases;

import base.TaskRunner;

public final class ErrorTask implements TaskRunner.UiTask {

    public final int type;

    public final DiseaseCallbackHost owner;

    public final String message;

    public ErrorTask(DiseaseCallbackHost diseaseCallbackHost, String str, int i) {
        this.type = i;
        this.owner = diseaseCallbackHost;
        this.message = str;
    }

    @Override
    public final void run() {
        DiseaseCallbackHost owner = this.owner;
        String str = this.message;
        // The type selects which result callback receives the error
        switch (type) {
            case 0:
                owner.view.onDiseaseDeleted(null, str);
                return;
            default:
                owner.view.onDiseaseUpdated(null, str);
        }
    }
}
