/*
 * Handles a button press on a sub-profile dialog in one of two ways, chosen by mode. Mode 0 starts
 * deactivation. When ViewUtils reports the data as synced, it opens GenericPageActivity hosting
 * the deactivate-account layout. Otherwise it opens FetchDataFromServerActivity in DEACTIVATE
 * mode. In both cases it then notifies the fragment's ProfileDeletedListener. Any other mode hands
 * the fragment and profile to SubProfileFragment.deleteProfile.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import app.ui.listeners.ViewUtils;
import profile.model.ProfileEntity;

public final class AccountDeactivateDialogListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final SubProfileFragment fragment;
    public final ProfileEntity profile;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Only 0 is tested, so every other mode value, not just 1, falls through to deletion.
        switch (this.mode) {
            case 0:
                final SubProfileFragment fragment = this.fragment;
                final ProfileEntity profile = this.profile;
                Intent intent;
                // The sync check picks the screen. Synced data goes straight to the deactivate
                // page. Unsynced data goes through the fetch screen first, carrying the same
                // sub-profile flag and _id.
                if (ViewUtils.isDataSynced(fragment.getSafeContext())) {
                    intent = new Intent(fragment.getSafeContext(), GenericPageActivity.class);
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_deactivate_account);
                    intent.putExtra("fragmentTitle", fragment.getString(R.string.deactivate_account));
                    intent.putExtra("isShowToolbar", true);
                    final Bundle bundle = new Bundle();
                    bundle.putString("dataReadType", "OWN");
                    bundle.putBoolean("is_sub_profile", true);
                    String id;
                    // A null profile still opens the page, with a null _id in the bundle.
                    if (profile != null) {
                        id = profile.getId();
                    }
                    else {
                        id = null;
                    }
                    bundle.putString("_id", id);
                    intent.putExtras(bundle);
                }
                else {
                    intent = new Intent(fragment.getSafeContext(), FetchDataFromServerActivity.class);
                    intent.putExtra("is_sub_profile", true);
                    String id2;
                    if (profile != null) {
                        id2 = profile.getId();
                    }
                    else {
                        id2 = null;
                    }
                    intent.putExtra("_id", id2);
                    intent.putExtra("enter_mode", "DEACTIVATE");
                }
                // startActivity returns before the user has done anything on the opened screen, so
                // the listener is notified at once. It receives the profile even when that is
                // null.
                fragment.startActivity(intent);
                final SubProfileFragment.ProfileDeletedListener listener = fragment.listener;
                if (listener != null) {
                    listener.onProfileDeactivated(profile);
                    break;
                }
                break;
            default:
                SubProfileFragment.deleteProfile(this.fragment, this.profile);
                break;
        }
    }

    public AccountDeactivateDialogListener(final SubProfileFragment fragment, final ProfileEntity profile, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.profile = profile;
    }
}
