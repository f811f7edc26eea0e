package inc.techxonia.icemedicalreportsemergency.view.activity.nearestContact;

import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;

/**
 * Hosts the emergency contact form. Extras "isEdit" and "id" (the contact's row) go on to the
 * form as its arguments; without them the form adds a new contact.
 */
public class NearestContactSetupActivity extends GenericBaseActivity {

    public NearestContactFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        toolbarTitle.setText(getString(isEdit ? R.string.edit_nearest_contact : R.string.add_nearest_contact));
        displayBack(true);
        displayDone(false);
        if (savedInstanceState != null) {
            fragment = (NearestContactFragment) getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
            return;
        }
        fragment = new NearestContactFragment();
        Bundle arguments = getIntent().getExtras();
        fragment.setArguments(arguments != null ? arguments : new Bundle());
        addFragmentInContainer(R.id.activityFragmentContainer, fragment, false, true);
    }
}
