package inc.techxonia.icemedicalreportsemergency.view.activity.lastWish;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import app.callback2.MultiCallback;
import app.clicks.ClickRouter;
import app.data.queries.LastWishQueries;
import app.dialog.DeleteConfirmListener;
import app.ui.listeners.ViewUtils;
import app.viewmodel.WishRepository;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.LastWishAdapter;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import lastwish.LastWishPresenterImpl;
import lastwish.LastWishView;
import model.member.MemberRecord;
import ui.binding.ActivityLastWishListBinding;
import ui.binding.NoDataLayoutBinding;

/**
 * The user's last wishes from last_wish_table (More > Last wish). The add button opens
 * LastWishSetupActivity (ClickRouter 3); a row's more icon offers edit and delete
 * (DeleteConfirmListener 1 confirms the delete).
 */
public class LastWishListActivity extends GenericBaseActivity implements LastWishView, LastWishAdapter.LastWishListener {

    public ActivityLastWishListBinding binding;
    public LastWishAdapter adapter;
    public WishRepository wishRepository;
    public LastWishView.LastWishPresenter wishPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText(getString(R.string.last_wish));
        displayBack(true);
        displayDone(false);
        binding = ActivityLastWishListBinding.inflate(getLayoutInflater(), (FrameLayout) findViewById(R.id.activityFragmentContainer), true);
        wishRepository = new ViewModelProvider(this).get(WishRepository.class);
        wishPresenter = new LastWishPresenterImpl(this, wishRepository);
        adapter = new LastWishAdapter(this, new ArrayList<>(), 2, this);
        binding.recyclerView.setAdapter(adapter);
        binding.fab.setOnClickListener(new ClickRouter(this, 3));
        // MultiCallback's other types than 28 (the hospital list) fill the last wish list.
        wishRepository.repository.dao.getAllDataWithLiveData(LastWishQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId()))
                .observe(this, new MultiCallback(this, 29));
    }

    public void showEmptyView(String message, int icon, boolean show, NoDataLayoutBinding panel) {
        showBanner(message, icon, show, panel);
    }

    @Override
    public void onWishMore(MemberRecord wish) {
        UpdateDeleteBottomSheetFragment sheet = new UpdateDeleteBottomSheetFragment();
        sheet.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                new MaterialAlertDialogBuilder(LastWishListActivity.this, R.style.CustomMaterialDialog)
                        .setTitle(getString(R.string.delete))
                        .setMessage(getString(R.string.are_you_sure))
                        .setPositiveButton(getString(R.string.ok), new DeleteConfirmListener(wish, LastWishListActivity.this, 1))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onEdit() {
                Intent intent = new Intent(LastWishListActivity.this, LastWishSetupActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("id", wish.getId());
                startActivity(intent);
            }
        };
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onWishSaved(MemberRecord memberRecord, String message, int workerType) {
        ViewUtils.showSnackbar(message, binding.getRoot());
    }

    @Override
    public void showLoading(boolean show, String message) {
        showProgress(show, message);
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showSnackbar(message, binding.getRoot());
    }

    @Override
    public void showError(String message) {
        showEditNameDialog(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wishPresenter != null) {
            wishPresenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wishPresenter != null) {
            wishPresenter.onResume();
        }
    }
}
