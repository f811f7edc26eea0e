/*
 * Holds the result view to which SosResponseAdapter reports each SOS request outcome.
 */
package sos;

import base.BaseContext;

public final class SosContext extends BaseContext {

    public final SosResultView resultView;

    public SosContext(SosResultView resultView) {
        this.resultView = resultView;
    }
}
