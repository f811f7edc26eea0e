/*
 * Type of the presenter stored in RelationContext; adds nothing to BaseCallback.
 */
package relation;

import base.BaseCallback;

public interface RelationHost extends BaseCallback {
}
