/*
 * Links request callbacks back to their workflow, and supplies the request language header.
 */
package app.store;

import base.BaseContext;

public class StoreRequestHolder extends BaseContext {
    public final StoreWorkflow workflow;

    public StoreRequestHolder(StoreWorkflow workflow) {
        this.workflow = workflow;
    }
}
