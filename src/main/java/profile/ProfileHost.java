/*
 * Adds no members to BaseCallback; the profile presenter implements it.
 */
package profile;

import base.BaseCallback;

public interface ProfileHost extends BaseCallback {
}
