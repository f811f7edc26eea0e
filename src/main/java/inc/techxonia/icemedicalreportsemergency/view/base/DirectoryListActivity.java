package inc.techxonia.icemedicalreportsemergency.view.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import base.LifecycleAware;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

/**
 * What the More menu's lists (doctors, pharmacies, hospitals, last wishes) share: the page with its title, a row
 * tapped (opened with "is_from_recommend" true, its id goes back as "recommend_list_id"), a row's call, its more
 * sheet (edit opens the set-up page with "isEdit" and "id"; delete asks first) and the presenter's pause and resume.
 */
public abstract class DirectoryListActivity extends GenericBaseActivity {

    public boolean isFromRecommend;

    /** The presenter that follows the page's pause and resume. */
    protected abstract LifecycleAware presenter();

    /** The set-up page that adds or edits a row. */
    protected abstract Class<? extends Activity> setupPage();

    /** Shows the title and reads "is_from_recommend"; gives the container the list goes in. */
    protected FrameLayout showPage(int title) {
        toolbarTitle.setText(getString(title));
        displayBack(true);
        displayDone(false);
        isFromRecommend = getIntent().getBooleanExtra("is_from_recommend", false);
        return findViewById(R.id.activityFragmentContainer);
    }

    /** A tap on a row: its id back to the recommend picker's caller, else its set-up page. */
    protected void pickOrOpen(String id) {
        if (isFromRecommend) {
            Intent result = new Intent();
            result.putExtra("recommend_list_id", id);
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        openSetup(id);
    }

    protected void openSetup(String id) {
        Intent intent = new Intent(this, setupPage());
        intent.putExtra("isEdit", true);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /** Dials a single number at once; two go to the call-options sheet. */
    protected void call(String countryCode, String number, String altCountryCode, String altNumber) {
        List numbers = AppUtils.joinNonEmpty(countryCode, number, altCountryCode, altNumber);
        if (numbers.size() == 1) {
            ViewUtils.initTests(this, (String) numbers.get(0), false);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("phoneNumbers", new ArrayList<String>(numbers));
        CallOptionsBottomSheetFragment sheet = new CallOptionsBottomSheetFragment();
        sheet.setArguments(bundle);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /** The more sheet of the row with the id; delete asks first and then runs confirmDelete. */
    protected void showMoreSheet(String id, DialogInterface.OnClickListener confirmDelete) {
        UpdateDeleteBottomSheetFragment sheet = new UpdateDeleteBottomSheetFragment();
        sheet.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                new MaterialAlertDialogBuilder(DirectoryListActivity.this, R.style.CustomMaterialDialog)
                        .setTitle(getString(R.string.delete))
                        .setMessage(getString(R.string.are_you_sure))
                        .setPositiveButton(getString(R.string.ok), confirmDelete)
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onEdit() {
                openSetup(id);
            }
        };
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /** A message under the list. */
    public void showSnackbar(String message) {
        ViewUtils.showSnackbar(message, findViewById(R.id.list_root));
    }

    public void showError(String message) {
        showEditNameDialog(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter() != null) {
            presenter().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter() != null) {
            presenter().onResume();
        }
    }
}
