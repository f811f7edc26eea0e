package inc.techxonia.icemedicalreportsemergency.view.activity.doctor;

import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;

/**
 * Hosts the doctor form. Extras "isEdit" and "id" (the doctor's row) and "isGeneralPractitioner" go on to the
 * form as its arguments; without them the form adds a new doctor.
 */
public class DoctorSetupActivity extends GenericBaseActivity {

    public DoctorFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        toolbarTitle.setText(getString(isEdit ? R.string.edit_doctor : R.string.add_doctor));
        displayBack(true);
        displayDone(false);
        if (savedInstanceState != null) {
            fragment = (DoctorFragment) getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
            return;
        }
        fragment = new DoctorFragment();
        Bundle arguments = getIntent().getExtras();
        fragment.setArguments(arguments != null ? arguments : new Bundle());
        addFragmentInContainer(R.id.activityFragmentContainer, fragment, false, true);
    }
}
