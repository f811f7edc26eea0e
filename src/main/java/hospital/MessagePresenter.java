/*
 * Holds the MessageView that each dialog listener and task reaches through the public view field.
 */
package hospital;

import base.BaseContext;

public final class MessagePresenter extends BaseContext {
    public final MessageView view;

    public MessagePresenter(MessageView messageView) {
        this.view = messageView;
    }

}
