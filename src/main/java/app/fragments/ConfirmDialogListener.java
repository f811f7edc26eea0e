/*
 * Handles a confirmation dialog's button press for the settings screen, choosing what to do from
 * the code given at construction: code 0 asks the fragment to show its app PIN dialog, and any
 * other code opens the server data fetch screen in dashboard mode and finishes the current task's
 * activities.
 */
package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingFragment2 fragment;

    public ConfirmDialogListener(SettingFragment2 fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                fragment.showAppPinDialog();
                return;
            default:
                Intent intent = new Intent(fragment.getSafeContext(), FetchDataFromServerActivity.class);
                intent.putExtra("enter_mode", "DASHBOARD");
                fragment.startActivity(intent);
                fragment.requireActivity().finishAffinity();
                return;
        }
    }
}
