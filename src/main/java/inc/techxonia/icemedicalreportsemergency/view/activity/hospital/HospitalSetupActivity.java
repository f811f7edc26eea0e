package inc.techxonia.icemedicalreportsemergency.view.activity.hospital;

import android.os.Bundle;

import app.store.fragment.HospitalSetupFragment;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;

/**
 * Hosts the hospital form. Extras "isEdit" and "id" (the hospital's row) go on to the
 * form as its arguments; without them the form adds a new hospital.
 */
public class HospitalSetupActivity extends GenericBaseActivity {

    public HospitalSetupFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        toolbarTitle.setText(getString(isEdit ? R.string.edit_hospital : R.string.add_hospital));
        displayBack(true);
        displayDone(false);
        if (savedInstanceState != null) {
            fragment = (HospitalSetupFragment) getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
            return;
        }
        fragment = new HospitalSetupFragment();
        Bundle arguments = getIntent().getExtras();
        fragment.setArguments(arguments != null ? arguments : new Bundle());
        addFragmentInContainer(R.id.activityFragmentContainer, fragment, false, true);
    }
}
