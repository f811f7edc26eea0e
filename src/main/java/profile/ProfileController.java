/*
 * Carries the profile host so callbacks can reach the presenter.
 */
package profile;

import base.BaseContext;

public class ProfileController extends BaseContext {
    public final ProfileHost host;

    public ProfileController(ProfileHost host) {
        this.host = host;
    }

}
