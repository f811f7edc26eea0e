/*
 * Click handler that opens DoctorSetupActivity from a ProfileFragment's context, with boolean
 * extras marking a new general practitioner entry rather than an edit.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.home.ProfileFragment;

public class DoctorSetupClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public DoctorSetupClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view) {
        Intent intent = new Intent(fragment.context, DoctorSetupActivity.class);
        // Extras are looked up by key, so these names must stay in step with whatever
        // DoctorSetupActivity reads.
        intent.putExtra("isEdit",false);
        intent.putExtra("isGeneralPractitioner",true);
        fragment.startActivity(intent);
    }
}
