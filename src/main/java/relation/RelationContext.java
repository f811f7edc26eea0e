/*
 * Holds the host that listeners cast back to RelationManager when delivering results.
 */
package relation;

import base.BaseContext;

public class RelationContext extends BaseContext {
    public final RelationHost presenter;

    public RelationContext(RelationHost presenter) {
        this.presenter = presenter;
    }
}
