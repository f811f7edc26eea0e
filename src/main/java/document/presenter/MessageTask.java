/*
 * Kinds 0 and 1 both call onSignedResult, and 2 calls onDocumentResult. Any other value calls
 * onGenericResult. SignedDocumentCallback posts 0 for failure and 1 for error. DocumentCallback
 * posts 2, and DeleteCallback posts 3.
 */
package document.presenter;

import base.TaskRunner;

/**
 * Hands a failure message to the matching handler method once posted; {@code kind} selects the method.
 */
public final class MessageTask implements TaskRunner.Task2 {
    public final int kind;
    public final PresenterHolder owner;
    public final String message;

    public MessageTask(PresenterHolder owner, String message, int n) {
        this.kind = n;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // The response is always null, so every target handler treats this as a failure and shows
        // only the message.
        switch (this.kind) {
            case 0: {
                this.owner.handler.onSignedResult(null, this.message);
                return;
            }
            case 1: {
                this.owner.handler.onSignedResult(null, this.message);
                return;
            }
            case 2: {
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
