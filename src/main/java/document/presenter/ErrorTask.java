package document.presenter;

import base.TaskRunner;

/**
 * Hands an error message to the matching handler method once posted; {@code kind} selects the method.
 */
public final class ErrorTask implements TaskRunner.Task2 {
    public final int kind;
    public final PresenterHolder owner;
    public final String message;

    public ErrorTask(PresenterHolder owner, String message, int n) {
        this.kind = n;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kind 0 goes to onDocumentResult and any other value to onGenericResult, always with a
        // null response, as the callbacks do when attached.
        switch (this.kind) {
            case 0: {
                this.owner.handler.onDocumentResult(null, this.message);
                return;
            }
            default: {
                this.owner.handler.onGenericResult(null, this.message);
                return;
            }
        }
    }
}
