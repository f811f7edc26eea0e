package inc.techxonia.icemedicalreportsemergency.view.activity.store;

import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;

/**
 * Hosts the pharmacy form. Extras "isEdit" and "id" (the pharmacy's row) go on to the
 * form as its arguments; without them the form adds a new pharmacy.
 */
public class StoreSetupActivity extends GenericBaseActivity {

    public StoreFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        toolbarTitle.setText(getString(isEdit ? R.string.edit_store : R.string.add_store));
        displayBack(true);
        displayDone(false);
        if (savedInstanceState != null) {
            fragment = (StoreFragment) getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
            return;
        }
        fragment = new StoreFragment();
        Bundle arguments = getIntent().getExtras();
        fragment.setArguments(arguments != null ? arguments : new Bundle());
        addFragmentInContainer(R.id.activityFragmentContainer, fragment, false, true);
    }
}
