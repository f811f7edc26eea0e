/*
 * Kind 0 calls onSignedResult, and any other kind calls onDocumentResult. SignedDocumentCallback
 * posts 0 and DocumentCallback posts 1. The raw ApiResponse is passed unchecked to these typed
 * methods, and the message is always empty.
 */
package document.presenter;

import app.model.delete.ApiResponse;
import base.TaskRunner;

/**
 * Hands a successful response to the matching handler method once posted; {@code kind} selects the method.
 */
public final class ResultTask implements TaskRunner.Task2 {
    public final int kind;
    public final PresenterHolder owner;
    public final ApiResponse result;

    public ResultTask(PresenterHolder owner, ApiResponse apiResponse, int n) {
        this.kind = n;
        this.owner = owner;
        this.result = apiResponse;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.owner.handler.onSignedResult(this.result, "");
                return;
            }
            default: {
                this.owner.handler.onDocumentResult(this.result, "");
                return;
            }
        }
    }
}
