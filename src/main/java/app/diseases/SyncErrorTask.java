/*
 * Main-thread task that passes an error with a null response to the view. Types 0 and 1 go to
 * onDiseaseCreated, 2 to onDiseaseDeleted, and any other value to onDiseaseUpdated. CreateCallback
 * posts 0 and 1, DeleteCallback posts 2, and UpdateCallback posts 3.
 */
package app.diseases;

import base.TaskRunner;

public final class SyncErrorTask implements TaskRunner.UiTask {

    public final int type;

    public final DiseaseCallbackHost owner;

    public final String message;

    public SyncErrorTask(
            DiseaseCallbackHost diseaseCallbackHost,
            String str,
            int i) {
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
            case 1:
                owner.view.onDiseaseCreated(null, str);
                return;
            case 2:
                owner.view.onDiseaseDeleted(null, str);
                return;
            default:
                owner.view.onDiseaseUpdated(null, str);
        }
    }
}
