/*
 * Keeps the profile setup screen's step progress in line with its back stack. After each
 * back-stack change it looks up a fragment through the activity and maps its type to a step
 * number. Profile details gives 1, emergency details 2 and document details 3. Any other fragment,
 * the create-PIN one included, leaves the progress as it was.
 */
package app.clicks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;

public final class ProfileBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final ProfileSetupActivity activity;

    public ProfileBackStackListener(ProfileSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        ProfileSetupActivity activity = this.activity;
        int n = ProfileSetupActivity.initialValue;

        // Each branch that reaches updateStepProgress sets its own value, so this starting 2 is
        // never passed as is.
        int value = 2;

        // The argument to findFragment is used as it stands; a null result fails every instanceof
        // test and ends in the early return.
        Fragment fragment = activity.findFragment(2);
        if (fragment instanceof ProfileDetailsFragment) {
            value = 1;
        } else if (fragment instanceof EmergencyDetailsFragment) {
            value = 2;
        } else if (fragment instanceof DocumentDetailsFragment) {
            value = 3;
        } else {
            // Null and any unmatched fragment type return here without calling updateStepProgress.
            boolean isCreatePin = fragment instanceof CreatePinFragment;
            return;
        }

        activity.updateStepProgress(value);
    }
}
