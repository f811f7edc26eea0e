/*
 * Holds the handler that restore callbacks and queued tasks deliver to. getLanguage is inherited
 * from BaseContext.
 */
package app.subscription.restore;

import base.BaseContext;

public final class RestoreViewAdapter extends BaseContext {
    public final RestoreResultHandler view;

    public RestoreViewAdapter(RestoreResultHandler view) {
        this.view = view;
    }

}
