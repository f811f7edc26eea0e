/*
 * Declares a view contract. onMessage takes an AllergyEntity, a string and an int, and a nested
 * lifecycle-aware listener receives connected, disconnected and failed events for an entity.
 */
package allergy;

import app.allergy2.AllergyEntity;

import base.BaseView;
import base.LifecycleAware;

public interface MessageCallbacks extends BaseView {
    public interface LifecycleCallbacks extends LifecycleAware {
        void onConnected(AllergyEntity allergyEntity);

        void onDisconnected(AllergyEntity allergyEntity);

        void onFailed(AllergyEntity allergyEntity);
    }

    void onMessage(AllergyEntity allergyEntity, String str, int i);
}
