package inc.techxonia.icemedicalreportsemergency.view.base;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseFragment;
import factory.FragmentFactory;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Shows the one page named by the "fragmentLayoutId" extra. Every extra of the intent
 * ("dataReadType", "enter_mode", "fragmentData", ...) becomes the page's arguments; "fragmentTitle"
 * titles the toolbar and "isShowToolbar" (default true) shows it.
 */
public class GenericPageActivity extends GenericBaseActivity {

    public BaseFragment fragment;
    public int fragmentLayoutId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        fragmentLayoutId = data.getIntExtra("fragmentLayoutId", -1);
        toolbarTitle.setText(data.getStringExtra("fragmentTitle"));
        setToolbarVisible(data.getBooleanExtra("isShowToolbar", true));
        displayBack(true);
        displayDone(false);
        if (savedInstanceState != null) {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
            return;
        }
        fragment = FragmentFactory.createFragment(fragmentLayoutId);
        // A layout that maps to no page leaves nothing to show.
        if (fragment == null) {
            finish();
            return;
        }
        Bundle arguments = data.getExtras();
        fragment.setArguments(arguments != null ? arguments : new Bundle());
        addFragmentInContainer(R.id.activityFragmentContainer, fragment, false, true);
    }

    /**
     * Pages added on top of the first one are popped before the activity itself closes.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            popBackStackIfPossible();
        } else {
            super.onBackPressed();
        }
    }
}
