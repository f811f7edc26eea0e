/*
 * Holds, in a final field, the presenter that each callback and task here reads.
 */
package app.auth.presenter;

import base.BaseContext;

public class ChatSession extends BaseContext {

    public final ChatContext presenter;

    public ChatSession(ChatContext context) {
        this.presenter = context;
    }
}
