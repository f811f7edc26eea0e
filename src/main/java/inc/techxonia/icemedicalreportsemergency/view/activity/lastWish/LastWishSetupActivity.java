package inc.techxonia.icemedicalreportsemergency.view.activity.lastWish;

import android.os.Bundle;

import app.wish.fragment.LastWishSetupFragment;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;

/**
 * Hosts the last wish form. Extras "isEdit" and "id" (the last wish's row) go on to the
 * form as its arguments; without them the form adds a new last wish.
 */
public class LastWishSetupActivity extends GenericBaseActivity {

    public LastWishSetupFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        toolbarTitle.setText(getString(isEdit ? R.string.edit_last_wish : R.string.add_last_wish));
        displayBack(true);
        displayDone(false);
        if (savedInstanceState != null) {
            fragment = (LastWishSetupFragment) getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
            return;
        }
        fragment = new LastWishSetupFragment();
        Bundle arguments = getIntent().getExtras();
        fragment.setArguments(arguments != null ? arguments : new Bundle());
        addFragmentInContainer(R.id.activityFragmentContainer, fragment, false, true);
    }
}
