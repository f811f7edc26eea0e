/*
 * Holds the MessagingView that the callbacks and posted tasks here notify through owner.view.
 */
package allergy;

import base.BaseContext;

public final class MessagingPresenter extends BaseContext {
    public final MessagingView view;

    public MessagingPresenter(MessagingView view2) {
        this.view = view2;
    }
}
