package inc.techxonia.icemedicalreportsemergency.view.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Host with a toolbar (back, title, done) above one fragment container. Subclasses choose the
 * fragment; the layout is set here, so a subclass only adds fragments to activityFragmentContainer.
 */
public abstract class GenericBaseActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageView backButton;
    public TextView doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_base);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        backButton = findViewById(R.id.iv_back);
        doneButton = findViewById(R.id.tv_done);
        backButton.setOnClickListener(v -> onBackPressed());
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void displayBack(boolean show) {
        backButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void displayDone(boolean show) {
        doneButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * With hide set, the keyboard is closed now and kept closed when the window gets focus.
     */
    public void hideKeyboard(boolean hide) {
        if (hide) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            hideKeyboard();
        }
    }

    /**
     * Clears the back stack and removes every fragment this activity holds, so the next fragment
     * added is the only one.
     */
    public void removeInnerFragments() {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitNow();
    }

    public void addFragmentInContainer(int containerId, Fragment fragment, boolean addToBackStack, boolean replace) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(containerId, fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
