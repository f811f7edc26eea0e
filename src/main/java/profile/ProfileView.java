/*
 * View and listener types that add no members to their base interfaces.
 */
package profile;

import base.BaseView;
import base.LifecycleAware;

public interface ProfileView extends BaseView {
    interface ProfileListener extends LifecycleAware {
    }
}
